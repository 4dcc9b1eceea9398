/*
 * Shows one activity notice as a web page and lets the parent confirm it, add a work for it or
 * share it. The presenter fetches the notice's details to decide which buttons to show and whether
 * confirmation is still needed. An unconfirmed notice starts a ten-second countdown that keeps the
 * confirm button disabled until it ends, and the isConfirm flag then decides whether leaving asks
 * for confirmation first. A successful confirmation is broadcast so the list screen reloads, and
 * work upload or removal events toggle the add-work button.
 */
package com.minevex.parent.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.JavascriptClass;
import com.minevex.parent.app.JsInjectUtils;
import com.minevex.parent.entity.ActivityNoticeEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.ConfirmNoticePresenters;
import com.minevex.parent.presenters.NoticeDetailsPresenter;
import com.minevex.parent.views.ActivityNoticeDetailsView;
import com.minevex.parent.views.ConfirmNoticeView;
import com.lcodecore.tkrefreshlayout.utils.LogUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.belrobex.library.activity.BaseWebActivity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.widget.countdown.CustomCountDownTimer;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.umenglibrary.share.ShowShareDialog;

/**
 * 活动通知详情
 */
public class ActivityNoticeDetailsActivity extends BaseWebActivity implements ConfirmNoticeView, ActivityNoticeDetailsView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.btnConfirmNotice)
    TextView btnConfirmNotice;
    @Bind(R.id.btnAddWork)
    TextView btnAddWork;
    @Bind(R.id.lineButton)
    LinearLayout lineButton;

    private ConfirmNoticePresenters confirmNoticePresenters;
    private NoticeDetailsPresenter noticeDetailsPresenter;
    private CustomCountDownTimer customCountDownTimer;

    public static final String WEB_URL = "webUrl";
    public static final String ACTIVITY_ID = "activityId";
    /**
     * Starts true so back and the arrow exit freely until the fetched details report the notice as
     * unconfirmed, and also when the fetch fails.
     */
    private boolean isConfirm = true;

    /**
     * Both extras are read back later. WEB_URL serves as the load url and the share link, and
     * ACTIVITY_ID is used for the details fetch, confirmation and adding a work.
     */
    public static void startNotice(Context context, String url, String activityId) {
        Intent intent = new Intent(context, ActivityNoticeDetailsActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.record_nav_share);
        btnConfirmNotice.setText(R.string.confirmed_notice);
        tvTitle.setText(R.string.details);

        // The button stays disabled from here on, and only the countdown's onFinish enables it, so
        // an already confirmed notice never gets a clickable confirm button.
        btnConfirmNotice.setEnabled(false);
        // The cast requires the layout to give the button a GradientDrawable background. This same
        // drawable is recolored by the timer and by later state changes.
        final GradientDrawable myGrad = (GradientDrawable) btnConfirmNotice.getBackground();
        // Runs ten seconds with one-second ticks. With 7400 ms left the label shows 7 because of
        // integer division, and the button stays grey until onFinish turns it to the active color
        // and enables it.
        customCountDownTimer = new CustomCountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnConfirmNotice.setText(getString(R.string.confirmed_read, String.valueOf(millisUntilFinished / 1000)));
                myGrad.setColor(getResources().getColor(R.color.grey));
            }

            @Override
            public void onFinish() {
                btnConfirmNotice.setText(R.string.confirmed_notice);
                myGrad.setColor(getResources().getColor(R.color.live_start));
                btnConfirmNotice.setEnabled(true);
            }
        };

        confirmNoticePresenters = new ConfirmNoticePresenters(this);
        noticeDetailsPresenter = new NoticeDetailsPresenter(this);
        // The reply arrives in getNoticeDetailsSuccess or getNoticeDetailsFailed, which decide the
        // button row's state.
        noticeDetailsPresenter.getNoticeDetails(this, getIntent().getStringExtra(ACTIVITY_ID));
        new JsInjectUtils(this, pullWebView);
    }

    @Override
    public void getNoticeDetailsSuccess(ActivityNoticeEntity activityNoticeEntity) {
        GradientDrawable myGrad = (GradientDrawable) btnConfirmNotice.getBackground();
        if (activityNoticeEntity != null) {
            lineButton.setVisibility(View.VISIBLE);
            // The add-work button shows only when uploads are enabled (workUpload above 0) and no
            // work exists yet (workCount 0); any other combination hides it.
            if (activityNoticeEntity.getWorkUpload() > 0) {//作品上传功能打开
                if (activityNoticeEntity.getWorkCount() > 0) {//已经上传作品，隐藏添加按钮
                    btnAddWork.setVisibility(View.GONE);
                } else {//没有上传作品，显示添加按钮
                    btnAddWork.setVisibility(View.VISIBLE);
                }
            } else {//作品上传功能未开，隐藏添加按钮
                btnAddWork.setVisibility(View.GONE);
            }
            // The url is rebuilt from the fetched ids and upload flag in the same way the list
            // screen built the intent's url, then loaded into the web view.
            String url = WebUrl.getActivityNotice(this,
                    activityNoticeEntity.getIds(),
                    activityNoticeEntity.getWorkUpload());
            pullWebView.loadUrl(url);
            pullWebView.reload();
            // isConfirm 0 means unconfirmed: the flag turns false so leaving asks first, and the
            // countdown starts. Any other value marks the notice confirmed and leaves the button
            // grey and disabled.
            if (activityNoticeEntity.getIsConfirm() == 0) {//未确认
                isConfirm = false;
                btnConfirmNotice.setText(R.string.confirmed_notice);
                myGrad.setColor(getResources().getColor(R.color.live_start));
                customCountDownTimer.start();
            } else {//已确认
                isConfirm = true;
                btnConfirmNotice.setText(R.string.confirmed);
                myGrad.setColor(getResources().getColor(R.color.grey));
            }
        } else {
            // A null entity, like a failed fetch, hides both buttons while isConfirm keeps its
            // initial true, so the screen can be left without a prompt.
            lineButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void getNoticeDetailsFailed(String msg) {
        lineButton.setVisibility(View.GONE);
    }

    @Override
    public String getLoadUrl() {
        LogUtil.i("=====>>>>" + getIntent().getStringExtra(WEB_URL));
        return getIntent().getStringExtra(WEB_URL);
    }

    @Override
    public Object getJavascriptClass() {
        return new JavascriptClass(this);
    }

    @Override
    public PullToRefreshBase.Mode getWebViewMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_notice_details;
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnConfirmNotice, R.id.btnAddWork})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfirmNotice://确认通知
                // The button is only enabled after the countdown, so this tap cannot reach the
                // presenter during the first ten seconds of an unconfirmed notice.
                confirmNoticePresenters.confirmNotice(this, getIntent().getStringExtra(ACTIVITY_ID));
                break;
            case R.id.btnAddWork://添加作品
                AddParentsWorkActivity.startAddWork(this, getIntent().getStringExtra(ACTIVITY_ID));
                break;
            case R.id.ivLeft://返回
                // Same rule as the hardware back key in onKeyDown: leave directly once confirmed,
                // otherwise ask first.
                if (isConfirm) {
                    finish();
                } else {
                    showConfirmDialog("您还没有确认该通知，确认退出吗？");
                }
                break;
            case R.id.ivRight://分享
                showShare(getString(R.string.share_school_content));
                break;
        }
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            // After a work is added the page is reloaded and the add button is hidden and
            // disabled. After a work is removed the button is shown and enabled again, without a
            // page reload.
            case EventBusConfig.RESH_ACTIVITY_NOTICE_LIST://添加作品，刷新页面
                pullWebView.reload();
                btnAddWork.setEnabled(false);
                btnAddWork.setVisibility(View.GONE);
                break;
            case EventBusConfig.DELETE_WORK://取消作品,显示添加按钮
                btnAddWork.setEnabled(true);
                btnAddWork.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 分享活动通知
     */
    public void showShare(String content) {
        ShowShareDialog showShareDialog = new ShowShareDialog(this);
        // The share link is derived from the intent's url, not from the url rebuilt from the
        // fetched details.
        String url = WebUrl.getShareUrl(getIntent().getStringExtra(WEB_URL));
        showShareDialog.showShare(this, getString(R.string.share_title),
                content, url, R.mipmap.ic_launcher, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(getString(R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showToast(getString(R.string.share_error));

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast(getString(R.string.share_cancel));
                    }
                });
    }

    @Override
    public void confirmSuccess() {
        // onFinish is called directly to end the wait. The lines after it must stay below it
        // because they override its label, color and enabled state with the confirmed look.
        isConfirm = true;
        customCountDownTimer.onFinish();
        customCountDownTimer.stop();
        ToastUtils.showToast("确认成功");
        // The list screen handles this event by resetting to page 1 and reloading, so its rows
        // reflect the confirmation.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_CONFIRM_NOTICE);
        btnConfirmNotice.setText(R.string.confirmed);
        GradientDrawable myGrad = (GradientDrawable) btnConfirmNotice.getBackground();
        myGrad.setColor(getResources().getColor(R.color.grey));
        btnConfirmNotice.setEnabled(false);
    }

    @Override
    public void confirmFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showConfirmDialog(String content) {
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        // The left choice leaves without confirming. The right one sends the confirmation without
        // finishing the screen, so success arrives through confirmSuccess just as after a button
        // tap.
        showPromptDialog.showNoImgAndTitlePrompt(content, getString(R.string.leave), getString(R.string.confirmation), false, new PromptDialogInterface() {
            @Override
            public void leftClickInterface() {
                finish();
            }

            @Override
            public void rightClickInterface() {
                confirmNoticePresenters.confirmNotice(ActivityNoticeDetailsActivity.this, getIntent().getStringExtra(ACTIVITY_ID));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the base class never handles it; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isConfirm) {
                finish();
            } else {
                showConfirmDialog("您还没有确认该通知，确认退出吗？");
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the countdown so its callbacks do not touch the button after the screen is
        // destroyed.
        customCountDownTimer.stop();
    }
}
