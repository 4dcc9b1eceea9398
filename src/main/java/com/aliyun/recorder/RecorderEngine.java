/*
 * Drives one native recorder handle together with a NativeAudio source, an AudioRecorder pipeline,
 * an optional music player and a ClipSession. start checks the license and starts the audio
 * pipeline with a RecorderListener. startRecording then sets codec, gop, quality and rotation,
 * prepares a timestamped mp4 and starts the native recorder. The state field becomes 1003 in
 * start, 1001 once recording runs, and 1002 after a stop during start or a failed prepare;
 * stopRecording reads it to defer a stop. stitchAll and stitchVideos join clip files into one
 * output, dubbing in music when a music path is present.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.aliyun.common.license.LicenseImpl;
import com.aliyun.common.logger.Logger;
import com.aliyun.media.audio.AudioRecorder;
import com.aliyun.media.audio.Transcoder;
import com.aliyun.media.recorder.RecorderCallback;
import com.aliyun.struct.common.AliyunEncodeMode;
import com.aliyun.struct.common.VideoQuality;
import com.duanqu.qupai.audio.NativeAudio;
import com.duanqu.qupai.audio.NativeAudioPlayer;
import com.duanqu.qupai.audio.NativeVideoDub;
import com.qu.mp4saver.NativeRecorder;
import com.qu.mp4saver.NativeVideoStitch;
import com.qu.preview.NativePreview;
import com.solvaza.NativeStruct;

import java.io.File;

class RecorderEngine {

    /**
     * Scratch file on the external storage root for transcoded music. stitchVideos deletes it
     * after each dubbing pass.
     */
    private static final String MUSIC_TEMP_PATH = Environment.getExternalStorageDirectory() + File.separator +
            "music_temp";
    boolean recording = true;
    /**
     * Declared volatile so a value written by start or startRecording is seen by the thread that
     * calls stopRecording.
     */
    volatile int state;
    ClipSession clipManager;
    Handler mainHandler;
    String outputPath;
    // Record parameters.
    private String outputBase;
    private int outputWidth, outputHeight;
    VideoQuality quality = VideoQuality.HD;
    private NativeStruct.QuQualityValue nativeQuality = NativeStruct.QuQualityValue.High;
    private AliyunEncodeMode encodeMode = AliyunEncodeMode.HardwareEncode;
    private AudioRecorder audioPipeline = new AudioRecorder();
    // Music clip parameters.
    private Transcoder musicCopier = new Transcoder();
    private String musicPath;
    private long musicStartTime, musicEndTime;
    private boolean musicLoop;
    private int musicTrackId;
    NativeAudioPlayer musicPlayer;

    /**
     * 5 * 25 = 125 unless setGopSize runs. It is passed unchanged as the native gop size key.
     */
    int gopSize = 5 * 25;

    long timeOffset;

    NativeAudio audio;
    RecorderCallback listener;
    long recorderHandle;
    private NativeRecorder.CallBack recorderCallback;
    private Integer pendingState; // 2001 when a stop was requested while the recording was starting
    /**
     * 1 means normal speed. The value goes as-is to the preview rate and the pipeline sound's
     * tempo but is inverted for music, so 2 gives a music tempo of 0.5.
     */
    private float playbackSpeed = 1;
    private long videoSource;

    private int rotation = 0;  //角度
    LicenseImpl license;

    /**
     * The callback wrapper must exist before initRecorder, which registers it with the new native
     * handle. The license check runs only after the recorder is built.
     */
    public RecorderEngine(Context context) {
        mainHandler = new Handler(Looper.getMainLooper());
        clipManager = new ClipSession(context);
        recorderCallback = new RecorderWrapper(this);
        initRecorder();
        license = LicenseImpl.getInstance(context.getApplicationContext());
        license.checkLicense(context.getApplicationContext());
    }

    public void setOutputBase(String outputBase) {
        this.outputBase = outputBase;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public interface ProgressCallback {
        void onProgress(long timestamp);
    }

    ProgressCallback progressCallback;

    public void setProgressCallback(ProgressCallback callback) {
        progressCallback = callback;
    }

    /**
     * A quality outside the six cases leaves nativeQuality as it was, while the quality field is
     * still updated.
     */
    public void setQuality(VideoQuality quality) {
        this.quality = quality;
        switch (quality) {
            case SSD:
                nativeQuality = NativeStruct.QuQualityValue.Super;
                break;
            case HD:
                nativeQuality = NativeStruct.QuQualityValue.High;
                break;
            case SD:
                nativeQuality = NativeStruct.QuQualityValue.Meidan;
                break;
            case LD:
                nativeQuality = NativeStruct.QuQualityValue.Low;
                break;
            case PD:
                nativeQuality = NativeStruct.QuQualityValue.Poor;
                break;
            case EPD:
                nativeQuality = NativeStruct.QuQualityValue.ExtraPoor;
                break;
        }
    }

    public void setEncodeMode(AliyunEncodeMode encodeMode) {
        this.encodeMode = encodeMode;
    }

    public void setGopSize(int gopSize) {
        this.gopSize = gopSize;
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Builds a fresh native recorder and registers the Java callback. It wires NativeAudio's input
     * in as the audio source, sets max frame diff to 0, hands the audio to the pipeline and inits
     * it. The failure path of startRecording calls it again after releasing the old handle.
     */
    private void initRecorder() {
        recorderHandle = NativeRecorder.init();
        NativeRecorder.setCallBack(recorderHandle, recorderCallback);
        audio = new NativeAudio();
        audio.setCallback(new AudioErrorForwarder(this));
        NativeRecorder.setMaxFrameDiff(recorderHandle, 0);
        NativeRecorder.aSource(recorderHandle, audio.getInputHandler());
        audioPipeline.setNativeAudio(audio);
        audio.init();
    }

    public void setListener(RecorderCallback listener) {
        this.listener = listener;
    }

    /**
     * The handle is kept so a rebuilt recorder can be reattached and so startRecording can set the
     * preview rate on it.
     */
    public void setVideoSource(long nativeHandler) {
        videoSource = nativeHandler;
        NativeRecorder.vSource(recorderHandle, nativeHandler);
    }

    /**
     * On license failure the listener, which must be set, receives -1001 and the state is left
     * alone. Otherwise the state becomes 1003 before the pipeline starts.
     */
    public void start() {
        if (!license.isLicenseCompletion()) {
            Logger.getDefaultLogger().e("ERROR_LICENSE_FAILED");
            listener.onError(-1001);
        } else {
            state = 1003;
            audioPipeline.start(new RecorderListener(this));
        }
    }

    final void startRecording() {
        // An encode mode outside these two cases sets neither codec param here.
        switch (encodeMode) {
            case HardwareEncode:
                NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.AudioCodecIdKey.getValue(), NativeStruct
                        .QuAudioCodecIdValue.HardwareAAC.getValue());
                NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.VideoCodecIdKey.getValue(), NativeStruct
                        .QuVideoCodecIdValue.AlivcH264Codec.getValue());
                break;
            case SortEncode:
                NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.AudioCodecIdKey.getValue(), NativeStruct
                        .QuAudioCodecIdValue.SoftAAC.getValue());
                NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.VideoCodecIdKey.getValue(), NativeStruct
                        .QuVideoCodecIdValue.SoftH264Codec.getValue());
                break;
        }
        NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.VideoGopSizeKey.getValue(), gopSize);
        NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.VideoQualityKey.getValue(), nativeQuality
                .getValue());
        NativeRecorder.setParam(recorderHandle, NativeStruct.QuRecorderKey.VideoRotateKey.getValue(), rotation);

        // Every ".mp4" in the base is removed before the suffix is added, so each clip gets its
        // own file. For example, base /a/out.mp4 at time 123 gives /a/out_123.mp4.
        outputPath = outputBase.replace(".mp4", "") + "_" + System.currentTimeMillis() + ".mp4";
        int result = NativeRecorder.prepareVideo(recorderHandle, outputWidth, outputHeight, outputPath);
        NativePreview.setRate(videoSource, playbackSpeed);
        // Without music the pipeline's sound is retimed by playbackSpeed. With music, a new player
        // is given the session's current duration along with the music range and loop flag.
        if (musicPath == null || musicPath.isEmpty()) {
            audio.setTempo(audioPipeline.getSoundId(), playbackSpeed);
        } else {
            musicPlayer = new NativeAudioPlayer();
            musicPlayer.setCallback(new AudioPlayerErrorForwarder(this));
            musicTrackId = musicPlayer.addSource(musicPath, clipManager.getCurrentDuration(), musicStartTime, musicEndTime,
                    musicLoop);
            musicPlayer.init();
            musicPlayer.setTempo(musicTrackId, 1f / playbackSpeed);
        }
        // Timestamps are synced before the native recorder starts, and music playback begins only
        // after it.
        audioPipeline.syncTimestamp();
        NativeRecorder.start(recorderHandle);
        if (musicPlayer != null) {
            musicPlayer.play();
        }
        Log.e("AliyunMediaRecorder", "NativeRecorder.start");
        // A stop that arrived while state was 1003 is carried out here, right after the start:
        // audio pauses, the music player is torn down, the recorder stops and the state becomes
        // 1002.
        if (pendingState != null && pendingState == 2001) {

            audio.pause();

            if (musicPlayer != null) {
                musicPlayer.pause();
                musicPlayer.release();
                musicPlayer.Dispose();
                musicPlayer = null;

            }

            NativeRecorder.stop(recorderHandle);
            Log.e("AliyunMediaRecorder", "NativeRecorder.stop");
            pendingState = null;
            state = 1002;
        } else {
            state = 1001;
            recording = true;
            // A failed prepareVideo releases the native recorder, re-creates it on the same video
            // source and reports -1; the state goes to stopped.
            if (result != 0) {
                NativeRecorder.release(recorderHandle);
                initRecorder();
                setVideoSource(videoSource);
                state = 1002;
                if (listener != null) {
                    listener.onError(-1);
                }
            }
        }
    }

    /**
     * During start, only a pending flag is set, so startRecording stops at once after it starts.
     * Either way the pipeline is stopped with true, where cancelRecording passes false.
     */
    public void stopRecording() {
        if (state == 1003) {
            pendingState = 2001;
        } else {
            pendingState = null;
        }
        audioPipeline.stop(true);
    }


    /**
     * 拼接全部视频
     */
    public int stitchAll() {
        // Clip paths in the order the clips were added, joined into outputBase itself rather than
        // a timestamped name.
        String[] sources = new String[clipManager.getClips().size()];

        for (int i = 0; i < clipManager.getClips().size(); i++) {
            sources[i] = clipManager.getClips().get(i).getPath();
        }


        return stitchVideos(sources, outputBase);


    }

    public void cancelRecording() {
        NativeRecorder.cancel(recorderHandle);
        audioPipeline.stop(false);
    }

    /**
     * Null or empty input returns -1 with no callback. With music, the clips are first joined into
     * outputPath plus "_temp", and a failure there goes to the listener and is returned. The music
     * is then dubbed from the transcoded scratch file starting at 0 if transcoding succeeds, or
     * from the original file and range otherwise. Both temp files are removed afterwards.
     */
    public int stitchVideos(String[] files, String outputPath) {
        if (files == null || files.length == 0) {
            return -1;
        }
        int result = 0;
        if (musicPath == null || musicPath.isEmpty()) {
            result = NativeVideoStitch.stitchVideo(files, outputPath);
        } else {
            result = NativeVideoStitch.stitchVideo(files, outputPath + "_temp");
            if (result != 0) {
                listener.onError(result);
                return result;
            }
            NativeVideoDub nativeVideoDub = new NativeVideoDub();
            nativeVideoDub.setVideoSource(outputPath + "_temp");
            if (musicCopier.transcode(musicPath, MUSIC_TEMP_PATH, musicStartTime, musicEndTime)) {
                nativeVideoDub.setDubSource(MUSIC_TEMP_PATH, 0, musicEndTime, musicLoop);
            } else {
                nativeVideoDub.setDubSource(musicPath, musicStartTime, musicEndTime, musicLoop);
            }

            result = nativeVideoDub.start(outputPath);
            nativeVideoDub.Dispose();

            File file = new File(outputPath + "_temp");

            if (file.exists()) {
                file.delete();
            }

            file = new File(MUSIC_TEMP_PATH);
            if (file.exists()) {
                file.delete();
            }
        }

        // onFinish fires only when the result is 0 and a listener is set.
        if (result == 0 && listener != null) {
            listener.onFinish(outputPath);
        }
        return result;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }


    public ClipSession getClipManager() {
        return clipManager;
    }


    /**
     * Drops the Java callback reference and releases the native recorder, the audio source and the
     * transcoder. The session files are left in place.
     */
    public void release() {
        recorderCallback = null;
        NativeRecorder.release(recorderHandle);

        audio.release();
        audio.Dispose();

        musicCopier.release();
    }
}
