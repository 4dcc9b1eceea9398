/*
 * Screen for posting a comment either as typed text or as a recorded voice clip, submitted through
 * CommentsReleasePresenters. The two input modes share selectInputType, voiceFilePath, voiceSecond
 * and voicePath. Recording callbacks fill in the local path and length, and the submit button
 * validates with checkData. Voice mode uploads the file first, and the upload callback builds
 * voicePath before submitComments runs. The presenter answers through success, which posts a
 * refresh event and closes the screen, or through failed. Recording and playback use the shared
 * RecorderUtils and AudioPlayManager instances and are stopped on pause or destroy.
 */
package com.minevex.parent.activity.school;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.presenters.CommentsReleasePresenters;
import com.minevex.parent.views.CommentsReleaseView;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.belrobex.audiorecord.AudioPlayListener;
import net.belrobex.audiorecord.AudioPlayManager;
import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.upload.UploadFileCallback;
import net.belrobex.library.upload.UploadFileUtils;
import net.belrobex.library.utils.KeyBoardUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.mp3.OnRecorderListener;
import net.belrobex.mp3.RecorderUtils;

import rx.functions.Action1;

/**
 * 评论发表
 */
public class CommentsReleaseActivity extends BaseActivity implements CommentsReleaseView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.btnKeyboard)
    ImageView btnKeyboard;
    @Bind(R.id.btnVoice)
    ImageView btnVoice;
    @Bind(R.id.edContent)
    EditText edContent;
    @Bind(R.id.tvNumber)
    TextView tvNumber;
    @Bind(R.id.lineKeyboard)
    LinearLayout lineKeyboard;
    @Bind(R.id.ivVolume)
    ImageView ivVolume;
    @Bind(R.id.tvMaxTime)
    TextView tvMaxTime;
    @Bind(R.id.btnStartRecording)
    Button btnStartRecording;
    @Bind(R.id.btnClickPlay)
    TextView btnClickPlay;
    @Bind(R.id.btnDeleteRecorded)
    TextView btnDeleteRecorded;
    @Bind(R.id.linePayAudio)
    LinearLayout linePayAudio;
    @Bind(R.id.lineVoice)
    LinearLayout lineVoice;
    /**
     * Created at the end of initView; submitComments uses it, so initView must run before any
     * submit.
     */
    private CommentsReleasePresenters commentsReleasePresenters;
    //录音时长  s
    private int maxTime = 60;
    //输入方式  1.键盘  2.语音
    private int selectInputType = 1;
    //语音文件路径
    private String voiceFilePath;
    /**
     * Length in seconds of the current recording. onFinish sets it only when the recorder reports
     * more than zero seconds. It is reset to 0 on delete, on the switch to keyboard and on a
     * text-only submit. It is sent with the comment and drives the playback countdown.
     */
    private int voiceSecond = 0;
    /**
     * Remote audio path sent to the presenter: the upload_audio_path string prefixed to the URL
     * returned by the upload, or null for text comments.
     */
    private String voicePath;
    /**
     * Intent extra key whose value submitComments passes to the presenter as the comment id.
     */
    public final static String COMMENTID = "commentId";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_comments_release;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.comments_release);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.submit);
        // The counter is filled through the img_position format with the current count and 300;
        // this class only displays 300 and enforces no limit on the text.
        tvNumber.setText(getString(R.string.img_position, String.valueOf(0), String.valueOf(300)));
        tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so typing "  ab " shows 2. It also fires when switching
                // to voice clears the text, which resets the count to 0.
                tvNumber.setText(getString(R.string.img_position, String.valueOf(s.toString().trim().length()), String.valueOf(300)));
            }
        });
        commentsReleasePresenters = new CommentsReleasePresenters(this);
    }

    @Override
    public void business() {
        // Registers the recorder callbacks and the record button's touch handling before any
        // recording can start.
        initVoice();
        // throttleFirst passes the first tap in each two-second window and drops the rest: taps at
        // 0 s, 1 s and 2.5 s play only at 0 s and 2.5 s. Each accepted tap restarts playback,
        // because playVoice stops before starting.
        RxView.clicks(btnClickPlay).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                playVoice();
            }
        });
    }

    @Override
    public void submitComments() {
        // Sends the user id from preferences, the COMMENTID extra, the raw text, and the current
        // voicePath and voiceSecond. In voice mode the text is usually empty, because switching to
        // voice clears it.
        commentsReleasePresenters.submitComments(PreferencesUtils.getStringValues(this, "user_id"), getIntent().getStringExtra(COMMENTID), edContent.getText().toString(), voicePath, voiceSecond);
    }

    @Override
    public void success() {
        // The refresh event is posted before finish, so subscribers to RESH_COMMENTS_LIST learn of
        // the new comment.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_COMMENTS_LIST);
        finish();
    }

    @Override
    public void failed(String msg) {
        // Only shows the message; voicePath and the other state are kept as they are.
        ToastUtils.showToast(msg);
    }

    public void uploadVoice() {
        // Uploads the local recording; the callbacks below carry out the rest of the submission.
        UploadFileUtils.getInstance().uploadAudio(this, voiceFilePath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {
            }

            @Override
            public void onSuccess(String fileUrl) {
                // The returned URL is prefixed with the upload_audio_path string before
                // submitting, so the presenter receives the remote path, not the local file.
                voicePath = getString(R.string.upload_audio_path) + fileUrl;
                submitComments();
            }

            @Override
            public void onFailure() {
                // On failure only the progress shown by the submit click is hidden; no message is
                // shown and nothing is submitted.
                hideProgress();
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.btnKeyboard, R.id.btnVoice, R.id.btnDeleteRecorded, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnKeyboard://键盘
                // Switching to keyboard discards any recording. The seconds reset, the label shows
                // the maximum again, and the local file is deleted before its path is cleared.
                selectInputType = 1;
                btnKeyboard.setImageResource(R.mipmap.comm_inputtext_sel);
                btnVoice.setImageResource(R.mipmap.comm_inputvoice_no);
                lineKeyboard.setVisibility(View.VISIBLE);
                lineVoice.setVisibility(View.GONE);
                voiceSecond = 0;
                tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
                FileManagerUtils.getInstance().delFile(voiceFilePath);
                voiceFilePath = "";
                break;
            case R.id.btnVoice://语音
                // Switching to voice closes the keyboard and clears the typed text, which also
                // resets the counter through the TextWatcher. It then shows the record button
                // instead of the playback row.
                selectInputType = 2;
                KeyBoardUtils.getInstance().closeKeyboard(this, edContent);
                btnKeyboard.setImageResource(R.mipmap.comm_inputtext_no);
                btnVoice.setImageResource(R.mipmap.comm_inputvoice_sel);
                lineKeyboard.setVisibility(View.GONE);
                lineVoice.setVisibility(View.VISIBLE);
                edContent.setText("");
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                break;
            case R.id.btnDeleteRecorded://删除录音
                // Playback is stopped before the file it may be reading is deleted.
                AudioPlayManager.getInstance().stopPlay();
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                voiceSecond = 0;
                tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
                FileManagerUtils.getInstance().delFile(voiceFilePath);
                voiceFilePath = "";
                break;
            case R.id.tvRight://完成
                // showProgress runs only after validation passes. In text mode the voice fields
                // are cleared so no earlier recording is sent; in voice mode the submission waits
                // for the upload callback.
                if (checkData()) {
                    showProgress();
                    if (selectInputType == 1) {
                        voicePath = null;
                        voiceSecond = 0;
                        submitComments();
                    } else {
                        uploadVoice();
                    }
                }
                break;
        }
    }

    /**
     * Checks only the active mode. Text mode needs non-empty raw text, where spaces count, unlike
     * the trimmed counter. Voice mode needs a file path, which stays empty until onFinish reports
     * a recording longer than zero seconds.
     */
    private boolean checkData() {
        if (selectInputType == 1) {
            if (TextUtils.isEmpty(edContent.getText().toString())) {
                ToastUtils.showToast(getString(R.string.please_input_content));
                return false;
            }
        } else {
            if (TextUtils.isEmpty(voiceFilePath)) {
                ToastUtils.showToast(getString(R.string.please_voice));
                return false;
            }
        }
        return true;
    }

    /**
     * 录音
     */
    private long startTime = 0;

    /**
     * Points the shared recorder at the audio folder and maps its callbacks onto the time label,
     * volume icon and record button. The touch listener then starts recording on press and stops
     * it on release.
     */
    private void initVoice() {

        RecorderUtils.getInstance().initRecorder(FileManagerUtils.getInstance().getAudioFolder(), new OnRecorderListener() {
            @Override
            public void onStartRecord() {

            }

            //录音初始化成功
            @Override
            public void onInitialize() {
                tvMaxTime.setText(getString(R.string.recorder_init));
            }

            //录音进行中
            @Override
            public void onRecording(int second) {
                // The button label depends on the seconds left: with maxTime 60, second 59 leaves
                // 1 and shows stop_recording, while second 60 leaves 0 and shows start_recording.
                // The activity itself never stops the recorder at maxTime.
                if (maxTime - second > 0) {
                    btnStartRecording.setText(getString(R.string.stop_recording));
                } else {
                    btnStartRecording.setText(getString(R.string.start_recording));
                }
                tvMaxTime.setText(getString(R.string.count_down_length, String.valueOf(second)));
            }

            //录音结束
            @Override
            public void onFinish(String filePath, int second) {
                // Zero seconds counts as too short. Path and length are then not stored, so
                // checkData still rejects a voice submit, and the record button stays visible. A
                // positive length stores both and swaps the record button for the playback row.
                if (second > 0) {
                    voiceSecond = second;
                    voiceFilePath = filePath;
                    tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(second)));
                    ivVolume.setImageResource(R.mipmap.comm_volume_9);
                    btnStartRecording.setText(getString(R.string.start_recording));
                    linePayAudio.setVisibility(View.VISIBLE);
                    btnStartRecording.setVisibility(View.GONE);
                } else {
                    tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(maxTime)));
                    ivVolume.setImageResource(R.mipmap.comm_volume_9);
                    ToastUtils.showToast(getString(R.string.recorder_duration));
                    btnStartRecording.setText(getString(R.string.start_recording));
                }
            }

            //音量大小更改
            @Override
            public void onAudioDBChanged(int DBValue) {
                // Levels 1 to 8 pick the matching icon. Any other value, including 0, negatives or
                // values above 8, falls back to comm_volume_9, the same icon used to reset the
                // indicator elsewhere.
                switch (DBValue) {
                    case 1:
                        ivVolume.setImageResource(R.mipmap.comm_volume_1);
                        break;
                    case 2:
                        ivVolume.setImageResource(R.mipmap.comm_volume_2);
                        break;
                    case 3:
                        ivVolume.setImageResource(R.mipmap.comm_volume_3);
                        break;
                    case 4:
                        ivVolume.setImageResource(R.mipmap.comm_volume_4);
                        break;
                    case 5:
                        ivVolume.setImageResource(R.mipmap.comm_volume_5);
                        break;
                    case 6:
                        ivVolume.setImageResource(R.mipmap.comm_volume_6);
                        break;
                    case 7:
                        ivVolume.setImageResource(R.mipmap.comm_volume_7);
                        break;
                    case 8:
                        ivVolume.setImageResource(R.mipmap.comm_volume_8);
                        break;
                    default:
                        ivVolume.setImageResource(R.mipmap.comm_volume_9);
                        break;
                }
            }

            @Override
            public void onError() {
                // Recording errors and init errors reset the same three widgets and differ only in
                // their toast.
                tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(maxTime)));
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                ToastUtils.showToast(getString(R.string.recorder_error));
                btnStartRecording.setText(getString(R.string.start_recording));
            }

            @Override
            public void onInitError() {
                tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(maxTime)));
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                ToastUtils.showToast(getString(R.string.recorder_permission));
                btnStartRecording.setText(getString(R.string.start_recording));
            }
        });

        btnStartRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // startTime holds when the last accepted recording began and starts at 0, so the
                // first press always passes. A press within 1000 ms of that time shows a toast
                // instead of recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if ((System.currentTimeMillis() - startTime) > 1000) {
                        startTime = System.currentTimeMillis();
                        RecorderUtils.getInstance().startRecorder();
                    } else {
                        ToastUtils.showToast(getString(R.string.recorder_button_error));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Release calls stopRecorder every time, including after a press that was
                    // rejected.
                    RecorderUtils.getInstance().stopRecorder();
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });
    }

    private void playVoice() {
        // Any running playback is stopped first, so each call starts voiceFilePath from the
        // beginning.
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(this, Uri.fromFile(new File(voiceFilePath)), new AudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                btnClickPlay.setText(getString(R.string.remain, String.valueOf
                        (voiceSecond)));
            }

            @Override
            public void onStop(Uri uri) {
                btnClickPlay.setText(getString(R.string.click_play));
            }

            @Override
            public void onComplete(Uri uri) {
                btnClickPlay.setText(getString(R.string.click_play));
            }

            @Override
            public void onPlaying(int currentPosition) {
                // Remaining time is voiceSecond minus the reported position, read as seconds. For
                // a 5-second clip, position 3 shows 2, and position 5 or more shows 0 and stops
                // playback.
                int time = voiceSecond - currentPosition;
                btnClickPlay.setText(getString(R.string.remain, String.valueOf
                        (time >= 0 ? time : 0)));
                if (time <= 0) {
                    AudioPlayManager.getInstance().stopPlay();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops both recording and playback on the shared instances when the screen is destroyed.
        RecorderUtils.getInstance().stopRecorder();
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops only playback; an active recording is left to the release handler and to
        // destroy.
        AudioPlayManager.getInstance().stopPlay();
    }
}
