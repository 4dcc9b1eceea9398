/*
 * Looks up resource ids by type and name within the app's own package.
 */
package net.belrobex.library.utils;

import android.content.Context;

/**
 * 视图资源工具
 */
public class BaseViewUtils {

    /**
     * 按名称取资源 id，例如 getResId(context, "mipmap", "ic_home")，找不到时为 0
     */
    public static int getResId(Context context, String type, String name) {
        // getIdentifier searches by name at run time, which is slower than a direct R reference.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
