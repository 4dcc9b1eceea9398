/*
 * Contract for a pull-to-refresh RecyclerView screen supplying a linear layout manager, the pull
 * mode and adapter, data loading, the next-page flag and refresh stopping.
 */
package net.belrobex.library.activity.views;

import android.support.v7.widget.LinearLayoutManager;

import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.pullrefresh.PullToRefreshBase;

public interface BaseRecyclerView {
    /**
     * RecyclerView 布局管理器
     */
    public LinearLayoutManager getLayoutManager();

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
    public BaseCommonRecyclerAdapter getAdapter();

    /**
     * 加载数据
     */
    public void loadingData();

    /**
     * 加载成功后停止刷新
     */
    public void stopRefreshView();
}
