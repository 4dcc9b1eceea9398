/*
 * Declares what a pull-to-refresh recycler screen supplies: its refresh mode, adapter, linear
 * layout manager and first data load, plus calls that stop the refresh indicator and record
 * whether a next page of data exists.
 */
package net.belrobex.library.fragments.views;

import android.support.v7.widget.LinearLayoutManager;

import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.pullrefresh.PullToRefreshBase;

public interface BaseRecyclerView {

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
    BaseCommonRecyclerAdapter getAdapter();

    /**
     * 初次加载数据
     */
    void loadingData();

    /**
     * 获取布局管理器
     * @return
     */
    LinearLayoutManager getLayoutManager();
}
