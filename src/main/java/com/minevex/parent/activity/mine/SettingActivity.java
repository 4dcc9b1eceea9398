/*
 * Settings screen. initView shows the back arrow, sets the title and shows tvNew only when the
 * application's cached version entry has a higher version number than the running build.
 * onViewClicked, wired by the view binder, closes the screen, opens one of four sub-screens, or
 * runs logout. logout removes the push alias for the stored mobile number and resets the stored
 * user, notification and child/class preferences to defaults. It then drops the cached paid and
 * user-info entities on the application, clears the tracked activities, opens LoginActivity and
 * finishes.
 */
package com.minevex.parent.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.BuildConfig;
import com.minevex.parent.R;
import com.minevex.parent.activity.user.LoginActivity;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.VersionEntity;
import com.igexin.sdk.PushManager;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.utils.PreferencesUtils;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * These fields are filled by SettingActivity$$ViewBinder and are null before bind and after
     * unbind.
     */
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.btnNewMessageNotice)
    TextView btnNewMessageNotice;
    @Bind(R.id.btnNotDisturbModel)
    TextView btnNotDisturbModel;
    @Bind(R.id.btnAbout)
    TextView btnAbout;
    @Bind(R.id.tvNew)
    TextView tvNew;
    @Bind(R.id.btnFeedback)
    TextView btnFeedback;
    @Bind(R.id.btnLogout)
    TextView btnLogout;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting_info;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.me_set));
        // This is null when no version info has been stored on the application yet, and the null
        // check then keeps the badge hidden.
        VersionEntity versionEntity = ParentsApplication.getInstance().getVersionEntity();
        // Show the "new" badge when the server version is newer than this build
        if (versionEntity != null && versionEntity.getVersionNum() > BuildConfig.VERSION_CODE) {
            tvNew.setVisibility(View.VISIBLE);
        } else {
            // Equal or older versions land here, e.g. server 11 against build 11, as does a
            // missing entity.
            tvNew.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing to load; all setup is in initView.
     */
    @Override
    public void business() {

    }

    /**
     * The id list matches the six views given listeners in the binder, and each id has its own
     * case below.
     */
    @OnClick({R.id.ivLeft, R.id.btnNewMessageNotice, R.id.btnNotDisturbModel, R.id.btnFeedback, R.id.btnAbout, R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnNewMessageNotice:
                startActivity(new Intent(this, NewMessageNoticeActivity.class));
                break;
            case R.id.btnNotDisturbModel:
                startActivity(new Intent(this, NotDisturbModelActivity.class));
                break;
            case R.id.btnAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btnFeedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.btnLogout:
                logout();
                break;
        }
    }


    private void logout() {
        // The alias is unbound using the stored mobile value, which is not reset by the steps
        // below.
        PushManager.getInstance().unBindAlias(this, PreferencesUtils.getStringValues(this, "mobile"), true);
        PreferencesUtils.saveString(this, "user_id", "");
        // Notification defaults are restored: toggle on, new-message, voice and shake set to 0,
        // quiet hours 23:00 to 08:00.
        PreferencesUtils.saveBooleanValues(this, "notitoggle", true);
        PreferencesUtils.saveIntValues(this, "receiveNewMessage",0);
        PreferencesUtils.saveIntValues(this, "voice",0);
        PreferencesUtils.saveIntValues(this, "shake", 0);
        PreferencesUtils.saveString(this, "start_time", "23:00");
        PreferencesUtils.saveString(this, "end_time", "08:00");
        // Child, nursery and class selections are blanked so nothing from the previous account is
        // carried into the next login.
        PreferencesUtils.saveString(this, "birthday", "");
        PreferencesUtils.saveString(this, "nurseryId", "");
        PreferencesUtils.saveString(this, "childId", "");
        PreferencesUtils.saveString(this, "childName", "");
        PreferencesUtils.saveString(this, "classId", "");
        PreferencesUtils.saveString(this, "className", "");
        ParentsApplication.getInstance().setSoftPaidEntity(null);
        ParentsApplication.getInstance().setUserInfoEntity(null);
        // The tracked activities are cleared before LoginActivity starts, and finish then closes
        // this screen too.
        ActivityManager.getInstance().clearAll();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
