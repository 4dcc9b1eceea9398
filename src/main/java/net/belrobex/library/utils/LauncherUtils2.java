package net.belrobex.library.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * 查询桌面是否已有快捷方式
 */
public class LauncherUtils2 {

    /**
     * 在桌面的 favorites 表中按标题查找；找不到桌面的设置 provider 时返回 false
     */
    public static boolean isShortCutExist(Context context, String title) {
        String authority = getLauncherAuthority(context);
        if (authority == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://" + authority + "/favorites?notify=true"),
                    new String[]{"title"}, "title=?", new String[]{title}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 读权限以 .permission.READ_SETTINGS 结尾的 provider 即桌面的设置 provider
     */
    private static String getLauncherAuthority(Context context) {
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    if (provider.readPermission != null && provider.readPermission.endsWith(".permission.READ_SETTINGS")) {
                        return provider.authority;
                    }
                }
            }
        }
        return null;
    }
}
