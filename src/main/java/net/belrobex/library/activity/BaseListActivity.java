/*
 * Builds a paged, pull-to-refresh list screen that subclasses fill by supplying the adapter,
 * loadingData and itemClick. initView wires the list, adapter, optional header and footer, refresh
 * gestures and item clicks. business shows the loading view and starts the first load only when
 * the network is up. Subclasses finish each load by calling stopRefreshView and setNextPage. page
 * and isNextPage are shared with subclasses: pull-down resets page and clears the adapter before
 * reloading, and pull-up loads only while isNextPage is true.
 */
package net.belrobex.library.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseListView;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.pullrefresh.PullToRefreshListView;

public abstract class BaseListActivity<T> extends BaseActivity implements BaseListView {

    protected PullToRefreshListView pullListView;
    protected LoadDataView loadView;
    protected BaseCommAdapter baseCommAdapter;
    private View headerView;
    private View footerView;
    /**
     * Replaced in initView and on every pull-down by the default_page integer resource, so the 0
     * here is never used for a request.
     */
    protected int page = 0;
    /**
     * Set through setNextPage; while false, pull-up shows a toast instead of calling loadingData.
     */
    protected boolean isNextPage = true;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initView() {
        pullListView = (PullToRefreshListView) findViewById(R.id.pullListView);
        loadView = (LoadDataView) findViewById(R.id.loadView);

        baseCommAdapter = getAdapter();
        if (baseCommAdapter != null)
            pullListView.getRefreshableView().setAdapter(baseCommAdapter);

        page = getResources().getInteger(R.integer.default_page);

        // This class's own getListViewMode returns DISABLED, so the BOTH fallback applies only
        // when a subclass overrides it to return null.
        if (getListViewMode() != null) {
            pullListView.setMode(getListViewMode());
        } else {
            pullListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        headerView = getHeaderView();
        if (headerView != null)
            pullListView.getRefreshableView().addHeaderView(headerView);

        footerView = getFooterView();
        if (footerView != null)
            pullListView.getRefreshableView().addFooterView(footerView);

        pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset and the adapter cleared before loadingData, so a refresh
                // starts again from the first page.
                page = getResources().getInteger(R.integer.default_page);
                baseCommAdapter.clear();
                loadingData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (isNextPage) {
                    loadingData();
                } else {
                    // With no further page, the pull-up gesture is ended 500 ms later on a Handler
                    // for the current thread's looper, together with a toast.
                    new Handler().postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    //展示Toast
                                    ToastUtils.showToast("没有更多内容");
                                    //完成刷新
                                    pullListView.onRefreshComplete();
                                }
                            }, 500);
                }
            }
        });

        pullListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Turns the list position into a data index: 1 is subtracted without a header and
                // 2 with one, so with a header, tapping position 3 opens item 1.
                position = headerView == null ? position - 1 : position - 2;
                // Negative indexes are ignored. An index past the data, such as a footer tap,
                // makes get throw, and the catch only prints the trace.
                if (position >= 0) {
                    try {
                        itemClick(baseCommAdapter.getListData().get(position), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void business() {
        loadView.setVisibility(View.VISIBLE);
        // When offline, the error icon and message are shown, the list is hidden and no load is
        // attempted.
        if (NetWorkUtils.getInstance().getNetworkStatus(BaseListActivity.this)) {
            pullListView.setVisibility(View.VISIBLE);
            loadView.loading();
            loadingData();
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.ic_error,getString(R.string.network_error));
            pullListView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshView() {
        pullListView.onRefreshComplete();
        // An empty adapter shows the empty view only when there is neither a header nor a footer;
        // otherwise the list stays visible so those views can be seen.
        if (baseCommAdapter.getCount() > 0) {
            loadView.setVisibility(View.GONE);
        } else {
            if (headerView == null && footerView == null) {
                loadView.setVisibility(View.VISIBLE);
                loadView.loadDataEmptyAndError();
            } else {
                loadView.setVisibility(View.GONE);
            }
        }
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

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

}
