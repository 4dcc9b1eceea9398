/*
 * Application subclass that, when the process starts, sets up sharing, the Qupai video SDK and the
 * local database. It keeps the current user, software-payment and version entities in memory. It
 * also supplies the library base class with the build type, the API root URL and a JSON hook that
 * hands responses to JsonUtils.
 */
package com.minevex.parent.app;

import com.aliyun.common.httpfinal.QupaiHttpFinal;
import com.minevex.parent.BuildConfig;
import com.minevex.parent.R;
import com.minevex.parent.db.DatabaseManager;
import com.minevex.parent.entity.SoftPaidEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.entity.VersionEntity;
import com.minevex.parent.video.QuPaiUtils;
import com.umeng.socialize.UMShareAPI;

import net.belrobex.library.app.BaseApplication;
import net.belrobex.umenglibrary.share.ShareUtils;

public class ParentsApplication extends BaseApplication {
    private static ParentsApplication instance;
    private SoftPaidEntity softPaidEntity;
    private UserInfoEntity userInfoEntity;
    private VersionEntity mVersionEntity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the SDK and database setup below, so getInstance returns this object
        // during and after onCreate.
        instance = this;
        ShareUtils.getInstance().initWeChatShare(getString(R.string.wx_app_id), getString(R.string.wx_app_secret));
        UMShareAPI.get(this);
        QupaiHttpFinal.getInstance().initOkHttpFinal();
        QuPaiUtils.getInstance().initJNI();
        DatabaseManager.getInstance().init(this);
    }

    public static ParentsApplication getInstance() {
        if (instance == null) {
            synchronized (ParentsApplication.class) {
                if (instance == null) {
                    instance = new ParentsApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean getBuildTypes() {
        // True only for the release build type; debug or any other type gives false.
        return BuildConfig.BUILD_TYPE.equals("release");
    }

    @Override
    public String getRootUrl() {
        // A parent.rootUrl system property overrides the default base URL.
        return System.getProperty("parent.rootUrl", "http://api.parent-app.example:81/V2.1.0/");
    }

    /**
     * These three entities live only in fields of this object; they start as null and are not
     * saved anywhere here.
     */
    public SoftPaidEntity getSoftPaidEntity() {
        return softPaidEntity;
    }

    public void setSoftPaidEntity(SoftPaidEntity softPaidEntity) {
        this.softPaidEntity = softPaidEntity;
    }


    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }

    public VersionEntity getVersionEntity() {
        return mVersionEntity;
    }

    public void setVersionEntity(VersionEntity versionEntity) {
        this.mVersionEntity = versionEntity;
    }

    @Override
    public String parseJson(String json) {
        return JsonUtils.getInstance().getData(json);
    }
}
