/*
 * Builds one runtime permission request: with() captures the activity, addRequestCode() and
 * permissions() store the request code and permission names, and request() asks the activity only
 * for the permissions that are not yet granted. The static checks call checkSelfPermission
 * directly, so they can be used without building a request. request() needs permissions() to have
 * been called first, because it loops over the stored array.
 */
package net.belrobex.permissionlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：PermissionGen.with(activity).addRequestCode(code).permissions(...).request()，
 * 结果由 activity 的 onRequestPermissionsResult 接收
 */
public class PermissionGen {
    private Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    /**
     * If this is never called, the request goes out with code 0.
     */
    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * 只申请尚未授予的权限
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                denied.add(permission);
            }
        }
        // When every permission is already granted, no system dialog appears and
        // onRequestPermissionsResult is not called for this code.
        if (!denied.isEmpty()) {
            activity.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission that is not granted; with no permissions given, the loop never
     * runs and the result is true.
     */
    public static boolean hasAllPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}
