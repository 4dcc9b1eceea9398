/*
 * Shows the details of the nursery's live broadcast and decides when the start control may be
 * used. business asks the presenter for details using the stored nursery and user ids. The
 * presenter answers through liveSuccess or failed, which fill in the title, cover and start time
 * and choose a display state from the status code. For status 0, reshLive compares the start time
 * with the clock; while the start is still far off, a Timer re-runs it every ten seconds through a
 * main-thread Handler. Tapping start when a URL is already known sets type to 1 and fetches again,
 * so the fresh response opens the player.
 */
package com.minevex.parent.activity.school;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.entity.LiveEntity;
import com.minevex.parent.presenters.LivePresenter;
import com.minevex.parent.views.LiveView;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.countdown.CountdownView;
import net.belrobex.library.widget.custom.LoadDataView;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;

public class LiveActivity extends BaseActivity implements LiveView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.bigImg)
    ImageView bigImg;
    @Bind(R.id.tvLiveTitle)
    TextView tvLiveTitle;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvPayStatus)
    TextView tvPayStatus;
    @Bind(R.id.btnStart)
    LinearLayout btnStart;
    @Bind(R.id.loadView)
    LoadDataView loadView;
    @Bind(R.id.tvTimeLeft)
    TextView tvTimeLeft;
    @Bind(R.id.btnCountdown)
    CountdownView btnCountdown;
    private LivePresenter livePresenter;
    private LiveEntity liveEntity;
    /**
     * Set to 1 by a start tap, after which liveSuccess opens the player with the returned URL. It
     * stays 1 once set, so any later response in this activity also opens the player.
     */
    private int type = 0;
    /**
     * The start control's background, recoloured in place to show its state; the cast assumes the
     * layout gives it a GradientDrawable.
     */
    private GradientDrawable drawable;

    /**
     * The timer and its task are replaced together in startTimeTask and cancelled in destroy.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    protected static final int UPDATE_TIME = 0;
    private Handler mHandler;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_live;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.live);
        livePresenter = new LivePresenter(this);
        drawable = (GradientDrawable) btnStart.getBackground();
    }

    @Override
    public void business() {
        getLiveDetails();
    }

    @OnClick({R.id.ivLeft, R.id.btnStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnStart:
                //开始直播
                if (liveEntity != null && !TextUtils.isEmpty(liveEntity.getLiveUrl())) {
                    type = 1;
                    getLiveDetails();
                } else {
                    ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
                    showPromptDialog.showNoImgAndTitlePromptSingleBtn(getString(R.string.live_signal), getString(R.string.see), false, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {
                        }

                        @Override
                        public void rightClickInterface() {
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        loadView.setVisibility(View.VISIBLE);
        loadView.loading(R.string.loading);
    }

    @Override
    public void stopLoading() {
        // Whenever loading ends, the empty-state image and text are set; liveSuccess hides the
        // view again when valid data arrives.
        loadView.loadDataEmptyAndError(R.mipmap.live_nothing, getString(R.string.live_null));
    }

    @Override
    public void getLiveDetails() {
        // The ids come from stored preferences, and the results arrive through liveSuccess or
        // failed.
        livePresenter.getLiveDetails(PreferencesUtils.getStringValues(this, "nurseryId"), PreferencesUtils.getStringValues(this, "user_id"));
    }

    @Override
    public void liveSuccess(LiveEntity liveEntity) {
        // A response with no id counts as no broadcast: the start control is disabled and the load
        // view stays visible.
        if (liveEntity != null && !TextUtils.isEmpty(liveEntity.getIds())) {
            this.liveEntity = liveEntity;
            //直接播放
            if (type == 1) {
                if (!TextUtils.isEmpty(liveEntity.getLiveUrl())) {
                    LivePlayActivity.startLivePlay(this, liveEntity.getLiveUrl(), liveEntity.getIds());
                } else {
                    ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
                    showPromptDialog.showNoImgAndTitlePromptSingleBtn(getString(R.string.live_signal), getString(R.string.see), false, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {
                        }

                        @Override
                        public void rightClickInterface() {
                        }
                    });
                }
            }
            //设置图片
            if (!TextUtils.isEmpty(liveEntity.getCover())) {
                GlideUtils.getInstance().loadImg(this, liveEntity.getCover(), bigImg, R.mipmap.big_img_del);
                bigImg.setVisibility(View.VISIBLE);
            } else {
                bigImg.setVisibility(View.GONE);
            }
            tvLiveTitle.setText(TextUtils.isEmpty(liveEntity.getTitle()) ? "" : liveEntity.getTitle());
            tvStartTime.setText(getString(R.string.live_start_time, TimeUtils.formatDate(liveEntity.getStart(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")));
            // Status 0 lets the clock decide the state, while 1 means live now and enables start
            // at once. Any other value leaves these views unchanged apart from the title, cover
            // and time set above.
            if (liveEntity.getLiveStatus() == 0) {
                reshLive();
            } else if (liveEntity.getLiveStatus() == 1) {
                tvTimeLeft.setText(R.string.now_start_live);
                tvPayStatus.setText(R.string.now_live);
                btnCountdown.setVisibility(View.GONE);
                drawable.setColor(getResources().getColor(R.color.common_color));
                btnStart.setEnabled(true);
                tvPayStatus.setTextColor(getResources().getColor(R.color.live_status));//设置文字颜色
            }
            loadView.setVisibility(View.GONE);
        } else {
            btnStart.setEnabled(false);
            loadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failed(String msg) {
        btnStart.setEnabled(false);
        loadView.setVisibility(View.VISIBLE);
    }


    /**
     * Restarts polling. Any earlier timer and task are cancelled first, so only one runs at a
     * time. The TimerTask runs on the Timer's own thread, so it only posts UPDATE_TIME to a
     * Handler created here on the calling thread, and reshLive runs there where it can touch the
     * views. The first tick comes after 1 s, then one every 10 s.
     */
    private void startTimeTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimer = new Timer();
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_TIME:
                        reshLive();
                        break;
                    default:
                        break;
                }
            }
        };
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(UPDATE_TIME);
            }
        };
        mTimer.schedule(mTimerTask, 1000, 10000);
    }

    /**
     * Requires liveEntity to be set. endTime is the number of milliseconds until the start. A
     * start 10 min ahead gives 600000, inside the 15-minute window, so the countdown runs with
     * start disabled. A start 30 min ahead gives 1800000, so start is hidden and polling continues
     * until the gap drops to 900000 or less.
     */
    public void reshLive() {
        long endTime;
        long startTime = TimeUtils.getDateTime(liveEntity.getStart()).getTime();
        endTime = startTime - new Date().getTime();
        if (endTime > 0 && endTime <= 900000) {//如果相差距离小于15分钟，开始倒计时，加入倒计时事件监听
            // Starting the countdown does not stop a timer started by an earlier pass, which keeps
            // calling this method every 10 s.
            btnCountdown.start(endTime); // 毫秒为单位
            tvPayStatus.setText(R.string.live_not_start);
            btnStart.setVisibility(View.VISIBLE);
            tvTimeLeft.setText(getString(R.string.countdown));
            drawable.setColor(getResources().getColor(R.color.yellow));
            tvPayStatus.setTextColor(getResources().getColor(R.color.live_status));//设置文字颜色
            btnCountdown.setVisibility(View.VISIBLE);
            btnStart.setEnabled(false);
        } else if (endTime > 900000) {//还未满足开课条件
            tvPayStatus.setText(R.string.live_not_start);
            btnStart.setVisibility(View.GONE);
            tvPayStatus.setTextColor(getResources().getColor(R.color.live_status));//设置文字颜色
            btnCountdown.setVisibility(View.GONE);
            btnStart.setEnabled(false);
            startTimeTask();
        } else if (endTime >= -7200000L) {//课程在直播中
            tvPayStatus.setText(R.string.liveing);
            drawable.setColor(getResources().getColor(R.color.yellow));
            btnStart.setVisibility(View.VISIBLE);
            tvTimeLeft.setText(getString(R.string.now_live));
            tvPayStatus.setTextColor(getResources().getColor(R.color.common_color));
            btnCountdown.setVisibility(View.VISIBLE);
            btnStart.setEnabled(true);
        } else {
            tvPayStatus.setText(R.string.live_not_start);
            btnStart.setVisibility(View.GONE);
            tvPayStatus.setTextColor(getResources().getColor(R.color.live_status));//设置文字颜色
            btnCountdown.setVisibility(View.GONE);
            btnStart.setEnabled(false);
            startTimeTask();
        }
        // This listener is set on every pass. When the countdown reaches zero, the view switches
        // to the live-now state and enables start.
        btnCountdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                tvTimeLeft.setText(getResources().getString(R.string.now_start_live));
                btnCountdown.setVisibility(View.GONE);
                tvPayStatus.setText(getResources().getString(R.string.now_live));
                drawable.setColor(getResources().getColor(R.color.common_color));
                tvPayStatus.setTextColor(getResources().getColor(R.color.live_start));//设置文字颜色
                btnStart.setEnabled(true);
            }
        });
    }


    @Override
    public void destroy() {
        // Cancelling both stops any further scheduled ticks, so the timer no longer re-runs
        // reshLive after teardown.
        super.destroy();
        if(mTimer!=null){
            mTimer.cancel();
            mTimer = null;
        }
        if(mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
}
