/*
 * Recording screen that drives one Recorder. onCreate turns the passed AliyunSnapVideoParam into
 * MediaInfo and recorder settings, onResume and onPause start and stop the preview, and taps
 * start, stop, delete or finish clips. Recorder callbacks do the rest: onComplete updates the time
 * label and may finish the session, onFinish returns the merged file, and onError cancels with the
 * code. The recording flag is set on start and cleared in onComplete or onError, and it keeps
 * delete and complete locked while a clip runs.
 */
package com.aliyun.demo.recorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.media.recorder.ClipManager;
import com.aliyun.media.recorder.Recorder;
import com.aliyun.media.recorder.RecorderCallback;
import com.aliyun.recorder.RecorderProvider;
import com.aliyun.struct.recorder.MediaInfo;
import com.aliyun.struct.snap.AliyunSnapVideoParam;
import com.minevex.parent.R;

import java.io.File;

/**
 * 录制页面：预览、分段录制、回删、完成。完成时以 RESULT_OK 返回合成的视频路径；录制出错（如授权失败
 * -1001）时以 RESULT_CANCELED 返回错误码 ERROR_CODE。
 */
public class AliyunVideoRecorder extends Activity implements View.OnClickListener, RecorderCallback {
    public static final String VIDEO_PARAM = "video_param";
    public static final String RESULT_TYPE = "result_type";
    public static final String OUTPUT_PATH = "output_path";
    public static final String ERROR_CODE = "error_code";
    /**
     * Placed under RESULT_TYPE in the success result, next to OUTPUT_PATH.
     */
    public static final int RESULT_TYPE_RECORD = 4002;

    /** 分辨率模式 0-3 对应的视频宽 */
    private static final int[] RESOLUTION_WIDTHS = {360, 480, 540, 720};
    private static final int FRAME_RATE = 25;

    private AliyunSnapVideoParam param;
    private Recorder recorder;
    private ClipManager clipManager;
    private Button recordButton;
    private TextView durationText;
    /**
     * Set before startRecording and cleared only in onComplete or onError, so calling
     * stopRecording alone does not clear it.
     */
    private boolean recording;

    /**
     * Launching through here puts VIDEO_PARAM into the intent, and onCreate reads it without a
     * null check.
     */
    public static void startRecordForResult(Activity activity, int requestCode, AliyunSnapVideoParam param) {
        Intent intent = new Intent(activity, AliyunVideoRecorder.class);
        intent.putExtra(VIDEO_PARAM, param);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aliyun_video_recorder);
        param = (AliyunSnapVideoParam) getIntent().getSerializableExtra(VIDEO_PARAM);
        recordButton = (Button) findViewById(R.id.aliyun_record);
        durationText = (TextView) findViewById(R.id.aliyun_duration);
        recordButton.setOnClickListener(this);
        findViewById(R.id.aliyun_delete).setOnClickListener(this);
        findViewById(R.id.aliyun_complete).setOnClickListener(this);

        // resolutionMode indexes the width table and must be 0-3; any other value throws
        // ArrayIndexOutOfBoundsException.
        int width = RESOLUTION_WIDTHS[param.getResolutionMode()];
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setFps(FRAME_RATE);
        mediaInfo.setVideoWidth(width);
        // Height follows ratioMode: 1 gives a square, 2 gives width*16/9, and anything else gives
        // width*4/3. For resolution 2 (width 540) that is 540, 960 or 720, and integer division
        // floors 480*16/9 to 853.
        mediaInfo.setVideoHeight(param.getRatioMode() == 1 ? width
                : param.getRatioMode() == 2 ? width * 16 / 9 : width * 4 / 3);
        mediaInfo.setHWAutoSize(true);

        recorder = RecorderProvider.getRecorderInstance(this);
        recorder.setDisplayView((GLSurfaceView) findViewById(R.id.aliyun_preview));
        recorder.setMediaInfo(mediaInfo);
        // A fresh file name from the current time, in the cache directory, so each screen instance
        // writes its own output.
        recorder.setOutputPath(new File(getCacheDir(), System.currentTimeMillis() + ".mp4").getPath());
        recorder.setVideoQuality(param.getVideoQuality());
        recorder.setCameraType(param.getCameraType());
        recorder.setFlashMode(param.getFlashType());
        recorder.setBeautyEnabled(param.getBeautyStatus());
        recorder.setGop(param.getGop());
        recorder.setBeautyLevel(param.getBeautyLevel());
        recorder.setRecordCallback(this);
        clipManager = recorder.getClipManager();
        clipManager.setMaxDuration(param.getMaxDuration());
        showDuration(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        recorder.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops a running clip before stopping the preview; the recording flag itself is cleared
        // later, by onComplete.
        if (recording) {
            recorder.stopRecording();
        }
        recorder.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 最后一个使用者放手时释放相机、渲染和录制引擎
        RecorderProvider.destroyRecorderInstance();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.aliyun_record) {
            if (recording) {
                // Stopping does not clear the recording flag here; onComplete does that and also
                // resets the button text.
                recorder.stopRecording();
            } else if (clipManager.getCurrentDuration() < param.getMaxDuration()) {
                // Reached only while the recorded total is below maxDuration; at or past it, the
                // tap is ignored.
                recording = true;
                recordButton.setText(R.string.aliyun_stop);
                // 检查授权后开始录一段，失败时回调 onError
                recorder.startRecording();
            }
        } else if (recording) {
            // While a clip runs, every button except record is ignored.
            return;
        } else if (id == R.id.aliyun_delete) {
            recorder.deleteLastPart();
            showDuration(clipManager.getCurrentDuration());
        } else if (id == R.id.aliyun_complete) {
            finishRecording();
        }
    }

    /**
     * 已录时长不足最小时长时只提示
     */
    private void finishRecording() {
        if (clipManager.getCurrentDuration() < param.getMinDuration()) {
            Toast.makeText(this, R.string.aliyun_too_short, Toast.LENGTH_SHORT).show();
            return;
        }
        // 合成全部片段，成功时回调 onFinish
        int result = recorder.finishRecording();
        // A non-zero return is treated as an error code and ends the screen through onError.
        if (result != 0) {
            onError(result);
        }
    }

    private void showDuration(long millis) {
        // Milliseconds become seconds as a float: 2500 shows as 2.5.
        durationText.setText(getString(R.string.aliyun_duration, millis / 1000f));
    }

    @Override
    public void onComplete(boolean result, long endTime) {
        recording = false;
        recordButton.setText(R.string.aliyun_record);
        showDuration(clipManager.getCurrentDuration());
        // Finishes on its own after a valid clip when needClip is false, or when the total has
        // reached maxDuration. With needClip true and a maximum of 15000, it finishes at 15000 but
        // not at 9000, and finishRecording still enforces minDuration.
        if (result && (!param.isNeedClip() || clipManager.getCurrentDuration() >= param.getMaxDuration())) {
            finishRecording();
        }
    }

    @Override
    public void onProgress(long timestamp) {
        // The value is shown as it is, with no offset added.
        showDuration(timestamp);
    }

    @Override
    public void onError(final int code) {
        // Work goes through runOnUiThread, which runs it at once when already on the UI thread, as
        // it is when finishRecording calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recording = false;
                setResult(RESULT_CANCELED, new Intent().putExtra(ERROR_CODE, code));
                finish();
            }
        });
    }

    @Override
    public void onFinish(String path) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_TYPE, RESULT_TYPE_RECORD).putExtra(OUTPUT_PATH, path));
        finish();
    }

    @Override
    public void onMaxDuration() {
        // 引擎已自行停止本段，随后的 onComplete 完成录制
    }

    @Override
    public void onInitReady() {
        // 预览就绪，无需处理
    }

    @Override
    public void onDrawReady() {
        // 首帧绘制，无需处理
    }

    @Override
    public void onPictureBack(Bitmap bitmap) {
        // 本页面不抓拍
    }

    @Override
    public void onPictureDataBack(byte[] data) {
        // 本页面不抓拍
    }
}
