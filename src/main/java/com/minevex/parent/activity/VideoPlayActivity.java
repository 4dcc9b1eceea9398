/*
 * Plays one video, passed in by URL, full screen and in a loop. The player is set up in initView,
 * started with the URL from the intent, and follows the activity's pause, resume and destroy.
 * Network callbacks are received but do nothing.
 */
package com.minevex.parent.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.minevex.parent.R;

import net.belrobex.library.activity.BaseActivity;

import tv.danmaku.ijk.media.player.widget.player.MDPlayer;

public class VideoPlayActivity extends BaseActivity implements MDPlayer.OnNetChangeListener {

    @Bind(R.id.video)
    MDPlayer video;
    @Bind(R.id.video_screen)
    FrameLayout videoScreen;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_play_video;
    }

    /**
     * The URL goes in the "videoUrl" extra, which initView reads; a missing extra reaches play()
     * as null.
     */
    public static void startVideoPlay(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoUrl", url);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        video.setLive(false); // 普通视频设置false
        video.setNetChangeListener(true); //设置监听手机网络状态
        video.setOnNetChangeListener(this);//实现网络状态接口
        video.onPrepared(new MDPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        }); //监听视频是否已经准备完成开始播放。
        video.onComplete(new Runnable() {
            @Override
            public void run() {
                video.reshVideo(); //循环播放
            }
        });//监听视频是否已经播放完成了。
        video.onInfo(new MDPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {

            }
        }); //对视频文件解码的过程中出现了一些非正常信息状态的监听
        video.onError(new MDPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra) {
            }
        }); //监听视频播放失败的回调
        video.setShowTopControl(false); //不显示顶部控制栏
        video.setFullScreenOnly(true); //只支持全屏
        // Scaling is set after play() is called.
        video.play(getIntent().getStringExtra("videoUrl"));
        video.setScaleType("fitXY"); //填充
    }

    @Override
    public void business() {

    }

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
    public void pause() {
        super.pause();
        // The null check covers the case where the player field is not bound, so the lifecycle
        // call is skipped.
        if (video != null) {
            video.onPause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (video != null) {
            video.onResume();
        }
    }

    @Override
    public void destroy() {
        // The base class is destroyed first, then the player is released.
        super.destroy();
        if (video != null) {
            video.onDestroy();
        }
    }
}
