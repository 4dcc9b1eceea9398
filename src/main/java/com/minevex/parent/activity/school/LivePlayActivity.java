/*
 * Plays a live stream from the URL in the starting intent and shows a viewer count that is
 * refreshed on a timer. startLivePlay packs liveUrl and liveId into extras. initView creates the
 * presenter and starts a loading animation, and business configures the player, starts playback
 * and begins polling. The Timer thread posts RESH_USER_NUM to mHandler, which calls getLiveNum,
 * and the presenter answers through success or failed. Closing or going back asks the presenter to
 * leave the live session, and destroy cancels the timer and releases the player.
 */
package com.minevex.parent.activity.school;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.presenters.LivePlayPresenters;
import com.minevex.parent.views.LivePlayView;

import java.util.Timer;
import java.util.TimerTask;

import net.belrobex.library.activity.BaseActivity;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;

public class LivePlayActivity extends BaseActivity implements LivePlayView, MDPlayer.OnNetChangeListener {

    @Bind(R.id.btnClose)
    ImageView btnClose;
    @Bind(R.id.tvUserNumber)
    TextView tvUserNumber;
    @Bind(R.id.playerVideo)
    MDPlayer playerVideo;
    @Bind(R.id.ivAnim)
    ImageView ivAnim;
    @Bind(R.id.lineAnim)
    LinearLayout lineAnim;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private LivePlayPresenters livePlayPresenters;

    public static void startLivePlay(Context mContext, String liveUrl, String liveId) {
        Intent intent = new Intent(mContext, LivePlayActivity.class);
        intent.putExtra("liveUrl", liveUrl);
        intent.putExtra("liveId", liveId);
        mContext.startActivity(intent);
    }


    /**
     * Message code that the timer task posts and mHandler turns into a viewer-count request.
     */
    protected static final int RESH_USER_NUM = 0;

    /**
     * A Handler built without a Looper argument uses the looper of the thread that constructs the
     * activity, so the Timer's background ticks reach getLiveNum through it rather than calling it
     * directly.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESH_USER_NUM: {
                    getLiveNum();
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_live_play;
    }

    @Override
    public void initView() {
        livePlayPresenters = new LivePlayPresenters(this);
        ivAnim.setBackgroundResource(R.drawable.live_anim);
        final AnimationDrawable mAnimation = (AnimationDrawable) ivAnim.getBackground();
        // The animation is started inside post, which defers the call until after the current
        // setup work instead of running it while the view is still being prepared.
        ivAnim.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });
    }

    @Override
    public void business() {
        playerVideo.setLive(true);
        playerVideo.setNetChangeListener(true);
        playerVideo.setOnNetChangeListener(this);
        playerVideo.onPrepared(new MDPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        playerVideo.onComplete(new Runnable() {
            @Override
            public void run() {
                // When a live stream reports completion, reshVideo is called on the player instead
                // of leaving it at the end.
                playerVideo.reshVideo();
            }
        });
        playerVideo.onInfo(new MDPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                switch (what) {
                    // 视频开始渲染
                    case 3:
                        // The loading overlay hides once frames appear, and onError below hides it
                        // too, so a failed stream does not leave the overlay showing.
                        lineAnim.setVisibility(View.GONE);
                        break;
                }
            }
        });
        playerVideo.onError(new MDPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
                lineAnim.setVisibility(View.GONE);
            }
        });
        playerVideo.setShowTopControl(false);
        // Playback uses the liveUrl extra, and if the extra is missing getStringExtra returns
        // null, which is passed straight to play.
        playerVideo.play(getIntent().getStringExtra("liveUrl"));
        playerVideo.setScaleType("fitXY");
        // One immediate count request is made here, because the first timer tick only comes after
        // a one-second delay.
        getLiveNum();
        startTimeTask();
    }

    @Override
    public void getLiveNum() {
        livePlayPresenters.getLiveNum(getIntent().getStringExtra("liveId"));
    }

    @Override
    public void success(int num) {
        tvUserNumber.setText(String.valueOf(num));
    }

    @Override
    public void failed(String msg) {
        // A failed count request shows 0 instead of keeping the previous number.
        tvUserNumber.setText(String.valueOf(0));
    }

    @Override
    public void exitWatchLive() {
        finish();
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked() {
        // The presenter receives this activity and the liveId, and the screen stays open until the
        // presenter calls exitWatchLive.
        livePlayPresenters.exitWatchLive(this, getIntent().getStringExtra("liveId"));
    }


    /**
     * Any earlier timer and task are cancelled before new ones are made, so calling this twice
     * does not leave two pollers running. The first tick comes after 1000 ms and the rest every
     * 10000 ms, that is at 1 s, 11 s, 21 s and so on.
     */
    private void startTimeTask() {

        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(RESH_USER_NUM);
            }
        };
        mTimer.schedule(mTimerTask, 1000, 10000);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback while the screen is hidden, and onResume starts it again.
        if (playerVideo != null) {
            playerVideo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playerVideo != null) {
            playerVideo.start();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cancelling the timer here stops further ticks from posting to mHandler after the
        // activity is torn down.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        if (null != mTimerTask) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (playerVideo != null) {
            playerVideo.onDestroy();
        }
    }

    /**
     * Network-change callbacks are registered in business, but all four take no action.
     */
    @Override
    public void onWifi() {

    }

    @Override
    public void onMobile() {

    }

    @Override
    public void onDisConnect() {

    }

    @Override
    public void onNoAvailable() {

    }

    @Override
    public void onBackPressed() {
        // Here the exit request is sent after the default back handling, whereas the close button
        // leaves closing to the presenter's exitWatchLive callback.
        super.onBackPressed();
        livePlayPresenters.exitWatchLive(this, getIntent().getStringExtra("liveId"));
    }
}
