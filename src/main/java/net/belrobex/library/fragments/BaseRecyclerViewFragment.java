/*
 * Paged pull-to-refresh list built on a RecyclerView: initView applies the subclass layout
 * manager, mode and adapter and installs refresh listeners, and business starts the first load
 * when the network is up. Subclasses implement loadingData and report back with setNextPage and
 * stopRefreshView. Pull-down resets page to the default resource value and clears the adapter;
 * pull-up loads again only while isNextPage holds.
 */
package net.belrobex.library.fragments;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.belrobex.library.R;
import net.belrobex.library.adapter.BaseCommonRecyclerAdapter;
import net.belrobex.library.fragments.views.BaseRecyclerView;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.pullrefresh.PullToRefreshRecyclerView;

/**
 * 描述: 下拉listviews
 */
public abstract class BaseRecyclerViewFragment<E> extends BaseFragment implements BaseRecyclerView {
    public BaseCommonRecyclerAdapter baseCommonRecyclerAdapter;
    public PullToRefreshRecyclerView recyclerView;//下拉刷新控件
    public LoadDataView loadView;//加载视图
    protected int page = 0;//页数
    protected boolean isNextPage = true;// 当前列表是否有下一页，默认为有

    public BaseRecyclerViewFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResID() {
        return R.layout.common_base_recycler;
    }

    @Override
    public void initView(View view) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerView);
        loadView = (LoadDataView) view.findViewById(R.id.loadView);
        // A RecyclerView lays out no items without a layout manager, so it is set before the
        // adapter.
        recyclerView.getRefreshableView().setLayoutManager(getLayoutManager());
        // getListViewMode defaults to BOTH here, and a subclass returning null also gets BOTH.
        if (getListViewMode() != null) {
            recyclerView.setMode(getListViewMode());
        } else {
            recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        baseCommonRecyclerAdapter = getAdapter();
        page = getResources().getInteger(R.integer.default_page);
        // Set without a null check; getAdapter must return an adapter, because the refresh
        // listeners and stopRefreshView use it directly.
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
                    // Out of pages: after 500 ms a toast is shown and stopRefreshView closes the
                    // indicator and updates the empty state.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.showToast("没有更多内容");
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
        // 首次进来时，加载数据
        if (NetWorkUtils.getInstance().getNetworkStatus(getActivity())) {
            loadView.loading();
            loadingData();
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.ic_error, getString(R.string.network_error));
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void stopRefreshView() {
        recyclerView.onRefreshComplete();

        // There are no header or footer rows here, so zero items always bring up the empty view.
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
