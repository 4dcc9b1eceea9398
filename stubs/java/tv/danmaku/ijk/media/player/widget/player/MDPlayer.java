// Stand-in for the ijkplayer video widget tv.danmaku.ijk.media.player.widget.player.MDPlayer: plays nothing but keeps its state.
package tv.danmaku.ijk.media.player.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MDPlayer extends FrameLayout {
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_PLAYING = 2;
    public static final int STATUS_PAUSE = 3;
    public static final int STATUS_COMPLETED = 4;
    /** ijkplayer's MEDIA_INFO_VIDEO_RENDERING_START */
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    private String url;
    private int status = STATUS_IDLE;
    private boolean pausedByHost;
    private boolean live;
    private boolean showTopControl = true;
    private boolean supportGesture = true;
    private boolean showFullscreen = true;
    private boolean fullScreenOnly;
    private boolean netChangeListener;
    private String scaleType;
    private OnNetChangeListener onNetChangeListener;
    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnErrorListener onErrorListener;
    private Runnable onCompleteListener;
    private View.OnClickListener magnifyOnClickListener;
    private TextView magnify;

    public MDPlayer(Context context) {
        super(context);
    }

    public MDPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the url from the beginning; prepared and rendering-start are reported on the next loop.
     */
    public void play(String url) {
        this.url = url;
        status = STATUS_PLAYING;
        // Unlike a real player, nothing is loaded, decoded or drawn. Prepared and rendering start
        // are reported one loop later for any url, even a null or bad one, and the error and
        // completion listeners are never called by this stub.
        post(new Runnable() {
            @Override
            public void run() {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            }
        });
    }

    /** Plays the current url again. */
    public void reshVideo() {
        play(url);
    }

    public void start() {
        if (status == STATUS_PAUSE) {
            status = STATUS_PLAYING;
        }
    }

    public void pause() {
        if (status == STATUS_PLAYING) {
            status = STATUS_PAUSE;
        }
    }

    public void stop() {
        status = STATUS_IDLE;
    }

    public void stopPlayVideo() {
        stop();
    }

    public void release() {
        status = STATUS_IDLE;
    }

    public boolean isPlaying() {
        return status == STATUS_PLAYING;
    }

    public int getVideoStatus() {
        return status;
    }

    /** Host paused: playback pauses and resumes with onResume. */
    public void onPause() {
        pausedByHost = status == STATUS_PLAYING;
        pause();
    }

    public void onResume() {
        if (pausedByHost) {
            pausedByHost = false;
            start();
        }
    }

    public void onDestroy() {
        stop();
    }

    /** Shows the child view with this id (one of the player's own controls). */
    public void showView(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /**
     * This flag, and the scale type, live, full-screen-only, gesture and net-change settings, are
     * only stored in this stub; nothing here reads them or changes playback because of them.
     */
    public MDPlayer setShowTopControl(boolean show) {
        showTopControl = show;
        return this;
    }

    public MDPlayer setSupportGesture(boolean support) {
        supportGesture = support;
        return this;
    }

    /** Shows the fullscreen (magnify) button; its tap goes to the magnify listener. */
    public void showFullscreen() {
        showFullscreen = true;
        if (magnify == null) {
            magnify = new TextView(getContext());
            magnify.setText("全屏");
            magnify.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (magnifyOnClickListener != null) {
                        magnifyOnClickListener.onClick(v);
                    }
                }
            });
            addView(magnify, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        magnify.setVisibility(VISIBLE);
    }

    /** Hides the fullscreen (magnify) button. */
    public void hindFullscreen() {
        showFullscreen = false;
        if (magnify != null) {
            magnify.setVisibility(GONE);
        }
    }

    public void setFullScreenOnly(boolean fullScreenOnly) {
        this.fullScreenOnly = fullScreenOnly;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setNetChangeListener(boolean listen) {
        netChangeListener = listen;
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
        onNetChangeListener = listener;
    }

    public void onPrepared(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void onInfo(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void onError(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void onComplete(Runnable callback) {
        onCompleteListener = callback;
    }

    public void setMagnifyOnClickListener(View.OnClickListener listener) {
        magnifyOnClickListener = listener;
    }

    public interface OnNetChangeListener {
        void onWifi();

        void onMobile();

        void onDisConnect();

        void onNoAvailable();
    }

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }
}
