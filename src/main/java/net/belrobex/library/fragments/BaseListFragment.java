/*
 * Base for paged pull-to-refresh lists: initView sets up the subclass adapter, optional header and
 * footer, and refresh and click listeners; business checks the network and starts the first load.
 * Subclasses implement loadingData and then call setNextPage and stopRefreshView when a page
 * arrives. Pull-down resets page and clears the adapter before loading, and pull-up loads again
 * only while isNextPage is true. The loadView overlay shows loading, network error or empty state.
 */
package net.belrobex.library.fragments;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.belrobex.library.R;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.fragments.views.BaseListView;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.pullrefresh.PullToRefreshListView;

/**
 * 描述: 下拉listviews
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseListView {
    protected BaseCommAdapter baseCommAdapter;
    protected PullToRefreshListView pullListView;
    protected int page = 0;
    protected boolean isNextPage = true;// 当前列表是否有下一页，默认为有
    protected LoadDataView loadView;
    private View headerView;
    private View footerView;

    public BaseListFragment() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.common_base_list;
    }

    @Override
    public void initView(View view) {
        pullListView = (PullToRefreshListView) view.findViewById(R.id.pullListView);
        loadView = (LoadDataView) view.findViewById(R.id.loadView);
        baseCommAdapter = getAdapter();
        // Subclasses that use refresh, clicks or stopRefreshView must return an adapter, as those
        // handlers call it directly.
        if (baseCommAdapter != null)
            pullListView.getRefreshableView().setAdapter(baseCommAdapter);
        page = getResources().getInteger(R.integer.default_page);
        // The default getListViewMode returns DISABLED, so refresh gestures are off unless a
        // subclass overrides it; BOTH is used only when an override returns null.
        if (getListViewMode() != null) {
            pullListView.setMode(getListViewMode());
        } else {
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        headerView = getHeaderView();
        if (headerView != null) {
            pullListView.getRefreshableView().addHeaderView(headerView);
        }

        footerView = getFooterView();
        if (footerView != null) {
            pullListView.getRefreshableView().addFooterView(footerView);
        }

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 下拉刷新，初始化第一页
                page = getResources().getInteger(R.integer.default_page);
                baseCommAdapter.clear();
                loadingData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isNextPage) {
                    loadingData();
                } else {
                    // With no more pages the pull still ends: after 500 ms a toast is shown and
                    // the indicator closed.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.showToast("没有更多内容");
                            pullListView.onRefreshComplete();
                        }
                    }, 500);
                }

            }
        });

        // 点击Item事件
        pullListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 因为多了一个头的缘故，所以点击事件也必须减去1，否则点击监听位移
                int pos;
                // Maps list position to data index: with a header view the offset is 2, otherwise
                // 1; e.g. position 3 with a header gives index 1. Positions that map below 0 are
                // ignored.
                if (headerView != null) {
                    pos = position - 2;
                } else {
                    pos = position - 1;
                }
                if (pos < 0)
                    return;

                // Errors from the lookup or from itemClick, such as a click on a row past the end
                // of the data, are printed and swallowed.
                try {
                    itemClick(baseCommAdapter.getListData().get(pos), pos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void business() {
        loadView.setVisibility(View.VISIBLE);
        // With no network, loadingData is not called and the list is hidden behind the error view;
        // nothing here retries.
        if (NetWorkUtils.getInstance().getNetworkStatus(getActivity())) {
            loadView.loading();
            loadingData();
            pullListView.setVisibility(View.VISIBLE);
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.ic_error, getString(R.string.network_error));
            pullListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void stopRefreshView() {
        pullListView.onRefreshComplete();

        // Zero rows show the empty view only when there is no header or footer, so a list with its
        // own header stays visible.
        if (baseCommAdapter.getCount() > 0) {
            loadView.setVisibility(View.GONE);
        } else if (headerView == null && footerView == null) {
            loadView.setVisibility(View.VISIBLE);
            loadView.loadDataEmptyAndError();
        } else {
            loadView.setVisibility(View.GONE);
        }

    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void setNextPage(boolean nextPage) {
        isNextPage = nextPage;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getFooterView() {
        return null;
    }

}
