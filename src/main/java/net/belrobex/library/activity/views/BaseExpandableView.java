/*
 * Contract for a pull-to-refresh expandable list screen: the implementer supplies the group
 * indicator, header, footer, pull mode and adapter, loads data, and handles group and child clicks
 * with their positions.
 */
package net.belrobex.library.activity.views;

import android.graphics.drawable.Drawable;
import android.view.View;

import net.belrobex.library.adapter.BaseCommExpandableListAdapter;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * Implementations also report through setNextPage whether more pages exist and call
 * stopRefreshView once loading finishes.
 */
public interface BaseExpandableView<T> {
    /**
     * Drawable 设置展开按钮Image
     */
    public Drawable getGroupIndicator();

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
    public BaseCommExpandableListAdapter getAdapter();

    /**
     * 加载数据
     */
    public void loadingData();

    /**
     * 组点击
     */
    public void onGroupItemClick(Object groupEntity, int groupPosition);

    /**
     * 子点击
     */
    public void onChildItemClick(Object childEntity, int groupPosition, int childPosition);

    /**
     * 加载成功后停止刷新
     */
    public void stopRefreshView();
}
