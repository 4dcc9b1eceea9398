/*
 * Plays one audio clip at a time through static state shared across the app. play discards any
 * earlier player and listener, then builds a new player and prepares it asynchronously. Once
 * prepared, it starts playback and a one-second Timer. Timer ticks cross to the handler, which
 * reports the position to the current listener in whole seconds. The completion path, the error
 * path, release and releaseActivity each stop the timer.
 */
package net.belrobex.library.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

import net.belrobex.library.log.LogUtils;

public class MediaManager {

    /**
     * Message code for a progress tick; the handler ignores messages with any other code.
     */
    private static final int UPDATE_TIME = 10001;

    /**
     * The shared player. It is set to null by the error path, by releaseActivity, and by release
     * only while it is playing.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * Listener of the most recent play call; a later play replaces it, so earlier callers stop
     * hearing events.
     */
    private static OnPlayListener onPlayListener;
    /**
     * Timer and task are created together in startTimer and cleared together in stopTimer.
     */
    private static Timer timer;
    private static TimerTask timerTask;

    /**
     * Progress ticks come from a Timer thread and are forwarded here to call onPlaying on the
     * handler's thread.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_TIME && onPlayListener != null) {
                // Position is reported in whole seconds, taken from getCurrentPosition.
                onPlayListener.onPlaying(getCurrentPosition());
            }
        }
    };

    public static void play(String filePath, OnPlayListener playListener) {
        try {
            // Stops any earlier clip first, which may fire onStop on the old listener before the
            // new one is set; a finished or still-preparing player, which release keeps, is freed.
            release();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // Set before the player exists, so every later event, including a failure in the catch
            // below, reaches the new listener.
            onPlayListener = playListener;
            if (onPlayListener != null) {
                // Fires synchronously, before preparation starts.
                onPlayListener.onLoading();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (onPlayListener != null) {
                        onPlayListener.onStop();
                    }
                    // After completion the player is no longer playing, so release only stops the
                    // timer. The finished player stays in the field until the next play or
                    // releaseActivity frees it.
                    release();
                }
            });
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            // Returns at once; playback starts later, in onPrepared.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mp.stop();
                    mp.release();
                    if (onPlayListener != null) {
                        onPlayListener.onError();
                    }
                    stopTimer();
                    // Clears the shared field so later calls treat playback as idle. The player
                    // itself was already released just above.
                    mediaPlayer = null;
                    return false;
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp.isPlaying()) {
                        release();
                        mp.stop();
                    } else {
                        // Timer starts just before playback, so the first onPlaying comes about
                        // one second in.
                        startTimer();
                        mp.start();
                        if (onPlayListener != null) {
                            onPlayListener.onPlay();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures from setup calls such as setDataSource, for example an unreadable
            // path.
            if (onPlayListener != null) {
                onPlayListener.onError();
            }
        }
    }

    public static int getCurrentPosition() {
        int time = 0;
        if (mediaPlayer != null) {
            // Integer division truncates milliseconds to seconds: 2999 ms gives 2.
            time = mediaPlayer.getCurrentPosition() / 1000;
        }
        return time;
    }

    /**
     * Only a player that is currently playing is stopped and released. A preparing or completed
     * player is left in place, but the timer is always stopped.
     */
    public static void release() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtils.getInstance().info("release");
            mediaPlayer.stop();
            mediaPlayer.release();
            if (onPlayListener != null) {
                onPlayListener.onStop();
            }
            mediaPlayer = null;
        }
        stopTimer();
    }

    /**
     * Unlike release, stops and frees any non-null player whatever its state, then notifies
     * onStop.
     */
    public static void releaseActivity() {
        if (mediaPlayer != null) {
            LogUtils.getInstance().info("release");
            mediaPlayer.stop();
            mediaPlayer.release();
            if (onPlayListener != null) {
                onPlayListener.onStop();
            }
            mediaPlayer = null;
        }
        stopTimer();
    }

    private static void startTimer() {
        // Clearing first ensures at most one timer ticks at a time.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(UPDATE_TIME);
            }
        };
        // First tick after 1000 ms, then one every 1000 ms.
        timer.schedule(timerTask, 1000, 1000);
    }

    private static void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot schedule again, so the field is cleared and startTimer
            // builds a fresh one.
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Lifecycle callbacks for a clip; onPlaying receives the elapsed time in whole seconds.
     */
    public interface OnPlayListener {

        void onLoading();

        void onPlay();

        void onPlaying(int time);

        void onStop();

        void onError();
    }
}
