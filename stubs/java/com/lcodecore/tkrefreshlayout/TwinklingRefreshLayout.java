// Stand-in for the pull-to-refresh layout com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout: a container that keeps its header and mode, no pull gesture.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private View headerView;
    private boolean pureScrollMode;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View headerView) {
        // Stored only; the library shows it as the header.
        this.headerView = headerView;
    }

    /** Only the over-scroll bounce remains: no refresh, no load-more. */
    public void setPureScrollModeOn() {
        pureScrollMode = true;
    }
}
