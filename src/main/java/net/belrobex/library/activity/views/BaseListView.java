/*
 * Contract for a pull-to-refresh list screen that supplies the header, footer, pull mode and
 * adapter, loads pages, and receives typed item clicks.
 */
package net.belrobex.library.activity.views;

import android.view.View;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * T is the item type passed to itemClick with its position; setNextPage and stopRefreshView report
 * paging and end of loading.
 */
public interface BaseListView<T> {
    /**
     * View 头部View
     */
    public View getHeaderView();

    /**
     * View 尾部View
     */
    public View getFooterView();

    /**
     * 设置拉动方式
     */
    public PullToRefreshBase.Mode getListViewMode();

    /**
     * 是否有下一页
     */
    public void setNextPage(boolean isHave);

    /**
     * 适配器的获取
     */
    public BaseCommAdapter getAdapter();

    /**
     * 加载数据
     */
    public void loadingData();

    /**
     * 点击事件
     */
    public void itemClick(T t, int position);

    /**
     * 加载成功后停止刷新
     */
    public void stopRefreshView();
}
