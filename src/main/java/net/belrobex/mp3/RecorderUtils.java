/*
 * A single shared recorder. initRecorder sets the folder and listener, and it must come first
 * because startRecorder and the ticker call the listener directly. startRecorder opens a
 * MediaRecorder writing AAC audio in an MPEG-4 container and then posts ticker every 200ms on the
 * main looper. Each tick reports level and elapsed seconds and stops recording once 60 seconds are
 * reached. The non-null recorder field marks an active recording, so a second start or a stop with
 * nothing running does nothing.
 */
package net.belrobex.mp3;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 录音到 folder 下的 .mp3 文件（MediaRecorder），最长 60 秒，到时自动结束
 */
public class RecorderUtils {
    private static final int MAX_TIME = 60;
    private static final int TICK = 200;
    private static RecorderUtils instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String folder;
    private OnRecorderListener listener;
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Reposting comes first, so when stopRecorder runs within this tick, its
            // removeCallbacks also cancels the repost and ticking ends.
            handler.postDelayed(this, TICK);
            int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
            // Maps the peak amplitude since the last tick (0 to 32767) to levels 1 through 8; for
            // example, 16384*8/32768+1 gives 5.
            listener.onAudioDBChanged(recorder.getMaxAmplitude() * 8 / 32768 + 1);
            listener.onRecording(time);
            if (time >= MAX_TIME) {
                stopRecorder();
            }
        }
    };

    public static RecorderUtils getInstance() {
        if (instance == null) {
            synchronized (RecorderUtils.class) {
                if (instance == null) {
                    instance = new RecorderUtils();
                }
            }
        }
        return instance;
    }

    public void initRecorder(String folder, OnRecorderListener listener) {
        this.folder = folder;
        this.listener = listener;
    }

    public void startRecorder() {
        if (recorder != null) {
            return;
        }
        listener.onInitialize();
        new File(folder).mkdirs();
        // The name is concatenated without a separator, so folder must end with one for the file
        // to land inside it.
        filePath = folder + System.currentTimeMillis() + ".mp3";
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On any setup failure, the recorder is released and the field is cleared, so a later
            // startRecorder can try again.
            recorder.release();
            recorder = null;
            listener.onInitError();
            return;
        }
        startTime = System.currentTimeMillis();
        listener.onStartRecord();
        handler.postDelayed(ticker, TICK);
    }

    /**
     * 没有在录音时不做任何事
     */
    public void stopRecorder() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(ticker);
        // Whole seconds, truncated, so a recording under one second reports 0.
        int time = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws here when stopped before it has any valid data. The unusable
            // file is deleted and onError is reported instead of onFinish.
            recorder.release();
            recorder = null;
            new File(filePath).delete();
            listener.onError();
            return;
        }
        recorder.release();
        recorder = null;
        listener.onFinish(filePath, Math.min(time, MAX_TIME));
    }
}
