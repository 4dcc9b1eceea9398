/*
 * Paged, pull-to-refresh expandable list screen. initView finds the views, attaches the optional
 * header and footer, sets the adapter, resets page to the default_page resource and wires the
 * refresh and click listeners. business then starts the first load, or shows a network error when
 * offline. Subclasses load through loadingData and report whether more pages exist with
 * setNextPage. When a load ends they call stopRefreshView, which also swaps between the list and
 * the empty view. page and isNextPage are shared with the subclass's loading code.
 */
package net.belrobex.library.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseExpandableView;
import net.belrobex.library.adapter.BaseCommExpandableListAdapter;
import net.belrobex.library.network.NetWorkUtils;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.pullrefresh.PullToRefreshExpandableListView;

/**
 * Paged expandable list screen. The subclass layout holds pullExpandableListView and loadView;
 * subclasses supply the adapter, the group indicator and loadingData().
 */
public abstract class BaseExpandableListActivity<T> extends BaseActivity implements BaseExpandableView<T> {

    protected PullToRefreshExpandableListView pullExpandableListView;
    protected LoadDataView loadView;
    protected BaseCommExpandableListAdapter baseCommExpandableListAdapter;
    private View headerView;
    private View footerView;
    /**
     * Reset to the default_page resource at start and on every pull-down; this class never
     * advances it.
     */
    protected int page = 0;
    /**
     * Starts true, so the first pull-up loads; only setNextPage changes it.
     */
    protected boolean isNextPage = true;

    @Override
    public void initView() {
        pullExpandableListView = (PullToRefreshExpandableListView) findViewById(R.id.pullExpandableListView);
        loadView = (LoadDataView) findViewById(R.id.loadView);
        ExpandableListView listView = pullExpandableListView.getRefreshableView();
        listView.setGroupIndicator(getGroupIndicator());

        // Header and footer are added before setAdapter, which older ListView versions require.
        headerView = getHeaderView();
        if (headerView != null)
            listView.addHeaderView(headerView);
        footerView = getFooterView();
        if (footerView != null)
            listView.addFooterView(footerView);

        baseCommExpandableListAdapter = getAdapter();
        listView.setAdapter(baseCommExpandableListAdapter);
        page = getResources().getInteger(R.integer.default_page);

        // The base getListViewMode returns DISABLED, so BOTH applies only when a subclass returns
        // null.
        if (getListViewMode() != null) {
            pullExpandableListView.setMode(getListViewMode());
        } else {
            pullExpandableListView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        // Same paging as BaseListActivity: pull-down reloads from the first page, pull-up loads the
        // next one while there is one.
        pullExpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                page = getResources().getInteger(R.integer.default_page);
                baseCommExpandableListAdapter.clear();
                loadingData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                if (isNextPage) {
                    loadingData();
                } else {
                    // With no next page, nothing is loaded; the toast and the end of the refresh
                    // come after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast("没有更多内容");
                            pullExpandableListView.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        // Returning false keeps the list's own expand and collapse on group clicks.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                onGroupItemClick(baseCommExpandableListAdapter.getGroup(groupPosition), groupPosition);
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                onChildItemClick(baseCommExpandableListAdapter.getChild(groupPosition, childPosition), groupPosition, childPosition);
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    @Override
    public void business() {
        loadView.setVisibility(View.VISIBLE);
        // Offline, loadingData is never called, and the error view replaces the list until
        // business runs again.
        if (NetWorkUtils.getInstance().getNetworkStatus(this)) {
            pullExpandableListView.setVisibility(View.VISIBLE);
            // The loading state shows in loadView while the list is already visible beneath it.
            loadView.loading();
            loadingData();
        } else {
            loadView.loadDataEmptyAndError(R.mipmap.ic_error, getString(R.string.network_error));
            pullExpandableListView.setVisibility(View.GONE);
        }
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefreshView() {
        pullExpandableListView.onRefreshComplete();
        // A header or footer keeps the empty view hidden, as in BaseListActivity.
        if (baseCommExpandableListAdapter.getGroupCount() > 0 || headerView != null || footerView != null) {
            loadView.setVisibility(View.GONE);
        } else {
            loadView.setVisibility(View.VISIBLE);
            loadView.loadDataEmptyAndError();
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
        // DISABLED turns pulling off by default; subclasses override this to enable it.
        return PullToRefreshBase.Mode.DISABLED;
    }
}
