/*
 * Builds absolute web page addresses on a fixed host, separate from the relative API paths.
 * getNotice and getActivityNotice both read the child name, user id and child id from stored
 * preferences. They add the current user's identity when user info is held and append everything
 * as query parameters. getShareUrl wraps any address as a single encoded parameter.
 */
package com.minevex.parent.https;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.minevex.parent.app.AppConfig;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.UserInfoEntity;

import net.belrobex.library.utils.PreferencesUtils;

public class WebUrl {
    public static final String AGREEMENT_URL = "http://www.school-portal.example/m/agreement/userlicense";    //用户协议
    public static final String ABOUT_URL = "http://www.school-portal.example/m/about";    //关于
    public static final String HELP_URL = "http://www.school-portal.example/m/help/parent";
    public static final String RECORD_QUERY = "http://www.school-portal.example/m/onlinePay/recordQuery";
    /**
     * The trailing ids= takes a raw appended value, so SHARE_MOMENT + "12" ends in type=2&ids=12,
     * and SHARE_ME_CLASS differs only by type=1.
     */
    public static final String SHARE_MOMENT="http://www.school-portal.example/m/share?"+"type=2&ids=";
    public static final String SHARE_ME_CLASS="http://www.school-portal.example/m/share?"+"type=1&ids=";
    public static final String PAY_SUCCESS = "http://www.school-portal.example/m/onlinePay/paySuccess?payNum=";
    public static final String PAY_FAILED="http://www.school-portal.example/m/onlinePay/payFailed?ids=";
    /**
     * 获取公告详情
     *
     * @param ids
     * @param type
     */
    public static String getNotice(Context context, String ids, int type) {
        UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
        String identity = null;
        if (userInfoEntity != null) {
            // The prefix makes identity non-empty whenever the entity exists, so the isEmpty check
            // below drops the parameter only when no user info is held.
            identity = "&identity=" + userInfoEntity.getIdentity();
        }
        // Only the child name goes through Uri.encode, so a space becomes %20, while the stored
        // ids and the ids argument are inserted unchanged.
        return "http://www.school-portal.example/m/notice?name="
                + Uri.encode(PreferencesUtils.getStringValues(context, "childName"))
                + "&platform=" + AppConfig.platform
                + "&userId=" + PreferencesUtils.getStringValues(context, "user_id") +
                "&studentId=" + PreferencesUtils.getStringValues(context, "childId") +
                (TextUtils.isEmpty(identity) ? "" : identity) +
                "&ids=" + ids + "&type=" + type;
    }

    /**
     * 获取健康详情地址
     *
     * @param ids
     */
    public static String getMedicalUrl(String ids) {
        return "http://www.school-portal.example/m/health?ids=" + ids;
    }

    /**
     * 获取活动通知内容
     *
     * @param context
     * @param ids
     */
    public static String getActivityNotice(Context context, String ids, int showWorkList) {
        UserInfoEntity userInfoEntity = ParentsApplication.getInstance().getUserInfoEntity();
        String identity = null;
        if (userInfoEntity != null) {
            identity = "&identity=" + userInfoEntity.getIdentity();
        }
        // The query follows #/activityDetail, so under URI syntax it belongs to the fragment,
        // which is not sent to the server and is read only by script in the page.
        return "http://www.school-portal.example/mobile/#/activityDetail?name="
                + Uri.encode(PreferencesUtils.getStringValues(context, "childName"))
                + "&platform=" + AppConfig.platform
                + "&userId=" + PreferencesUtils.getStringValues(context, "user_id") +
                "&studentId=" + PreferencesUtils.getStringValues(context, "childId") +
                (TextUtils.isEmpty(identity) ? "" : identity) +
                "&activityId=" + ids + "&showWorkList=" + showWorkList;

    }


    /**
     * 分享活动通知和活动
     */
    public static String getShareUrl(String url) {
        // Uri.encode escapes the whole address, turning its own ? & = into %3F %26 %3D, so the
        // target stays inside the single url parameter.
        return "http://www.school-portal.example/m/wxredirect?url=" + Uri.encode(url);
    }


}
