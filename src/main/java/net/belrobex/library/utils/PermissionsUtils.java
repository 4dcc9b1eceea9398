/*
 * Reports whether the app holds the permissions a feature needs: each static check passes a fixed
 * set of Manifest permissions to PermissionGen.hasPermission or PermissionGen.hasAllPermission and
 * returns that result. The checks need no instance, but a lazily created singleton is available
 * through getInstance.
 */
package net.belrobex.library.utils;

import android.Manifest;
import android.content.Context;

import net.belrobex.permissionlibrary.PermissionGen;

public class PermissionsUtils {

    private static PermissionsUtils instance;

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test keeps two threads that both saw null from each creating an instance.
     */
    public static PermissionsUtils getInstance() {
          if (instance == null) {
                synchronized (PermissionsUtils.class) {
                    if (instance == null) {
                        instance = new PermissionsUtils();
                    }
                }
            }
            return instance;
    }

    /**
     * Camera use is grouped with both external storage permissions, and all three are passed in a
     * single call.
     */
    public static boolean checkCamera(Context context) {
        return PermissionGen.hasAllPermission(context, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 判断sd卡是否有写的权限
     * @param context
     * @return
     */
    public static boolean checkSDWrite(Context context){
        // Checks write access only; sdReadAndWrite is the check that adds the read permission.
        return PermissionGen.hasPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * 判断电话权限
     * @param context
     * @return
     */
    public static boolean checkCallPhone(Context context){
        return PermissionGen.hasPermission(context,Manifest.permission.CALL_PHONE);
    }

    /**
     * 判断录音权限
     * @param mContext
     * @return
     */
    public static boolean checkAudioPermission(Context mContext){
        // Audio recording is grouped with the same external storage read and write pair that
        // checkCamera uses.
        return PermissionGen.hasAllPermission(mContext,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * sd卡的读写权限
     * @param mContext
     * @return
     */
    public static boolean sdReadAndWrite(Context mContext){
        return  PermissionGen.hasAllPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Combines the permissions of checkCamera and checkAudioPermission: camera, microphone and
     * both storage permissions in one call.
     */
    public static boolean checkVideo(Context mContext){
        return PermissionGen.hasAllPermission(mContext,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 校验GPS权限
     * @param mContext
     * @return
     */
    public static boolean checkGPS(Context mContext){
        // Passes both coarse and fine location to hasAllPermission together.
        return PermissionGen.hasAllPermission(mContext,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

}
