/*
 * Puts a RecyclerView inside the pull-to-refresh wrapper, which places it between the header and
 * footer hints and handles the drag.
 */
package net.belrobex.pullrefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Pull-to-refresh RecyclerView; the caller sets its layout manager and adapter.
 */
public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        // Receives the wrapper's XML attributes; the caller must still set a layout manager and an
        // adapter.
        return new RecyclerView(context, attrs);
    }
}
