/*
 * Builds and submits a leave request: the user picks start and end dates, gets or chooses a day
 * count, then describes the leave either as text or as a voice recording. Date picks recompute the
 * span through TimeUtils and drive what the day-count field shows and which dialog it opens.
 * Submitting runs checkData, asks for confirmation, then either sends straight away or first
 * uploads the recording and sends from the upload callback. submitLeave gathers the form and
 * stored ids into a map for LeavePresenters, which reports back through success or failed.
 * Recorder and player callbacks share voiceFilePath and voiceSecond with the click handlers.
 */
package com.minevex.parent.activity.school;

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
import com.minevex.parent.presenters.LeavePresenters;
import com.minevex.parent.views.LeaveView;
import com.minevex.parent.widget.SelectLeaveDialog;
import com.minevex.parent.widget.SelectLeaveNumDialog;
import com.minevex.parent.widget.ShowLeaveDateDialog;
import com.minevex.parent.widget.ShowSelfClosingDialog;
import com.jakewharton.rxbinding.view.RxView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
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
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.custom.MaxLengthEditText;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.mp3.OnRecorderListener;
import net.belrobex.mp3.RecorderUtils;

import rx.functions.Action1;

public class LeaveActivity extends BaseActivity implements LeaveView, View.OnTouchListener {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.btnSelectStartDate)
    TextView btnSelectStartDate;
    @Bind(R.id.btnSelectEndDate)
    TextView btnSelectEndDate;
    @Bind(R.id.selectNum)
    TextView selectNum;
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
     * Created in initView with this activity as its view; submitLeave hands it the request map.
     */
    private LeavePresenters leavePresenters;
    /**
     * voiceFilePath is the local file of the finished recording, set in onFinish and emptied when
     * the recording is deleted or the user switches to typing; voicePath is the remote address
     * built after upload and sent as voiceUrl.
     */
    private String voicePath, voiceFilePath;
    /**
     * maxTime is the limit shown in tvMaxTime and compared with the recorder's count in
     * onRecording; selectInputType is 1 for typed text and 2 for voice; voiceSecond is the
     * finished recording's duration, where 0 means there is none to upload.
     */
    private int maxTime = 60, selectInputType = 1, voiceSecond = 0;
    /**
     * Time in milliseconds of the last accepted press on the record button, used to refuse a new
     * start within 1000 ms.
     */
    private long startTime = 0;
    /**
     * selectDayNum holds the span from TimeUtils.getAllDay and picks the count dialog; selectDay
     * remembers the count chosen in the multi-day dialog; selectNumType remembers the choice made
     * in the one-day dialog.
     */
    private int selectDayNum = 0, selectDay = 0, selectNumType = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_leave;
    }

    @Override
    public void initView() {
        leavePresenters = new LeavePresenters(this);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.mine_leave);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.submit);
        // The counter starts at 0; 300 is the figure shown as the limit, and the text watcher
        // below repeats the same literal.
        tvNumber.setText(getString(R.string.img_position, String.valueOf(0), String.valueOf(300)));
        tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
        //解决滑动冲突问题
        edContent.setOnTouchListener(this);
        // Counts the trimmed text, so surrounding spaces are ignored: "  ab " shows 2 against 300.
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvNumber.setText(getString(R.string.img_position, String.valueOf(s.toString().trim().length()), String.valueOf(300)));
            }
        });
    }

    @Override
    public void business() {
        initVoice();
        // throttleFirst passes the first tap and drops any further taps for 3 seconds, so quick
        // repeats do not keep restarting the recording, which playVoice would otherwise stop and
        // replay each time.
        RxView.clicks(btnClickPlay).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                playVoice();
            }
        });
    }

    @OnClick({R.id.btnKeyboard, R.id.btnVoice, R.id.btnClickPlay, R.id.btnDeleteRecorded, R.id.btnSelectStartDate, R.id.btnSelectEndDate, R.id.selectNum, R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnKeyboard:
                // Going back to typing discards the recording and zeroes voiceSecond, so a later
                // submit takes the text path and uploads nothing.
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
            case R.id.btnVoice:
                // Switching to voice empties the text box, so submitLeave then sends no comment
                // field.
                selectInputType = 2;
                KeyBoardUtils.getInstance().closeKeyboard(this, edContent);
                btnKeyboard.setImageResource(R.mipmap.comm_inputtext_no);
                btnVoice.setImageResource(R.mipmap.comm_inputvoice_sel);
                lineKeyboard.setVisibility(View.GONE);
                lineVoice.setVisibility(View.VISIBLE);
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                edContent.setText("");
                break;
            case R.id.btnDeleteRecorded:
                // Playback is stopped before the file is deleted, and voiceSecond returns to 0 so
                // submit no longer tries to upload.
                AudioPlayManager.getInstance().stopPlay();
                ivVolume.setImageResource(R.mipmap.comm_volume_9);
                btnStartRecording.setVisibility(View.VISIBLE);
                linePayAudio.setVisibility(View.GONE);
                voiceSecond = 0;
                tvMaxTime.setText(getString(R.string.max_time_length, String.valueOf(maxTime)));
                FileManagerUtils.getInstance().delFile(voiceFilePath);
                voiceFilePath = "";
                break;
            case R.id.btnSelectStartDate:
                // The dialog opens on the date already shown or, if none, on TimeUtils.getDate;
                // type 1 marks the start date and 2 the end date for showSelectDate.
                showSelectDate(TextUtils.isEmpty(btnSelectStartDate.getText().toString()) ? TimeUtils.getDate() : btnSelectStartDate.getText().toString(), 1);
                break;
            case R.id.btnSelectEndDate:
                showSelectDate(TextUtils.isEmpty(btnSelectEndDate.getText().toString()) ? TimeUtils.getDate() : btnSelectEndDate.getText().toString(), 2);
                break;
            case R.id.selectNum:
                // A span of 0 or less matches neither branch, so tapping the count then does
                // nothing.
                if (selectDayNum > 1) {//大于一天，自定义
                    SelectLeaveNumDialog selectLeaveNumDialog = new SelectLeaveNumDialog(this);
                    selectLeaveNumDialog.showSelect(selectDay, selectDayNum, new SelectLeaveNumDialog.OnSelectLeaveNumListener() {
                        @Override
                        public void onSelectNum(String title) {
                            // selectDay keeps the chosen number so the dialog can be shown with it
                            // next time; the text gets the same suffix showSelectDate appends to
                            // computed spans.
                            selectDay = Integer.valueOf(title);
                            selectNum.setText(title + "天");
                        }
                    });
                } else if (selectDayNum == 1) {//等于一天
                    showSelectLeaveNum();
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                if (checkData()) {
                    ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
                    // The confirmation text uses the dates as reformatted by
                    // TimeUtils.getLeaveDate and the day-count text exactly as shown.
                    String content = getString(R.string.leave_hint, TimeUtils.getLeaveDate(btnSelectStartDate.getText().toString()), TimeUtils.getLeaveDate(btnSelectEndDate.getText().toString()), selectNum.getText().toString());
                    showPromptDialog.showNoImgAndTitlePrompt(content, getString(R.string.cancel), getString(R.string.confirm), false, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {

                        }

                        @Override
                        public void rightClickInterface() {
                            // Progress is shown before either branch; on the upload path only the
                            // failure callback hides it in this class.
                            showProgress();
                            if (selectInputType == 1) {//键盘输入模式下请假
                                // Clearing both voice fields makes submitLeave leave out voiceUrl
                                // and voiceSecond, even if an earlier voice submit had set them.
                                voicePath = null;
                                voiceSecond = 0;
                                submitLeave();
                            } else {//语音输入模式下请假
                                // Voice mode with a finished recording uploads it first;
                                // submitLeave runs from the upload callback once the file URL is
                                // known. Without one, no URL of an earlier upload is sent.
                                if (voiceSecond > 0) {
                                    uploadVoice();
                                } else {
                                    voicePath = null;
                                    submitLeave();
                                }
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * Opens the date dialog, stores the pick as start or end by type and, once both dates exist,
     * recomputes the span and updates the count field.
     */
    private void showSelectDate(String date, final int type) {
        ShowLeaveDateDialog showSelectDateDialog = new ShowLeaveDateDialog(this);
        showSelectDateDialog.showSelectAllDate(date, new ShowLeaveDateDialog.OnSelectDateListener() {
            @Override
            public void onSelectDate(String date) {
                // A date failing TimeUtils.isBeAndGtToDay is refused with a toast and changes no
                // field.
                if (TimeUtils.isBeAndGtToDay(date)) {
                    if (type == 1) {
                        btnSelectStartDate.setText(date);
                        if (!TextUtils.isEmpty(btnSelectEndDate.getText().toString())) {
                            // selectDayNum is stored even when negative, which leaves the count
                            // field's click handler with nothing to open.
                            int day = TimeUtils.getAllDay(date, btnSelectEndDate.getText().toString());
                            selectDayNum = day;
                            // a new span lets the count be chosen again after a wrong end date
                            selectNum.setEnabled(true);
                            // Only a span above 0 between different dates is filled in
                            // automatically, e.g. getAllDay returning 3 shows 3 followed by the
                            // suffix and clears the hint.
                            if (!date.equals(btnSelectEndDate.getText().toString()) && day > 0) {
                                selectNum.setText(day + "天");
                                selectNum.setHint("");
                            } else if (day < 0) {
                                selectNum.setHint("");
                                ToastUtils.showToast(getString(R.string.date_error));
                            } else {
                                selectNum.setHint(R.string.select_leave_day_num);
                                selectNum.setText("");
                                selectNumType = 0;
                            }
                        }
                    } else {
                        btnSelectEndDate.setText(date);
                        if (!TextUtils.isEmpty(btnSelectStartDate.getText().toString())) {
                            // The span is always measured from start to end, whichever of the two
                            // dates was just picked.
                            int day = TimeUtils.getAllDay(btnSelectStartDate.getText().toString(), date);
                            selectDayNum = day;
                            selectNum.setEnabled(true);
                            if (!date.equals(btnSelectStartDate.getText().toString()) && day > 0) {
                                selectNum.setText(day + "天");
                                selectNum.setHint("");
                            } else if (day < 0) {
                                selectNum.setHint("");
                                // A negative span from changing the end date also disables the
                                // count field until a new date gives a new span.
                                selectNum.setEnabled(false);
                                ToastUtils.showToast(getString(R.string.date_error));
                            } else {
                                selectNum.setHint(R.string.select_leave_day_num);
                                selectNum.setText("");
                                selectNumType = 0;
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.select_leave_error));
                }
            }
        });
    }

    /**
     * Opens the one-day dialog with the previous choice and stores the returned title as the
     * displayed count and its type for the next opening.
     */
    private void showSelectLeaveNum() {
        SelectLeaveDialog selectLeaveDialog = new SelectLeaveDialog(this);
        selectLeaveDialog.showSelect(selectNumType, new SelectLeaveDialog.OnSelectLeaveListener() {
            @Override
            public void onSelectLeave(String title, int type) {
                selectNum.setText(title);
                selectNumType = type;
            }
        });
    }

    @Override
    public void submitLeave() {
        Map<String, Object> map = new HashMap<>();
        map.put("start", btnSelectStartDate.getText().toString());
        map.put("end", btnSelectEndDate.getText().toString());
        // dayNum is sent as the displayed text, suffix included, not as a number.
        map.put("dayNum", selectNum.getText().toString());
        // voiceUrl and voiceSecond are sent together only when an upload produced a path.
        if (!TextUtils.isEmpty(voicePath)) {
            map.put("voiceUrl", voicePath);
            map.put("voiceSecond", voiceSecond);
        }
        // The comment check uses the untrimmed text, so text of spaces only is still sent.
        if (!TextUtils.isEmpty(edContent.getText().toString())) {
            map.put("comment", edContent.getText().toString());
        }
        // The student, user and class ids come from stored preferences under these keys, not from
        // the form.
        map.put("studentId", PreferencesUtils.getStringValues(this, "childId"));
        map.put("userId", PreferencesUtils.getStringValues(this, "user_id"));
        map.put("classId", PreferencesUtils.getStringValues(this, "classId"));
        leavePresenters.submitLeave(map);
    }

    @Override
    public void success() {
        ShowSelfClosingDialog showSelfClosingDialog = new ShowSelfClosingDialog(this);
        // The event is sent before finish so screens that list leave requests get it when this one
        // closes.
        showSelfClosingDialog.showClosing(3, R.string.leave_success, new ShowSelfClosingDialog.OnCloseListener() {
            @Override
            public void onClose() {
                EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_LEAVE);
                finish();
            }
        });
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Checks run in order and only the first failing one shows its toast: start date, end date,
     * their order through TimeUtils.isBeAndGtToDay, then the day count.
     */
    private boolean checkData() {
        boolean flag = false;
        if (TextUtils.isEmpty(btnSelectStartDate.getText().toString())) {
            ToastUtils.showToast(getString(R.string.select_start_date));
        } else if (TextUtils.isEmpty(btnSelectEndDate.getText().toString())) {
            ToastUtils.showToast(getString(R.string.select_stop_date));
        } else if (!TimeUtils.isBeAndGtToDay(btnSelectEndDate.getText().toString(), btnSelectStartDate.getText().toString())) {
            ToastUtils.showToast(getString(R.string.select_endTime_error));
        } else if (TextUtils.isEmpty(selectNum.getText().toString())) {
            ToastUtils.showToast(getString(R.string.select_leave_day_num));
        } else {
            flag = true;
        }
        return flag;
    }

    public void uploadVoice() {
        // Uploads the local recording in voiceFilePath; success chains into submitLeave, so upload
        // and submit happen in that order.
        UploadFileUtils.getInstance().uploadAudio(LeaveActivity.this, voiceFilePath, new UploadFileCallback() {
            @Override
            public void onProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String fileUrl) {
                // The stored URL is the upload_audio_path resource followed by the returned file
                // address.
                voicePath = getString(R.string.upload_audio_path) + fileUrl;
                submitLeave();
            }

            @Override
            public void onFailure() {
                // On failed upload the progress indicator is dismissed, the failure shown and
                // nothing is submitted.
                hideProgress();
                // The toast goes through runOnUiThread, so it appears on the main thread whatever
                // thread the callback uses.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getString(R.string.upload_error));
                    }
                });
            }
        });
    }

    private void initVoice() {
        // Recordings are written under the audio folder from FileManagerUtils; the callbacks below
        // keep the labels, volume icon and voice fields in step with the recorder.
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
                // With maxTime 60, a count of 59 leaves the button reading stop and a count of 60
                // switches it back to start.
                if (maxTime - time > 0) {
                    btnStartRecording.setText(getString(R.string.stop_recording));
                } else {
                    btnStartRecording.setText(getString(R.string.start_recording));
                }
                tvMaxTime.setText(getString(R.string.count_down_length, String.valueOf(time)));
            }

            @Override
            public void onFinish(String filePath, int duration) {
                // Only a positive duration is kept: it sets voiceSecond and voiceFilePath and
                // swaps the record button for the playback row; a duration of 0 or less just
                // resets the labels and shows a toast, leaving any earlier recording fields as
                // they were.
                if (duration > 0) {
                    voiceSecond = duration;
                    voiceFilePath = filePath;
                    tvMaxTime.setText(getString(R.string.recording_time, String.valueOf(duration)));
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
            public void onAudioDBChanged(int db) {
                // Levels 1 to 8 each get their own icon; any other value, 0 or above 8 included,
                // falls to comm_volume_9, the same icon used to reset the display.
                switch (db) {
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
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//按下去开始录音
                    // A press within 1000 ms of the last accepted start is refused: with startTime
                    // 4500, a press at 5000 gives 500 and only shows a toast.
                    if (System.currentTimeMillis() - startTime > 1000) {
                        startTime = System.currentTimeMillis();
                        RecorderUtils.getInstance().startRecorder();
                    } else {
                        ToastUtils.showToast(getString(R.string.recorder_button_error));
                    }
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {//松开之后结束录音
                    // Stop is sent on every release, even when the press before it was refused.
                    RecorderUtils.getInstance().stopRecorder();
                }
                // Returning false leaves the event to the button's own touch handling as well.
                return false;
            }
        });
    }

    private void playVoice() {
        // Any playback in progress is stopped first, so only one clip plays at a time.
        AudioPlayManager.getInstance().stopPlay();
        AudioPlayManager.getInstance().startPlay(this, Uri.fromFile(new File(voiceFilePath)), new AudioPlayListener() {
            @Override
            public void onStart(Uri uri) {
                btnClickPlay.setText(getString(R.string.remain, String.valueOf(voiceSecond)));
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
            public void onPlaying(int time) {
                // The remaining count is clamped at 0 for display, and playback is stopped once it
                // reaches 0: voiceSecond 5 and time 5 give 0 and stop.
                int remainTime = voiceSecond - time;
                btnClickPlay.setText(getString(R.string.remain, String.valueOf(remainTime >= 0 ? remainTime : 0)));
                if (remainTime <= 0) {
                    AudioPlayManager.getInstance().stopPlay();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Recording and playback are both stopped so neither continues after the screen is
        // destroyed.
        super.destroy();
        RecorderUtils.getInstance().stopRecorder();
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only playback is stopped when the screen is paused; the recorder is left alone here.
        AudioPlayManager.getInstance().stopPlay();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.edContent:
                // While a finger is on the text box its parent is told not to intercept, so
                // dragging scrolls the text instead of the surrounding layout; release hands
                // scrolling back to the parent.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                break;
        }
        // Returning false lets the text box still handle the touch for cursor placement and its
        // own scrolling.
        return false;
    }
}
