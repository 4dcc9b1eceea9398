package net.belrobex.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * Pull-to-refresh ListView. The list always carries one empty, unselectable header row of its own,
 * so item positions start at 1 (callers subtract it).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // Added here, before any caller sets an adapter, because platforms older than API 19
        // reject a header added after setAdapter.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
