/*
 * Callbacks from AudioPlayManager for one playback: start, stop, completion and elapsed seconds.
 */
package net.belrobex.audiorecord;

import android.net.Uri;

/**
 * 播放过程回调，均在主线程
 */
public interface AudioPlayListener {

    void onStart(Uri uri);

    /** 被 stopPlay 停止或播放出错 */
    void onStop(Uri uri);

    void onComplete(Uri uri);

    /** 已播放的秒数，每秒一次 */
    void onPlaying(int time);
}
