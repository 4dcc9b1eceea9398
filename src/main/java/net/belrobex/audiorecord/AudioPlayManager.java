/*
 * Plays one audio Uri at a time through a single shared MediaPlayer. startPlay ends any current
 * playback and prepares the new source asynchronously. Once prepared, the player starts, reports
 * onStart and begins a one-second ticker on the main looper. Completion releases the player and
 * reports onComplete. Errors and setup failures go through stopPlay, which releases the player and
 * reports onStop.
 */
package net.belrobex.audiorecord;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 播放本地文件或网络地址的音频，同一时间只播放一个
 */
public class AudioPlayManager {
    private static AudioPlayManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private AudioPlayListener listener;
    private Uri uri;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Rescheduling before reporting keeps a tick every 1000 ms until release removes the
            // callback; 2500 ms played reports 2.
            handler.postDelayed(this, 1000);
            listener.onPlaying(mediaPlayer.getCurrentPosition() / 1000);
        }
    };

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayManager.class) {
                if (instance == null) {
                    instance = new AudioPlayManager();
                }
            }
        }
        return instance;
    }

    public void startPlay(Context context, final Uri uri, final AudioPlayListener listener) {
        // Stopping first sends onStop to the previous listener before uri and listener are
        // overwritten.
        stopPlay();
        this.uri = uri;
        this.listener = listener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                listener.onStart(uri);
                handler.postDelayed(ticker, 1000);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing first leaves mediaPlayer null, so a finished track gets onComplete but
                // never onStop.
                release();
                listener.onComplete(uri);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopPlay();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopPlay();
        }
    }

    /**
     * 停止当前播放并通知 onStop，没有播放时不做任何事
     */
    public void stopPlay() {
        if (mediaPlayer != null) {
            release();
            listener.onStop(uri);
        }
    }

    private void release() {
        handler.removeCallbacks(ticker);
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
