package net.belrobex.library.fragments.views;

import android.view.View;

import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * Contract for a paged pull-to-refresh list of T items, with optional header and footer views and
 * item clicks.
 */
public interface BaseListView<T> {

    /**
     * 是否有下一页数据
     * @param flag
     */
    void setNextPage(boolean flag);

    /**
     * 停止刷新
     */
    void stopRefreshView();

    /**
     * 设置刷新模式
     * @return
     */
    PullToRefreshBase.Mode getListViewMode();

    /**
     * 设置适配器
     * @return
     */
    BaseCommAdapter getAdapter();

    /**
     * 初次加载数据
     */
    void loadingData();

    /**
     * item点击时间
     * @param data
     * @param postion
     */
    void itemClick(T data, int postion);

    /**
     * 获取头view
     * @return
     */
    View getHeaderView();

    /**
     * 获取尾view
     * @return
     */
    View getFooterView();
}
