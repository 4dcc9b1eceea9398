/*
 * Keeps a reference to an activity and exposes no methods.
 */
package net.belrobex.library.app;

import android.app.Activity;

public class BaseJavascript {
    private Activity activity;
    public BaseJavascript(Activity activity) {
        this.activity = activity;
    }
}
