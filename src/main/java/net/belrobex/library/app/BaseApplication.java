/*
 * Application base class that records itself as a static singleton, then on creation names the
 * storage folder, touches each media folder, and starts crash handling and analytics. Subclasses
 * can override parseJson, getRootUrl and getBuildTypes, whose defaults return the input unchanged,
 * null and false.
 */
package net.belrobex.library.app;

import android.support.multidex.MultiDexApplication;

import net.belrobex.library.R;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.log.CrashHandlerUtils;
import net.belrobex.umenglibrary.UmengManager;

public class BaseApplication extends MultiDexApplication implements ApplicationInterface {
    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set before init, so code reached from init can already get it through
        // getInstance.
        instance = this;
        this.init();
    }

    /**
     * When onCreate has not run yet, this builds an instance under double-checked locking instead
     * of returning null.
     */
    public static BaseApplication getInstance() {
        if (instance == null) {
            synchronized (BaseApplication.class) {
                if (instance == null) {
                    instance = new BaseApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void init() {
        // The folder name is set before the folder getters run, and their return values are
        // discarded here.
        FileManagerUtils.getInstance().setFolderName(getResources().getString(R.string.file_path));
        FileManagerUtils.getInstance().getApkFolder();
        FileManagerUtils.getInstance().getAudioFolder();
        FileManagerUtils.getInstance().getImgFolder();
        FileManagerUtils.getInstance().getLogFolder();
        FileManagerUtils.getInstance().getTxtFolder();
        FileManagerUtils.getInstance().getCompressFolder();
        CrashHandlerUtils.getInstance().init(this);
        UmengManager.getInstance().init(this,getResources().getString(R.string.umeng_appKey),getResources().getString(R.string.umeng_channelId));
    }


    public String parseJson(String json) {
        return json;
    }

    @Override
    public boolean getBuildTypes() {
        return false;
    }

    @Override
    public String getRootUrl() {
        return null;
    }


}
