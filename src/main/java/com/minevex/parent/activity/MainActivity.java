/*
 * Hosts the four-tab main screen and, on start, fetches user info, the current child, soft-payment
 * status and notice counts through MainPresenter, checking for a newer app version through
 * VersionPresenter. Presenter callbacks write ids and flags into preferences and the application
 * object, which later requests and other screens read. The last tab's badge is the local unread
 * message count plus the server notice count, refreshed on events and when that tab opens.
 * Event-bus messages trigger refreshes, child switches and opening the payment screen.
 */
package com.minevex.parent.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.minevex.parent.BuildConfig;
import com.minevex.parent.R;
import com.minevex.parent.activity.school.PayCostDetailsActivity;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.ParentsApplication;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.PayCostEntity;
import com.minevex.parent.entity.SoftPaidEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.entity.VersionEntity;
import com.minevex.parent.fragment.FoundFragment;
import com.minevex.parent.fragment.MeClassFragment;
import com.minevex.parent.fragment.MineFragment;
import com.minevex.parent.fragment.SchoolFragment;
import com.minevex.parent.presenters.MainPresenter;
import com.minevex.parent.presenters.VersionPresenter;
import com.minevex.parent.views.MainView;
import com.minevex.parent.views.VersionView;
import com.minevex.parent.widget.ShowBirthdayDialog;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseTabBarActivity;
import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.download.FileType;
import net.belrobex.library.entitys.TabBarEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.AppUtils;
import net.belrobex.library.utils.PermissionsUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;

public class MainActivity extends BaseTabBarActivity implements MainView, VersionView {

    private MainPresenter mainPresenter;

    private VersionPresenter versionPresenter;

    @Override
    public void initView() {
        super.initView();
        versionPresenter = new VersionPresenter(this);
        versionPresenter.checkVersion();
    }

    @Override
    public void business() {
        super.business();
        // The presenter must exist before the requests below, which all use it.
        mainPresenter = new MainPresenter(this);
        // Tabs are built before the position extra is applied, since that step uses tabBarAdapter.
        initMain();
        getUserInfo();
        changeStudent();
        updateSoftInfo();
        userSoftPaid();
        getNoticeNum();

        // An optional "position" extra opens a given tab, for example 3 for the last tab, instead
        // of the default.
        if (getIntent().hasExtra("position")) {
            selectPosition = getIntent().getIntExtra("position", 0);
            tabBarAdapter.setSelectPosition(selectPosition);
            switchFragment(selectPosition);
        }
    }

    /**
     * normal, select and name are parallel arrays, one entry per tab, in the same order as the
     * fragments added in initMain.
     */
    private int[] normal = new int[]{R.mipmap.tab_school_no, R.mipmap.tab_class_no, R.mipmap.tab_found_no, R.mipmap
            .tab_me_no};
    private int[] select = new int[]{R.mipmap.tab_school_sel, R.mipmap.tab_class_sel, R.mipmap.tab_found_sel,
            R.mipmap.tab_me_sel};
    private String[] name = new String[]{"智慧校园", "班级相册", "发现", "个人中心"};

    private void initMain() {
        List<TabBarEntity> listBar = new ArrayList<>();
        for (int i = 0; i < normal.length; i++) {
            TabBarEntity tabBarEntity = new TabBarEntity();
            tabBarEntity.setImageNormal(normal[i]);
            tabBarEntity.setImageSelect(select[i]);
            tabBarEntity.setName(name[i]);
            // Only the last tab gets a badge, starting from the local unread count; server notices
            // are added once noticeNumSuccess runs.
            if (i == normal.length - 1) {
                tabBarEntity.setNumber(getMineNumber());
            }
            listBar.add(tabBarEntity);
        }
        ArrayList<Fragment> listFragment = new ArrayList<>();
        listFragment.add(SchoolFragment.newInstance());
        listFragment.add(MeClassFragment.newInstance());
        listFragment.add(FoundFragment.newInstance());
        listFragment.add(MineFragment.newInstance());
        setData(listBar, listFragment);
    }

    /**
     * Time of the last back press that showed the exit toast; 0 makes the first press always show
     * it.
     */
    private long currentTimeMillis = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 3000 ms end the process. A press after more than 3000 ms shows
            // the toast again and restarts the window.
            if (System.currentTimeMillis() - currentTimeMillis > 3000) {
                currentTimeMillis = System.currentTimeMillis();
                ToastUtils.showToast(getString(R.string.exit_app_string));
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void success() {

    }

    @Override
    public void failed(String errorMsg) {

    }

    @Override
    public void versionSuccess(final VersionEntity versionEntity) {
        // A dialog appears only when the server's version number is above VERSION_CODE, for
        // example 5 against 4.
        if (versionEntity != null && versionEntity.getVersionNum() > BuildConfig.VERSION_CODE) {
            ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
            // An isForce of 1 offers only the upgrade button, whose left callback does nothing.
            // Any other value also offers a leave button.
            if (versionEntity.getIsForce() == 1) {
                showPromptDialog.showNoTitlePromptAndSingleBtn(R.mipmap.pat_update, versionEntity.getVersionMsg(),
                        getString(R.string.app_upgrade), false, new PromptDialogInterface() {
                            @Override
                            public void leftClickInterface() {

                            }

                            @Override
                            public void rightClickInterface() {
                                // From API level 23, the download starts only if the storage read
                                // and write check passes; otherwise a toast explains why. Older
                                // levels download directly.
                                if (AppUtils.getBuildLevel() >= 23) {
                                    if (PermissionsUtils.sdReadAndWrite(MainActivity.this)) {
                                        startDownload(versionEntity.getVersionUrl());
                                    } else {
                                        ToastUtils.showToast(getString(R.string.sd_write));
                                    }
                                } else {
                                    startDownload(versionEntity.getVersionUrl());
                                }
                            }
                        });
            } else {
                showPromptDialog.showNoTitlePrompt(R.mipmap.pat_update, versionEntity.getVersionMsg(),
                        getString(R.string.tearful_leave), getString(R.string.app_upgrade), false,
                        new PromptDialogInterface() {
                            @Override
                            public void leftClickInterface() {
                                // Declining keeps the offered version in the application object
                                // for later use.
                                ParentsApplication.getInstance().setVersionEntity(versionEntity);
                            }

                            @Override
                            public void rightClickInterface() {
                                if (AppUtils.getBuildLevel() >= 23) {
                                    if (PermissionsUtils.sdReadAndWrite(MainActivity.this)) {
                                        startDownload(versionEntity.getVersionUrl());
                                    } else {
                                        ToastUtils.showToast(getString(R.string.sd_write));
                                    }
                                } else {
                                    startDownload(versionEntity.getVersionUrl());
                                }
                            }
                        });
            }
        }
    }

    private void startDownload(String url) {
        // Opens the download progress screen and starts the service with the URL and the APK file
        // type.
        DownloadActivity.startDownload(this);
        DownloadService.startDownloadService(this, url, 10, FileType.APK.ordinal());
    }

    @Override
    public void versionFailed(String errorMsg) {

    }

    @Override
    public void getUserInfo() {
        // Sends the ids stored in preferences; any may be empty if not yet saved.
        mainPresenter.getUserInfo(PreferencesUtils.getStringValues(MainActivity.this, "user_id"),
                PreferencesUtils.getStringValues(MainActivity.this, "nurseryId"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"));
    }

    @Override
    public void userInfoSuccess(UserInfoEntity userInfoEntity) {
        // Stores the nursery id and current child's name so later requests and the payment screen
        // can read them from preferences.
        PreferencesUtils.saveString(MainActivity.this, "nurseryId", userInfoEntity.getNurseryId());
        PreferencesUtils.saveString(MainActivity.this, "childName", userInfoEntity.getNowStudent());
        ParentsApplication.getInstance().setUserInfoEntity(userInfoEntity);
        showBirthdayDialog(userInfoEntity);
    }

    private void showBirthdayDialog(UserInfoEntity userInfoEntity) {
        // Runs only when both the server's current date and the child's birthday are present; both
        // are reduced to month and day.
        if (!TextUtils.isEmpty(userInfoEntity.getNow()) && !TextUtils.isEmpty(userInfoEntity.getNowStudentBirthday())) {
            String now = TimeUtils.formatDate(userInfoEntity.getNow(), "yyyy-MM-dd", "MM-dd");
            String nowBirthday = TimeUtils.formatDate(userInfoEntity.getNowStudentBirthday(), "yyyy-MM-dd", "MM-dd");
            if (now.equals(nowBirthday)) {
                // The stored "birthday" value shows the greeting at most once while the day
                // matches. It is set when the dialog first shows and cleared on any non-matching
                // day.
                if (TextUtils.isEmpty(PreferencesUtils.getStringValues(this, "birthday"))) {
                    PreferencesUtils.saveString(this, "birthday", userInfoEntity.getNowStudentBirthday());
                    final ShowBirthdayDialog showBirthdayDialog = new ShowBirthdayDialog(this);
                    showBirthdayDialog.showBirthday(new ShowBirthdayDialog.OnCloseListener() {
                        @Override
                        public void onClose() {

                        }
                    });
                    Handler handler = new Handler();
                    // Closes the greeting after 5 seconds if it is still showing.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (showBirthdayDialog != null && showBirthdayDialog.isShowing()) {
                                showBirthdayDialog.cancel();
                            }
                        }
                    }, 5000);
                }
            }
            if (!now.equals(nowBirthday)) {
                PreferencesUtils.saveString(this, "birthday", "");
            }
        }
    }

    @Override
    public void userSoftPaid() {
        mainPresenter.userSoftPaid(PreferencesUtils.getStringValues(MainActivity.this, "nurseryId"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"));
    }

    @Override
    public void softPaidSuccess(SoftPaidEntity softPaidEntity) {
        // A reply counts only if it has a project id; the entity is then cached in the application
        // for the START_PLAY event.
        if (softPaidEntity != null && !TextUtils.isEmpty(softPaidEntity.getProjectId())) {
            ParentsApplication.getInstance().setSoftPaidEntity(softPaidEntity);
            showSoftPaid(softPaidEntity);
            // A surplus of zero or less saves isPay true and sends NO_PLAY. A positive surplus
            // saves false and sends SOFT_PLAY, as do a reply without a project id and a failed
            // request.
            if (softPaidEntity.getSurplus() <= 0) {
                PreferencesUtils.saveBooleanValues(this, "isPay", true);
                EventBusUtils.getInstance().sendEventBus(EventBusConfig.NO_PLAY);
            } else {
                PreferencesUtils.saveBooleanValues(this, "isPay", false);
                EventBusUtils.getInstance().sendEventBus(EventBusConfig.SOFT_PLAY);
            }
        } else {
            PreferencesUtils.saveBooleanValues(this, "isPay", false);
            EventBusUtils.getInstance().sendEventBus(EventBusConfig.SOFT_PLAY);
        }
    }

    @Override
    public void softPaidFailed(String errorMsg) {
        PreferencesUtils.saveBooleanValues(this, "isPay", false);
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.SOFT_PLAY);
    }

    @Override
    public void changeStudent() {
        mainPresenter.changeStudent(PreferencesUtils.getStringValues(MainActivity.this, "user_id"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"), "0");
    }

    @Override
    public void updateSoftInfo() {
        mainPresenter.updateSoftInfo(PreferencesUtils.getStringValues(MainActivity.this, "user_id"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"),
                PreferencesUtils.getStringValues(MainActivity.this, "nurseryId"),
                PreferencesUtils.getStringValues(MainActivity.this, "classId"));
    }

    private void showSoftPaid(final SoftPaidEntity softPaidEntity) {
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        String content;
        // A positive surplus, for example 3, fills that number into the remaining-time text; zero
        // or less uses the no-time text instead.
        if (softPaidEntity.getSurplus() > 0) {
            content = getString(R.string.soft_paid_time, String.valueOf(softPaidEntity.getSurplus()));
        } else {
            content = getString(R.string.soft_paid_null);
        }
        showPromptDialog.showNoImgAndTitlePrompt(content, getString(R.string.wait_pay), getString(R.string.pay_now),
                false, new PromptDialogInterface() {
                    @Override
                    public void leftClickInterface() {
                    }

                    @Override
                    public void rightClickInterface() {
                        // The payment entity takes the project id, order id and amount from the
                        // soft-payment reply, with the child's name read from preferences.
                        PayCostEntity payCostEntity = new PayCostEntity();
                        payCostEntity.setIds(softPaidEntity.getProjectId());
                        payCostEntity.setOid(softPaidEntity.getOrderId());
                        payCostEntity.setTitle(getString(R.string.soft_pay_info));
                        payCostEntity.setMoney(softPaidEntity.getMoney());
                        PayCostDetailsActivity.startPayDetails(MainActivity.this, payCostEntity,
                                PreferencesUtils.getStringValues(MainActivity.this, "childName"), true);
                    }
                });
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_NOTICE:
                getNoticeNum();
                break;
            case EventBusConfig.CHANGE_STUDENT:
                // the first 10021 of a switch carries the outgoing child, the second one none
                if (eventBusEntity.getObject() != null) {
                    mainPresenter.changeStudent(PreferencesUtils.getStringValues(MainActivity.this, "user_id"),
                            PreferencesUtils.getStringValues(MainActivity.this, "childId"),
                            (String) eventBusEntity.getObject());
                    // Payment status is requested again right after the child change is sent, so
                    // it reflects the child now in preferences.
                    userSoftPaid();
                }
                break;
            case EventBusConfig.START_PLAY:
                // Does nothing unless an earlier softPaidSuccess cached an entity.
                SoftPaidEntity softPaidEntity = ParentsApplication.getInstance().getSoftPaidEntity();
                if (softPaidEntity != null) {
                    PayCostEntity payCostEntity = new PayCostEntity();
                    payCostEntity.setIds(softPaidEntity.getProjectId());
                    payCostEntity.setOid(softPaidEntity.getOrderId());
                    payCostEntity.setTitle(getString(R.string.soft_pay_info));
                    payCostEntity.setMoney(softPaidEntity.getMoney());
                    PayCostDetailsActivity.startPayDetails(MainActivity.this, payCostEntity,
                            PreferencesUtils.getStringValues(MainActivity.this, "childName"), true);
                }
                break;
            case EventBusConfig.RESH_USER_INFO:
                getUserInfo();
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(EventBusEntity eventBusEntity) {
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_SOFT_PAID:
                // Shows a progress indicator before the payment status request.
                showProgress();
                userSoftPaid();
                break;
            case EventBusConfig.RESH_AGENT_NEWS:
                getNoticeNum();
                break;
            case EventBusConfig.RESH_UNREAD_NUM:
                // Recomputes the badge from the last server count and a fresh local count, for
                // example 3 notices plus 2 unread messages gives 5.
                tabBarAdapter.getItem(tabBarAdapter.getCount() - 1).setNumber(noticeNum + getMineNumber());
                tabBarAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private int noticeNum = 0;

    @Override
    public void getNoticeNum() {
        mainPresenter.getNoticeNum(PreferencesUtils.getStringValues(MainActivity.this, "nurseryId"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"),
                PreferencesUtils.getStringValues(MainActivity.this, "user_id"));
    }

    @Override
    public void noticeNumSuccess(int noticeNum) {
        // Kept so RESH_UNREAD_NUM can rebuild the badge without another request; the count is also
        // sent on the bus.
        this.noticeNum = noticeNum;
        tabBarAdapter.getItem(tabBarAdapter.getCount() - 1).setNumber(getMineNumber() + noticeNum);
        tabBarAdapter.notifyDataSetChanged();
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_NOTICE_NUM, this.noticeNum);
    }

    private int getMineNumber() {
        // Queries the local message store on every call, keyed by the stored user and child ids.
        return MessageHelper.getInstance(MainActivity.this).getUnreadNum(
                PreferencesUtils.getStringValues(MainActivity.this, "user_id"),
                PreferencesUtils.getStringValues(MainActivity.this, "childId"));
    }

    @Override
    public void switchFragment(int position) {
        super.switchFragment(position);
        // Every tab change is sent on the bus; opening the last tab also fetches the notice count
        // again.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.SWITCH_PAGE);
        if (position == tabBarAdapter.getCount() - 1) {
            getNoticeNum();
        }
    }
}
