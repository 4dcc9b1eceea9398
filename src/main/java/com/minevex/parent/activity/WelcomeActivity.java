/*
 * Runs the app's start screen. initView seeds first-run settings and shows a cached or bundled
 * splash image. business then either forwards a scanned login link to the web page screen, or,
 * after any needed runtime permission request, starts a countdown and asks the presenter for the
 * current splash picture. The presenter answers through the StartPicView callbacks, which decide
 * whether to download a new picture and keep its saved path for the next launch. A Timer thread
 * ticks once a second into the handler, which counts down the skip label and calls startNext at
 * zero; tapping the label calls startNext sooner.
 */
package com.minevex.parent.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.user.LoginActivity;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.entity.StartPicEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.StartPicPresenter;
import com.minevex.parent.push.GeTuiUtils;
import com.minevex.parent.views.StartPicView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.permissionlibrary.PermissionGen;
import net.belrobex.umenglibrary.UmengManager;

public class WelcomeActivity extends BaseActivity implements StartPicView {

    private TimerTask task;
    private Timer timer;
    /**
     * Seconds left on the countdown. Each handler tick takes one off, so from 3 the label reads 2
     * and then 1 at one-second steps, and the third tick sets it to 0 and leaves the screen.
     */
    private int maxNum = 3;

    @Bind(R.id.welcomeBg)
    ImageView welcomeBg;
    @Bind(R.id.tvTime)
    TextView tvTime;

    private StartPicPresenter startPicPresenter;

    private final static int PERMISSION_REQUEST_CODE = 10001;
    /**
     * These are requested together on API 23 and later. loadingWelcome runs only when every one is
     * granted, so adding an entry here makes it required for getting past this screen.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission
            .CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WAKE_LOCK, Manifest
            .permission.READ_PHONE_STATE};

    /**
     * handler机制传递数据
     */
    final Handler handler = new Handler() {
        // Handler() with no arguments binds to the looper of the thread that creates it, which
        // here is the main thread. Tick messages from the Timer's background thread are therefore
        // handled where views may be touched.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    maxNum--;
                    tvTime.setText("跳过 " + maxNum);
                    if (maxNum <= 0)
                        startNext();
                    break;

                default:
                    break;
            }
        }

        ;
    };

    /**
     * 定时器
     */
    private void startTime() {
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // The task runs on the Timer's own thread, so it only posts a message and leaves
                // the label update to the handler.
                handler.sendMessage(message);
            }

        };
        // The first tick comes after one second, then one per second until the timer is cancelled
        // in startNext or onDestroy.
        timer.schedule(task, 1000, 1000);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        GeTuiUtils.init(this);
        //初始化友盟
        UmengManager.getInstance().init(this, getString(R.string.um_key), getString(R.string.app_name));
        // On a start where the stored setting_init value reads 0, this block writes default
        // notification settings and empty user and class ids, and clears the application's
        // soft-paid and user-info entities. Saving setting_init as 1 at the end keeps the block
        // from running again.
        if (PreferencesUtils.getIntValues(this, "setting_init") == 0) {
            // 初始化参数值
            PreferencesUtils.saveBooleanValues(this, "notitoggle", true);
            PreferencesUtils.saveIntValues(this, "receiveNewMessage", 0);
            PreferencesUtils.saveIntValues(this, "voice", 0);
            PreferencesUtils.saveIntValues(this, "shake", 0);
            PreferencesUtils.saveIntValues(this, "setting_init", 1);
            PreferencesUtils.saveString(this, "start_time", "23:00");
            PreferencesUtils.saveString(this, "end_time", "08:00");

            // An empty user_id is what startNext later reads to send the user to LoginActivity.
            PreferencesUtils.saveString(this, "user_id", "");
            PreferencesUtils.saveString(this, "nurseryId", "");
            PreferencesUtils.saveString(this, "childId", "");
            PreferencesUtils.saveString(this, "childName", "");
            PreferencesUtils.saveString(this, "classId", "");
            PreferencesUtils.saveString(this, "className", "");

            ParentsApplication.getInstance().setSoftPaidEntity(null);
            ParentsApplication.getInstance().setUserInfoEntity(null);
        }
        startPicPresenter = new StartPicPresenter(this);
        // welcomeDefault holds the path saved by saveSuccess. The picture is shown only if that
        // file still exists; otherwise the bundled image is used.
        String imagePath = PreferencesUtils.getStringValues(this, "welcomeDefault");
        if (!TextUtils.isEmpty(imagePath) && fileExists(imagePath)) {
            GlideUtils.getInstance().loadImg(this, imagePath, welcomeBg);
        } else {
            welcomeBg.setImageResource(R.mipmap.welcome_top);
        }
    }

    @Override
    public void business() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A deep link is honoured only when it carries the scan-login marker and its returnUrl
        // passes isOwnPage. The web page then opens and this screen finishes without the countdown
        // or the permission request.
        if (uri != null && uri.toString().contains("hzbayiparent://login.scancode")
                && isOwnPage(uri.getQueryParameter("returnUrl"))) {
            String webUrl = uri.getQueryParameter("returnUrl");
            WebDetailsActivity.startWebDetails(this, null, webUrl);
            finish();
        } else {
            // Runtime permissions exist from API 23. Below that they are granted at install, so
            // the countdown starts directly.
            if (AppUtils.getBuildLevel() >= 23) {
                if (!PermissionGen.hasAllPermission(this, permissions)) {
                    // In this case loadingWelcome waits for onRequestPermissionsResult.
                    registerPermission();
                } else {
                    loadingWelcome();
                }
            } else {
                loadingWelcome();
            }
        }
    }

    /**
     * A scan link opens only a page of the app's own server or web site; any other link starts the app as usual.
     */
    private boolean isOwnPage(String webUrl) {
        // A missing returnUrl is parsed as an empty string, which has no scheme, so the check
        // below returns false.
        Uri page = Uri.parse(webUrl == null ? "" : webUrl);
        // Hosts must match exactly, so a link whose host is a subdomain of the server's host is
        // rejected. Port and path are not compared.
        return ("http".equals(page.getScheme()) || "https".equals(page.getScheme())) && page.getHost() != null
                && (page.getHost().equals(Uri.parse(ParentsApplication.getInstance().getRootUrl()).getHost())
                || page.getHost().equals(Uri.parse(WebUrl.ABOUT_URL).getHost()));
    }

    /**
     * 请求启动页数据
     */
    private void loadingWelcome() {
        // Shows the starting count before the first tick, which comes one second later.
        tvTime.setText("跳过 " + maxNum);
        tvTime.setVisibility(View.VISIBLE);
        startTime();
        String nurseryId = PreferencesUtils.getStringValues(this, "nurseryId");
        // The splash picture is requested only when a nursery id is stored; otherwise the bundled
        // image stays.
        if (!TextUtils.isEmpty(nurseryId)) {
            startPicPresenter.systemStartPic(this);
            welcomeBg.setVisibility(View.VISIBLE);
        } else {
            welcomeBg.setImageResource(R.mipmap.welcome_top);
        }

    }

    @Override
    public void startPicSuccess(StartPicEntity startPicEntity) {
        if (startPicEntity != null) {
            // gmtModify acts as the picture's version. A value that differs from the stored
            // welcomeUpdateTime means a new picture, so the time is recorded and the image
            // downloaded; saveSuccess then stores its path for the next start.
            if (!startPicEntity.getGmtModify().equals(PreferencesUtils.getStringValues(this, "welcomeUpdateTime"))) {
                PreferencesUtils.saveString(this, "welcomeUpdateTime", startPicEntity.getGmtModify());
                startPicPresenter.download(this, startPicEntity.getImgUrl());
            } else {
                String imagePath = PreferencesUtils.getStringValues(this, "welcomeDefault");
                // The version is the same but the saved file is gone or was never recorded, so the
                // picture is fetched again.
                if (!TextUtils.isEmpty(imagePath) && fileExists(imagePath)) {
                    GlideUtils.getInstance().loadImg(this, imagePath, welcomeBg);
                    welcomeBg.setVisibility(View.VISIBLE);
                } else {
                    PreferencesUtils.saveString(this, "welcomeUpdateTime", startPicEntity.getGmtModify());
                    startPicPresenter.download(this, startPicEntity.getImgUrl());
                }
            }
        } else {
            // No picture is configured, so both keys are cleared and the next start falls back to
            // the bundled image.
            PreferencesUtils.saveString(this, "welcomeDefault", "");
            PreferencesUtils.saveString(this, "welcomeUpdateTime", "");
        }
    }

    public boolean fileExists(String path) {
        File file = new File(path);
        return file != null && file.exists();
    }

    @Override
    public void startPicFailed() {
        // Only the image changes here. The countdown keeps running, so a failed request does not
        // hold up leaving the screen.
        welcomeBg.setImageResource(R.mipmap.welcome_top);
    }

    @Override
    public void saveSuccess(String imgPath) {
        // The picture is not shown now; initView loads it from this path on the next start.
        PreferencesUtils.saveString(this, "welcomeDefault", imgPath);
    }

    @Override
    public void saveFailed() {

    }

    /**
     * 停止计时并跳转到下一页面
     */
    private void startNext() {
        // Stops the ticks first, so no further message reaches the handler after this screen has
        // moved on.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Routing order: the guide is shown until the guide flag is set, then login while no
        // user_id is stored, otherwise the main screen. finish removes this screen so back does
        // not return to it.
        if (!PreferencesUtils.getBooleanValues(this, "guide")) {
            startActivity(new Intent(this, GuideActivity.class));
        } else {
            if (TextUtils.isEmpty(PreferencesUtils.getStringValues(this, "user_id")))
                startActivity(new Intent(this, LoginActivity.class));
            else {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed so the countdown cannot be interrupted; the user leaves only by the
        // timer or the skip label.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 注册权限
     */
    private void registerPermission() {
        PermissionGen.with(this)
                .addRequestCode(PERMISSION_REQUEST_CODE)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Every listed permission must be granted. If any is denied, the prompt's right
                // callback requests them all again and the left one does nothing, so the app
                // cannot move past this screen without them.
                if (PermissionGen.hasAllPermission(WelcomeActivity.this, permissions)) {
                    loadingWelcome();
                } else {
                    ShowPromptDialog showPromptDialog = new ShowPromptDialog(WelcomeActivity.this);
                    showPromptDialog.showNoImgAndTitlePromptSingleBtn(getString(R.string.permission_register),
                            getString(R.string.see), false,
                            new PromptDialogInterface() {
                                @Override
                                public void leftClickInterface() {

                                }

                                @Override
                                public void rightClickInterface() {
                                    registerPermission();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tvTime)
    public void onViewClicked() {
        startNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer if the activity is destroyed before startNext ran, so its thread stops
        // posting ticks to this activity's handler.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
