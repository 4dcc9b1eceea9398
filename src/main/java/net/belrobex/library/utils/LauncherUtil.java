/*
 * Places and removes home screen shortcuts by sending the launcher install and uninstall
 * broadcasts, and checks whether a shortcut exists by querying the launcher's settings content
 * provider by title. The existence check first scans installed packages for a provider whose read
 * permission ends in .permission.READ_SETTINGS, then queries that provider's favorites table. If
 * no such provider is found, or the query fails, the answer is false. The instance methods are
 * reached through a lazily created singleton, while the existence check can also be called
 * statically.
 */
package net.belrobex.library.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

/**
 * @Title: LauncherUtil
 * @Description: 桌面快捷
 */
public class LauncherUtil {

    /**
     * Created lazily by getInstance and then shared for as long as the class stays loaded.
     */
    private static LauncherUtil mInstance;

    /**
     * Because the method itself is synchronized on the class, the inner block and the second null
     * check run with that lock already held, so at most one instance is created.
     */
    public synchronized static LauncherUtil getInstance(){
        if (mInstance == null) {
            synchronized (LauncherUtil.class) {
                if (mInstance == null) {
                    mInstance = new LauncherUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 添加快捷方式
     * @param context   context
     * @param appName	快捷方式名称
     * @param intent 	快捷方式的意图
     * @param iconResId	快捷方式图标
     * @param isRepeatInstall 是否允许重复安装   false没有重复
     */
    public void addShortcut(Context context, String appName, Intent intent,
                             Intent.ShortcutIconResource iconResId, boolean isRepeatInstall) {

        Intent shortcut = new Intent(
                "com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra("duplicate", isRepeatInstall);// 重复安装

        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);// 快捷方式的名称
        shortcut.putExtra(
                Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResId);// 快捷方式的图标

        // This changes the caller's intent in place: whatever action it had is replaced with VIEW
        // before the intent is embedded as the shortcut's target.
        intent.setAction("android.intent.action.VIEW");// 隐式意图
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        context.sendBroadcast(shortcut);
    }

    /**
     *  点击删除快捷
     * @param context
     * @param name
     * @param intent
     * @param isRepeatInstall  是否允许重复安装   false没有重复
     */
    public void deleteShortcut(Context context, String name, Intent intent,
                                boolean isRepeatInstall) {
        // Carries the same extras as addShortcut except the icon, and it also rewrites the
        // caller's intent action to VIEW.
        Intent shortcut = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");

        intent.setAction("android.intent.action.VIEW");//隐式意图
        shortcut.putExtra("duplicate", isRepeatInstall); // 允许重复安装
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);// 快捷方式的名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        context.sendBroadcast(shortcut);
    }

    /**
     * 判断APP是否有快捷方式
     * @param title
     * @return
     */
    public boolean hasInstallShortcut(Context context,String title) {
        // The lookup is left to isShortCutExist by title.
        return  isShortCutExist(context,title);
    }

    /**
     * 在桌面的 favorites 表中按标题查找；找不到桌面的设置 provider 时返回 false
     */
    public static boolean isShortCutExist(Context context, String title) {
        // Without a launcher settings provider there is nothing to query, so the result is false.
        String authority = getLauncherAuthority(context);
        if (authority == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Selects only the title column and binds the title to the title=? argument, so the
            // title is compared as a value and not parsed as SQL. A null cursor counts as not
            // found.
            cursor = context.getContentResolver().query(Uri.parse("content://" + authority + "/favorites?notify=true"),
                    new String[]{"title"}, "title=?", new String[]{title}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            // The cursor is closed on every path, including the return inside the try block.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 读权限以 .permission.READ_SETTINGS 结尾的 provider 即桌面的设置 provider
     */
    private static String getLauncherAuthority(Context context) {
        // Returns the first match in the order getInstalledPackages lists packages, so when
        // several providers match, the result depends on that order.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS)) {
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    // Matching only the suffix accepts this permission whatever package prefix
                    // comes before it.
                    if (provider.readPermission != null && provider.readPermission.endsWith(".permission.READ_SETTINGS")) {
                        return provider.authority;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the authority of the first provider whose read or write permission equals the
     * argument exactly. Within each provider the read permission is checked first. A null
     * permission or no match gives null.
     */
    private String getAuthorityFromPermission(Context context, String permission){
        //权限为空返回
        if(permission == null){
            return null;
        }
        List<PackageInfo> packInfos = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
        //对packInfos进行一次遍历依次得到PackageInfo,跟进packInfo得到ProvideInfos
        if(packInfos != null){
            for(PackageInfo info : packInfos){
                ProviderInfo[] providerInfos = info.providers;
                if(providerInfos == null){
                    continue;
                }
                //继续进行遍历依次得到ProviderInfo，每个ProviderInfo代表着一个ContentProvider
                for(ProviderInfo providerInfo : providerInfos){
                    //ContentProvider中有读写权限的相关属性
                    if(permission.equals(providerInfo.readPermission)){
                        return providerInfo.authority;
                    }
                    if(permission.equals(providerInfo.writePermission)){
                        return providerInfo.authority;
                    }
                }
            }
        }
        return null;
    }
}
