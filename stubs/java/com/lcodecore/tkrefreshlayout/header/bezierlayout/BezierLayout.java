// Stand-in for com.lcodecore.tkrefreshlayout.header.bezierlayout.BezierLayout: the refresh header view (draws no wave).
package com.lcodecore.tkrefreshlayout.header.bezierlayout;

import android.content.Context;
import android.widget.FrameLayout;

public class BezierLayout extends FrameLayout {

    public BezierLayout(Context context) {
        super(context);
    }
}
