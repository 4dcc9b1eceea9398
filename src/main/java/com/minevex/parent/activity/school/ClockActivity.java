/*
 * Shows a child's attendance for one month on a calendar and lists the school arrival, departure
 * and leave records for the chosen day. initView wires the calendar listeners, and business and
 * every month change call getMonthSignDetail. That method asks NewClockPresenters for the month
 * keyed by selectDate and the stored childId. The result arrives in success, which marks the days
 * on the calendar and fills the list for selectTime through setRecordData, and tapping a day
 * refills it. setRecordData builds each row with getRecordView, and a row's voice strip plays
 * audio through MediaManager, which is released on reload, day change, pause and destroy.
 */
package com.minevex.parent.activity.school;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.AskLeavesEntity;
import com.minevex.parent.entity.MonthSignDetailEntity;
import com.minevex.parent.entity.SignsEntity;
import com.minevex.parent.presenters.NewClockPresenters;
import com.minevex.parent.views.NewClockView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.belrobex.calendar.Calendar;
import net.belrobex.calendar.CalendarView;
import net.belrobex.calendar.CalenderEntity;
import net.belrobex.calendar.OnDateChangeListener;
import net.belrobex.calendar.OnDateSelectedListener;
import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.glide.GlideUtils;
import net.belrobex.library.media.MediaManager;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.SelectYearAndMonthDialog;

import rx.functions.Action1;

public class ClockActivity extends BaseActivity implements NewClockView {
    @Bind(R.id.calendarView)
    CalendarView calendarView;
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.tvDate)
    TextView tvDate;
    @Bind(R.id.btnToDay)
    TextView btnToDay;
    @Bind(R.id.tvDateAndWeek)
    TextView tvDateAndWeek;
    @Bind(R.id.recordNull)
    TextView recordNull;
    @Bind(R.id.lineRecord)
    LinearLayout lineRecord;
    private NewClockPresenters newClockPresenters;
    /**
     * year and month start at the current month and follow the month shown; the date-change
     * listener and the month picker both overwrite them.
     */
    public int year = Integer.parseInt(TimeUtils.getYear());
    public int month = Integer.parseInt(TimeUtils.getMonth());
    /**
     * Month key sent to the presenter, zero-padded so that month 3 ends in "-03". It is computed
     * once here and afterwards only onDateChange rebuilds it.
     */
    private String selectDate = year + "-" + (month < 10 ? "0" + month : month);
    private MonthSignDetailEntity monthSignDetailEntity;//月考勤信息
    /**
     * Day entries from the last successful load; success swaps in the presenter's list and
     * btnToDay hands it to MonthClockActivity.
     */
    private List<CalenderEntity> listData = new ArrayList<>();
    private AnimationDrawable animation;//声音动画
    /**
     * voiceAnim and animation remember the icon that is animating, so starting another clip can
     * stop the old one and reset its icon.
     */
    private View voiceAnim;//当前声音view
    /**
     * Selected day as yyyy-MM-dd; success compares each entry's date with it to refill the list
     * after a reload.
     */
    private String selectTime = TimeUtils.getDate();//当前选中日期

    @Override
    public int getLayoutResID() {
        return R.layout.activity_child_attendance;
    }

    @Override
    public void initView() {
        // Created before any listener or business runs, because getMonthSignDetail calls it.
        newClockPresenters = new NewClockPresenters(this);
        tvDate.setText(year + "年" + month + "月");
        tvDateAndWeek.setText(TimeUtils.formatDate(new Date(), "yyyy年M月d日") + "(" + TimeUtils.getWeek() + ")");
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("门禁打卡&请假");
        ivRight.setImageResource(R.mipmap.clockin_askforleave);
        ivRight.setVisibility(View.VISIBLE);
        // Picking a day only redraws from data already loaded and never calls the presenter.
        calendarView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, CalenderEntity calenderEntity) {
                tvDate.setText(year + "年" + month + "月");
                calendarView.setSelectYearAndMonth(year, month);
                // Zero-pads month and day so the text matches the entries' yyyy-MM-dd dates; month
                // 3 and day 7 give "-03-07" after the year.
                selectTime = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                tvDateAndWeek.setText(year + "年" + month + "月" + day +
                        "日(" + TimeUtils.getWeek(selectTime) + ")");
                // setRecordData shows the empty-record text when calenderEntity is null.
                setRecordData(calenderEntity);
            }
        });
        calendarView.setOnDateChangeListener(new OnDateChangeListener() {
            @Override
            public void onDateChange(int year, int month, int week, CalenderEntity calenderEntity) {
                // A month change stores the new year and month and rebuilds selectDate before
                // reloading. selectTime is kept, so the list is refilled only if that day is in
                // the new data.
                ClockActivity.this.year = year;
                ClockActivity.this.month = month;
                tvDate.setText(year + "年" + month + "月");
                selectDate = ClockActivity.this.year + "-" + (ClockActivity.this.month < 10 ? "0" + ClockActivity.this.month : ClockActivity.this.month);
                getMonthSignDetail();
            }

            @Override
            public void onYearChange(int i) {

            }
        });
    }

    @Override
    public void business() {
        getMonthSignDetail();
    }


    @Override
    public void getMonthSignDetail() {
        // Stops any clip before the record rows are rebuilt from new data.
        MediaManager.release();
        newClockPresenters.getMonthSignDetail(selectDate, PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void onEvent(EventBusEntity eventBusEntity) {
        super.onEvent(eventBusEntity);
        // Only RESH_LEAVE triggers a reload here; other event types are left to the base class.
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_LEAVE:
                getMonthSignDetail();
                break;
        }
    }

    @Override
    public void success(MonthSignDetailEntity monthSignDetailEntity, List<CalenderEntity> data) {
        // A null result leaves the calendar and the list as they were.
        if (null != monthSignDetailEntity) {
            this.monthSignDetailEntity = monthSignDetailEntity;
            listData.clear();
            // listData now refers to the presenter's list itself, since this is an assignment and
            // not a copy.
            listData = data;
            List<Calendar> listCalendar = new ArrayList<>();
            Calendar calendar;
            // Each entry's date string is split into year, month and day for one calendar mark,
            // and the entry itself is stored as that mark's scheme.
            for (int i = 0; i < data.size(); i++) {
                calendar = new Calendar();
                calendar.setYear(TimeUtils.getNewYear(data.get(i).getDate()));
                calendar.setMonth(TimeUtils.getNewMonth(data.get(i).getDate()));
                calendar.setDay(TimeUtils.getNewDay(data.get(i).getDate()));
                calendar.setScheme(data.get(i));
                // Refills the record list only for the entry whose date equals selectTime.
                if (data.get(i).getDate().equals(selectTime))
                    setRecordData(data.get(i));
                listCalendar.add(calendar);
            }
            // All marks go to the calendar in one call after the loop.
            calendarView.setSchemeDate(listCalendar);
        }
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }

    @OnClick({R.id.tvDate, R.id.btnToDay, R.id.ivLeft, R.id.ivRight})
    public void onViewClicked(View view) {
        // Both the ButterKnife listeners and @OnClick lead here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.tvDate://选择日期
                SelectYearAndMonthDialog selectYearAndMonthDialog = new SelectYearAndMonthDialog(this);
                selectYearAndMonthDialog.showAlertInfo(year, month, new SelectYearAndMonthDialog.SelectYearAndMonthInterface() {
                    @Override
                    public void selectDate(int year, int month) {
                        ClockActivity.this.year = year;
                        ClockActivity.this.month = month;
                        // Sets only year and month. Unlike onDateChange, it does not rebuild
                        // selectDate or reload by itself.
                        calendarView.selectData(year, month, 0);
                    }
                });
                break;
            case R.id.btnToDay:
                // Opens the month view with the month key and the day list from the last load.
                MonthClockActivity.startActivity(this,selectDate,listData);
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.ivRight:
                startActivity(new Intent(this, LeaveActivity.class));
                break;
        }
    }

    /**
     * 显示当前选中日期记录
     */
    public void setRecordData(CalenderEntity calenderEntity) {
        // Releases audio and removes the old rows first, so switching days leaves no rows or
        // playback from the previous day.
        MediaManager.release();
        lineRecord.removeAllViews();
        if (calenderEntity != null) {
            recordNull.setVisibility(View.GONE);
            lineRecord.setVisibility(View.VISIBLE);
            // Relies on monthSignDetailEntity having been set by success. A sign belongs to the
            // day when its signTime, reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd, equals
            // the entry's date.
            for (int i = 0; i < monthSignDetailEntity.getSigns().size(); i++) {
                final SignsEntity signsEntity = monthSignDetailEntity.getSigns().get(i);
                if (calenderEntity.getDate().equals(TimeUtils.formatDate(signsEntity.getSignTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"))) {
                    // A teacherId that is neither null nor "0" marks a status set by a teacher;
                    // that row shows the teacher's name in red instead of the HH:mm sign time.
                    if (null != signsEntity.getTeacherId() && !"0".equals(signsEntity.getTeacherId())) {
                        lineRecord.addView(getRecordView(signsEntity.getSignType(), signsEntity.getTeacherName() + "老师更改考勤状态: 未打卡, 已来校", "", signsEntity.getSignImage(), "", 0, R.color.red));
                    } else {
                        lineRecord.addView(getRecordView(signsEntity.getSignType(), "打卡时间 " + TimeUtils.formatDate(signsEntity.getSignTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"), "", signsEntity.getSignImage(), "", 0, R.color.black));

                    }
                }
            }
            // Leave requests match on leaveDate directly and are always built as type 3 with an
            // empty image path, carrying the comment and voice instead.
            for (int i = 0; i < monthSignDetailEntity.getAskLeaves().size(); i++) {
                AskLeavesEntity askLeavesEntity = monthSignDetailEntity.getAskLeaves().get(i);
                if (calenderEntity.getDate().equals(askLeavesEntity.getLeaveDate())) {
                    if (null != askLeavesEntity.getTeacherId() && !"0".equals(askLeavesEntity.getTeacherId())) {
                        lineRecord.addView(getRecordView(3, askLeavesEntity.getTeacherName() + "老师更改考勤状态: 未打卡, " + askLeavesEntity.getDayNum(), askLeavesEntity.getComment(), "", askLeavesEntity.getVoiceUrl(), askLeavesEntity.getVoiceSecond(), R.color.red));
                    } else {
                        // getLeaveDate adds a range prefix only for leave spanning several days;
                        // otherwise only "请假时间 " and dayNum show.
                        lineRecord.addView(getRecordView(3, "请假时间 " + getLeaveDate(askLeavesEntity.getLeaveArray()) + askLeavesEntity.getDayNum(), askLeavesEntity.getComment(), "", askLeavesEntity.getVoiceUrl(), askLeavesEntity.getVoiceSecond(), R.color.black));
                    }
                }
            }
        } else {
            // With no entry, the list is hidden and the empty text is shown.
            recordNull.setVisibility(View.VISIBLE);
            lineRecord.setVisibility(View.GONE);
        }
    }

    private View getRecordView(int type, String date, String content, final String imgPath, final String voicePath, final int voiceSecond, @ColorRes int textColor) {
        // Inflated with no parent; the row is attached only when setRecordData adds it to
        // lineRecord.
        View view = LayoutInflater.from(this).inflate(R.layout.common_record_item, null);
        TextView headName = (TextView) view.findViewById(R.id.headName);
        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        final ImageView playImg = (ImageView) view.findViewById(R.id.playImg);
        final TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
        TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
        LinearLayout lineVoice = (LinearLayout) view.findViewById(R.id.lineVoice);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        tvInfo.setText(date);
        tvInfo.setTextColor(getResources().getColor(textColor));
        // The image is shown and loaded only when a path is given.
        if (!TextUtils.isEmpty(imgPath)) {
            image.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().loadImg(this, imgPath, image, R.mipmap.del);
        } else {
            image.setVisibility(View.GONE);
        }
        // Types 1 and 2 hide the voice strip and comment and set only the header text and color.
        // Type 3 shows them when present, and any other type keeps the layout defaults with this
        // first color.
        String colors = "#ea5550";
        if (type == 1) {
            lineVoice.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            headName.setText("来校");
            colors = "#fdd000";
        } else if (type == 2) {
            lineVoice.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            headName.setText("离校");
            colors = "#6fba2c";
        } else if (type == 3) {
            headName.setText("请假");
            // Leave rows hide the image even when it was made visible above.
            image.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            } else {
                tvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(voicePath)) {
                lineVoice.setVisibility(View.VISIBLE);
                // The label is voiceSecond followed by a closing quote mark; playVoice restores
                // the same label after loading.
                tvTime.setText(voiceSecond + "”");
            } else {
                lineVoice.setVisibility(View.GONE);
            }
            colors = "#ea5550";
        }
        // Subscribed for every row type. throttleFirst lets one tap through per 3 seconds, so
        // rapid taps do not restart playback.
        RxView.clicks(lineVoice).throttleFirst(3, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                playVoice(playImg, tvTime, voicePath, voiceSecond);
            }
        });
        // Opens the image in the atlas viewer as a one-item list starting at index 0.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(imgPath)) {
                    List<ImageEntity> list = new ArrayList<>();
                    list.add(new ImageEntity(imgPath));
                    CheckAtlasActivity.startCheckAtlas(ClockActivity.this, list, 0, false);
                }
            }
        });

        // The cast throws if the header's background in common_record_item is not a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) headName.getBackground();
        drawable.setColor(Color.parseColor(colors));
        return view;
    }

    /**
     * 播放语音
     */
    public void playVoice(final ImageView img, final TextView tvTime, final String voicePath, final int voiceSecond) {
        // Releases any earlier clip first, so only one plays at a time.
        MediaManager.release();
        MediaManager.play(voicePath, new MediaManager.OnPlayListener() {
            @Override
            public void onLoading() {
                tvTime.setText("正在加载中...");
            }

            @Override
            public void onPlay() {
                tvTime.setText(voiceSecond + "”");
                // If another row was animating, its animation stops and its icon resets before
                // this row's icon becomes voiceAnim.
                if (null != voiceAnim && animation != null) {
                    animation.stop();
                    voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                }
                voiceAnim = img;
                voiceAnim.setBackgroundResource(R.drawable.play_anim);
                // The background is read back as an AnimationDrawable, which play_anim must be for
                // this cast to succeed.
                animation = (AnimationDrawable) voiceAnim.getBackground();
                animation.start();
            }

            @Override
            public void onPlaying(int second) {
                tvTime.setText(voiceSecond + "”");
                // When the reported second reaches voiceSecond, for example second 5 of a 5-second
                // clip, this row's animation stops, its icon resets and the player is released.
                if (voiceSecond - second <= 0) {
                    if (null != animation)
                        animation.stop();
                    if (null != voiceAnim)
                        voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
                    MediaManager.release();
                }
            }

            @Override
            public void onStop() {
                // onStop and onError restore the label and icon the same way, so a stopped or
                // failed clip leaves the row idle.
                tvTime.setText(voiceSecond + "”");
                if (null != animation)
                    animation.stop();
                if (null != voiceAnim)
                    voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
            }

            @Override
            public void onError() {
                tvTime.setText(voiceSecond + "”");
                if (null != animation)
                    animation.stop();
                if (null != voiceAnim)
                    voiceAnim.setBackgroundResource(R.mipmap.voice_play_4);
            }
        });
    }

    /**
     * 处理请假时间
     */
    private String getLeaveDate(String date) {
        // Turns a comma-separated list of yyyy-MM-dd days into "first-last " in MM.dd form, using
        // only the first and last entries. A single day or empty input returns an empty string.
        String returnDate = "";
        if (!TextUtils.isEmpty(date)) {
            String[] data = date.split(",");
            if (data.length > 1) {
                returnDate = TimeUtils.formatDate(data[0], "yyyy-MM-dd", "MM.dd") + "-" +
                        TimeUtils.formatDate(data[data.length - 1], "yyyy-MM-dd", "MM.dd") + " ";
            }
        }
        return returnDate;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the player when the screen is destroyed, after the base class has run its own
        // cleanup.
        MediaManager.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground also stops playback.
        MediaManager.release();
    }
}
