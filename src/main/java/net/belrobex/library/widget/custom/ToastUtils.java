/*
 * Keeps one static Toast built on the application context. Later calls only change its text and
 * show it again, so a new message replaces the one on screen instead of queueing behind it.
 */
package net.belrobex.library.widget.custom;

import android.widget.Toast;

import net.belrobex.library.app.BaseApplication;

/**
 * 全局Toast：复用同一个Toast，新提示直接替换旧的
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToast(int resId) {
        showToast(BaseApplication.getInstance().getString(resId));
    }
}
