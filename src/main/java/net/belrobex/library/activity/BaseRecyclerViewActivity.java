/*
 * Builds a pull-to-refresh RecyclerView screen with paging that subclasses fill by supplying the
 * layout manager, adapter and loadingData. initView wires these and the refresh gestures, and
 * business starts the first load only when the network is up. page and isNextPage are shared with
 * subclasses: pull-down resets page and clears the adapter, and pull-up loads only while
 * isNextPage is true. Unlike the list version, it has no header, footer or item-click handling,
 * and its refresh mode defaults to BOTH.
 */
package net.belrobex.library.activity;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseRecyclerView;
import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.pullrefresh.PullToRefreshRecyclerView;

public abstract class BaseRecyclerViewActivity<E> extends BaseActivity implements BaseRecyclerView {


    public PullToRefreshRecyclerView recyclerView;
    public LoadDataView loadView;
    public BaseCommonRecyclerAdapter baseCommonRecyclerAdapter;

    /**
     * Reset to the default_page resource in initView and on each pull-down; subclasses advance it.
     */
    protected int page = 0;
    /**
     * Set by setNextPage; while false, pull-up ends with a toast instead of loading.
     */
    protected boolean isNextPage = true;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_base_recycler;
    }

    @Override
    public void initView() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerView);
        loadView = (LoadDataView) findViewById(R.id.loadView);

        //获取 Layout Manager
        recyclerView.getRefreshableView().setLayoutManager(getLayoutManager());
        // The fallback is reached only when a subclass returns null, because the default here
        // already returns BOTH.
        if (getListViewMode() != null) {
            recyclerView.setMode(getListViewMode());
        } else {
            recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        }


        baseCommonRecyclerAdapter = getAdapter();
        page = getResources().getInteger(R.integer.default_page);
        // The adapter is installed without a null check, and the pull-down handler calls clear on
        // it, so getAdapter must return an adapter.
        recyclerView.getRefreshableView().setAdapter(baseCommonRecyclerAdapter);
        recyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page = getResources().getInteger(R.integer.default_page);
                baseCommonRecyclerAdapter.clear();
                loadingData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (isNextPage) {
                    loadingData();
                } else {
                    // After 500 ms this calls stopRefreshView rather than only ending the gesture,
                    // so the empty view is re-evaluated as well.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    //展示Toast
                                    ToastUtils.showToast("没有更多内容");
                                    //完成刷新
                                    stopRefreshView();
                                }
                            }, 500);
                }
            }
        });
    }

    @Override
    public void business() {
        loadView.setVisibility(View.VISIBLE);
        // Offline: the error icon and text are shown and the list is hidden; online, loading
        // starts before the list is made visible.
        if (NetWorkUtils.getInstance().getNetworkStatus(BaseRecyclerViewActivity.this)) {
            loadView.loading();
            loadingData();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.ic_error,getString(R.string.network_error));
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取刷新模式
     *
     * @return
     */
    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshView() {
        recyclerView.onRefreshComplete();
        // With no items, the empty state stays visible even after a successful load.
        if (baseCommonRecyclerAdapter.getItemCount() > 0) {
            loadView.setVisibility(View.GONE);
        } else {
            loadView.setVisibility(View.VISIBLE);
            loadView.loadDataEmptyAndError();
        }
    }

    @Override
    public void setNextPage(boolean isNext) {
        isNextPage = isNext;
    }
}
