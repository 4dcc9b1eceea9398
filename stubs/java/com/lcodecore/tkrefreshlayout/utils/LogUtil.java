// Stand-in for the TwinklingRefreshLayout library's log helper com.lcodecore.tkrefreshlayout.utils.LogUtil.
package com.lcodecore.tkrefreshlayout.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("TwinklingRefreshLayout", msg);
    }
}
