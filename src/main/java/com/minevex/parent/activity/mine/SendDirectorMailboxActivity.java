/*
 * Lets a user compose a message of a chosen type, either as typed text or as a recorded voice
 * clip, and submit it through SendDirectorMailboxPresenter. Taps arrive in onViewClicked, which
 * switches between text and voice modes, clears a recording, opens the type dialog or submits.
 * Recording is driven by holding btnStartRecording, and RecorderUtils callbacks fill voiceFilePath
 * and voiceSecond. Submitting runs checkData, shows progress, then either sends the text directly
 * or uploads the clip first and sends its remote path. The presenter answers through success or
 * failed.
 */
package com.minevex.parent.activity.mine;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.presenters.SendDirectorMailboxPresenter;
import com.minevex.parent.views.SendDirectorMailboxView;
import com.minevex.parent.widget.ShowMsgTypeDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.belrobex.audiorecord.AudioPlayListener;
import net.belrobex.audiorecord.AudioPlayManager;
import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.upload.UploadFileCallback;
import net.belrobex.library.upload.UploadFileUtils;
import net.belrobex.library.utils.KeyBoardUtils;
import net.belrobex.library.widget.custom.MaxLengthEditText;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.mp3.OnRecorderListener;
import net.belrobex.mp3.RecorderUtils;

import rx.functions.Action1;

/**
 * 发送园长信箱
 */
public class SendDirectorMailboxActivity extends BaseActivity implements SendDirectorMailboxView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.btnKeyboard)
    ImageView btnKeyboard;
    @Bind(R.id.btnVoice)
    ImageView btnVoice;
    @Bind(R.id.edContent)
    MaxLengthEditText edContent;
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
     * Created in initView; releaseDirectorMailbox calls it, so initView must have run before any
     * submit.
     */
    private SendDirectorMailboxPresenter sendDirectorMailboxPresenter;

    // 默认键盘输入
    private int selectInputType = 1;

    /**
     * Recording limit, shown in tvMaxTime and compared with the elapsed time the recorder reports
     * in onRecording.
     */
    private int maxTime = 60;

    /**
     * Message type picked in the dialog; -1 means none yet, and checkData refuses any value of 0
     * or below.
     */
    private int selectType = -1;

    /**
     * Local path of the finished recording, set in onFinish; null before the first recording and
     * empty after a delete or mode switch, and checkData treats both as no clip.
     */
    private String voiceFilePath;

    /**
     * Remote path sent to the presenter: the upload_audio_path string plus the URL returned by the
     * upload, or null for a text message.
     */
    private String voicePath;

    /**
     * Length of the kept recording, taken from onFinish; it is sent with the message and is also
     * the starting value of the playback countdown.
     */
    private int voiceSecond = 0;

    /**
     * Time of the last press that actually started recording, used to refuse a new start within
     * 1000 ms.
     */
    private long startTime = 0L;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_send_director_mailbox;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.send_director_mailbox));
        // The counter starts at 0 of 300; the text watcher rewrites it with the same 300 total on
        // every edit.
        tvNumber.setText(getString(R.string.img_position,
                String.valueOf(0), String.valueOf(300)));
        tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.submit);

        // initVoice registers the recorder listener and the hold-to-record touch handler, and both
        // write into the views bound above.
        initVoice();
        sendDirectorMailboxPresenter = new SendDirectorMailboxPresenter(this);
    }

    @Override
    public void business() {
        returnWatcher();
        // Throttling lets at most one play request through every two seconds; RxView.clicks sets
        // btnClickPlay's click listener itself, and onViewClicked has no case for that id.
        RxView.clicks(btnClickPlay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        playVoice();
                    }
                });
    }

    @Override
    public void releaseDirectorMailbox() {
        // In voice mode the text box was cleared when voice was chosen, so the content sent is
        // empty and voicePath carries the clip; in text mode voicePath is null and voiceSecond is
        // 0.
        sendDirectorMailboxPresenter.releaseDirectorMailbox(this, selectType, edContent.getText().toString(), voicePath, voiceSecond);
    }

    @Override
    public void success() {
        // Posts RESH_DIRECTOR_MAILBOX on the event bus before closing, so subscribers to that
        // event learn of the new message.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_DIRECTOR_MAILBOX);
        ToastUtils.showToast(getString(R.string.director_mailbox_success));
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.btnKeyboard, R.id.btnVoice, R.id.btnClickPlay,
            R.id.btnDeleteRecorded, R.id.tvType, R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnKeyboard:
                // 键盘输入
                selectInputType = 1;
                btnKeyboard.setImageResource(R.mipmap.comm_inputtext_sel);
                btnVoice.setImageResource(R.mipmap.comm_inputvoice_no);
                lineKeyboard.setVisibility(View.VISIBLE);
                lineVoice.setVisibility(View.GONE);
                // Leaving voice mode discards any recording: the duration resets, the limit label
                // returns, and the clip file is deleted before its path is blanked.
                voiceSecond = 0;
                tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
                FileManagerUtils.getInstance().delFile(voiceFilePath);
                voiceFilePath = "";
                break;
            case R.id.btnVoice:
                // 语音输入
                selectInputType = 2;
                btnKeyboard.setImageResource(R.mipmap.comm_inputtext_no);
                btnVoice.setImageResource(R.mipmap.comm_inputvoice_sel);
                lineKeyboard.setVisibility(View.GONE);
                lineVoice.setVisibility(View.VISIBLE);
                // Clearing the text fires the watcher, so the counter drops back to 0; the record
                // button is shown and the playback row hidden, so voice mode always opens ready to
                // record.
                edContent.setText("");
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                break;
            case R.id.btnDeleteRecorded:
                // Deleting a clip restores the idle volume icon and the record button, and it
                // discards the file and duration just as leaving voice mode does, while staying in
                // voice mode.
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                voiceSecond = 0;
                tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
                FileManagerUtils.getInstance().delFile(voiceFilePath);
                voiceFilePath = "";
                break;
            case R.id.tvType:
                showSelectType();
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Validation runs before showProgress, so a rejected submit leaves no progress
                // indicator showing.
                if(!checkData()){
                    return;
                }
                showProgress();
                // Text mode clears any stale voice data and submits at once; voice mode must first
                // upload the file, and releaseDirectorMailbox is then called from the upload's
                // success callback.
                if (selectInputType == 1) {
                    voicePath = null;
                    voiceSecond = 0;
                    releaseDirectorMailbox();
                } else {
                    uploadVoice();
                }
                break;
            default:
                break;
        }
    }

    private void playVoice() {
        // Stopping first means a new tap restarts the clip instead of overlapping playback.
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance()
                .startPlay(SendDirectorMailboxActivity.this, Uri.fromFile(new File(voiceFilePath)), new AudioPlayListener() {
                    @Override
                    public void onStart(Uri audioPath) {
                        btnClickPlay.setText(getString(R.string.remain, String.valueOf(voiceSecond)));
                    }

                    @Override
                    public void onStop(Uri audioPath) {
                        btnClickPlay.setText(getString(R.string.click_play));
                    }

                    @Override
                    public void onComplete(Uri audioPath) {
                        btnClickPlay.setText(getString(R.string.click_play));
                    }

                    @Override
                    public void onPlaying(int time) {
                        // Countdown from the recorded duration: with voiceSecond 12 and time 5 the
                        // label reads 7, and at time 12 or later it shows 0 and playback is
                        // stopped explicitly.
                        int remainTime = voiceSecond - time;
                        btnClickPlay.setText(getString(R.string.remain, String.valueOf(remainTime >= 0 ? remainTime : 0)));
                        if (remainTime <= 0) {
                            AudioPlayManager.getInstance().stopPlay();
                        }
                    }
                });
    }

    private void uploadVoice() {
        UploadFileUtils.getInstance().uploadAudio(this, voiceFilePath, new UploadFileCallback() {
            @Override
            public void onProgress(long progress, long total) {
                LogUtils.getInstance().info(progress + " / " + total);
            }

            @Override
            public void onSuccess(String url) {
                // The returned url is appended to the upload_audio_path string to form the path
                // the presenter receives.
                voicePath = getString(R.string.upload_audio_path) + url;
                releaseDirectorMailbox();
            }

            @Override
            public void onFailure() {
                // On upload failure the progress is hidden and the failure shown (the callback
                // comes on the upload's thread); voicePath keeps its previous value.
                hideProgress();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getString(R.string.upload_error));
                    }
                });
            }
        });
    }

    private void showSelectType() {
        // Closes the soft keyboard over edContent before the type dialog appears.
        KeyBoardUtils.getInstance().closeKeyboard(this, edContent);
        ShowMsgTypeDialog showMsgTypeDialog = new ShowMsgTypeDialog(this);
        showMsgTypeDialog.showSelectMsg(new ShowMsgTypeDialog.OnSelectMsgListener() {
            @Override
            public void onSelectClick(int type, String msg) {
                // The numeric type, checked by checkData, and the label shown in tvType both come
                // from the dialog choice.
                selectType = type;
                tvType.setText(msg);
            }
        });
    }

    private boolean checkData(){
        // The type is checked first, so with no type chosen the user sees only that prompt,
        // whatever the input mode.
        if(selectType <= 0){
            ToastUtils.showToast(getString(R.string.please_select_type));
            return false;
        }
        if(selectInputType == 1){
            // The test uses the untrimmed text, so it passes whenever any character, including a
            // space, is present.
            if(TextUtils.isEmpty(edContent.getText().toString())){
                ToastUtils.showToast(getString(R.string.please_input_content));
                return false;
            }
        }else{
            // In voice mode a clip counts as present only while voiceFilePath is non-empty;
            // onFinish sets it, and a delete or mode switch clears it.
            if(TextUtils.isEmpty(voiceFilePath)){
                ToastUtils.showToast(getString(R.string.please_voice));
                return false;
            }
        }
       return true;
    }

    private void returnWatcher(){
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts trimmed characters: typing "  hi " shows 2 of 300.
                tvNumber.setText(getString(R.string.img_position,
                        String.valueOf(s.toString().trim().length()), String.valueOf(300)));
            }
        });
    }

    private void initVoice() {
        // Recordings are written under the audio folder from FileManagerUtils; the listener below
        // updates the recording UI and stores the result.
        RecorderUtils.getInstance().initRecorder(FileManagerUtils.getInstance().getAudioFolder(), new OnRecorderListener() {
            @Override
            public void onStartRecord() {
            }

            @Override
            public void onInitialize() {
                tvMaxTime.setText(getString(R.string.recorder_init));
            }

            @Override
            public void onRecording(int time) {
                // With maxTime 60, an elapsed value of 59 shows the stop label and 60 or more
                // brings back the start label; tvMaxTime shows the elapsed value either way.
                if (maxTime - time > 0) {
                    btnStartRecording.setText(getString(R.string.stop_recording));
                } else {
                    btnStartRecording.setText(getString(R.string.start_recording));
                }
                tvMaxTime.setText(getString(R.string.count_down_length, String.valueOf(time)));
            }

            @Override
            public void onFinish(String filePath, int timer) {
                // A positive length keeps the clip: path and duration are stored, and the record
                // button gives way to the play and delete row. A length of 0 or less is refused
                // with a duration toast, and the record button stays.
                if (timer > 0) {
                    voiceSecond = timer;
                    voiceFilePath = filePath;
                    tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(timer)));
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

            @Override
            public void onAudioDBChanged(int voice) {
                // Levels 1 to 8 pick matching volume icons; any other value, such as 0, falls to
                // volume_9, the same icon used as the idle state elsewhere.
                switch (voice) {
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
                // A recording error resets the labels and icon to idle without touching any
                // previously kept clip.
                tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(maxTime)));
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                ToastUtils.showToast(getString(R.string.recorder_error));
                btnStartRecording.setText(getString(R.string.start_recording));
            }

            @Override
            public void onInitError() {
                // An initialisation failure resets the screen the same way but shows the
                // permission message instead.
                tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(maxTime)));
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                ToastUtils.showToast(getString(R.string.recorder_permission));
                btnStartRecording.setText(getString(R.string.start_recording));
            }
        });
        btnStartRecording.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Holding the button records and releasing it stops. A press starts recording only
                // if more than 1000 ms have passed since the last start; for example, a press 800
                // ms after the previous one shows a toast and records nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - startTime > 1000) {
                        startTime = System.currentTimeMillis();
                        RecorderUtils.getInstance().startRecorder();
                    }else{
                        ToastUtils.showToast(getString(R.string.recorder_button_error));
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Release always calls stopRecorder, even when the matching press was refused.
                    RecorderUtils.getInstance().stopRecorder();
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops any recording and playback still running, so neither continues after the screen is
        // destroyed.
        RecorderUtils.getInstance().stopRecorder();
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playback stops when the screen leaves the foreground; a recording in progress is
        // not stopped here.
        AudioPlayManager.getInstance().stopPlay();
    }
}
