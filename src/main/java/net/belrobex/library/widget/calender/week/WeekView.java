/*
 * Draws one week as seven equal columns, with day names near the top and day numbers lower down.
 * It keeps one selected date as year, zero-based month and day. The selection starts at today when
 * today falls in the week, otherwise at the first day. A tap with little horizontal movement
 * selects the tapped column, redraws and reports the date through OnWeekClickListener.
 * setSelectYearMonth only stores values and does not redraw.
 */
package net.belrobex.library.widget.calender.week;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * 一周的日期: 上方星期名, 下方日期, 选中日画实心圆; 点击某天即选中它。月份从 0 开始。
 */
public class WeekView extends View {
    /**
     * Labels are drawn by column index, in the same order as mStartDate.plusDays(i).
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECT = 0xFF2AA4F4;
    private final LocalDate mStartDate;  //本周周日
    /**
     * Month is zero-based, so drawing compares it with getMonthOfYear() - 1.
     */
    private int mSelYear, mSelMonth, mSelDay;
    private OnWeekClickListener mOnWeekClickListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    /**
     * X at ACTION_DOWN, used to tell a tap from a horizontal swipe.
     */
    private float mDownX;

    public interface OnWeekClickListener {
        void onClickDate(int year, int month, int day);
    }

    public WeekView(Context context, AttributeSet attrs) {
        // attrs is not used; the view always shows the week containing today.
        this(context, CalendarUtils.getWeekStart(LocalDate.now()));
    }

    /**
     * 默认选中今天(在本周时)或本周第一天
     */
    public WeekView(Context context, LocalDate startDate) {
        super(context);
        mStartDate = startDate;
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        LocalDate today = LocalDate.now();
        // Today is in the week when startDate <= today < startDate + 7; e.g. a week starting on
        // the 3rd covers the 3rd to the 9th, so if today is the 10th, the 3rd is selected.
        LocalDate select = !today.isBefore(startDate) && today.isBefore(startDate.plusDays(7)) ? today : startDate;
        // Joda months run 1–12 and are stored zero-based.
        setSelectYearMonth(select.getYear(), select.getMonthOfYear() - 1, select.getDayOfMonth());
    }

    public void setOnWeekClickListener(OnWeekClickListener listener) {
        mOnWeekClickListener = listener;
    }

    public void setSelectYearMonth(int year, int month, int day) {
        mSelYear = year;
        mSelMonth = month;
        mSelDay = day;
    }

    public int getSelectYear() {
        return mSelYear;
    }

    public int getSelectMonth() {
        return mSelMonth;
    }

    public int getSelectDay() {
        return mSelDay;
    }

    public DateTime getStartDate() {
        return mStartDate.toDateTimeAtStartOfDay();
    }

    public DateTime getEndDate() {
        // Start of the last day, not its end.
        return mStartDate.plusDays(6).toDateTimeAtStartOfDay();
    }

    /**
     * 选中该日并回调点击
     */
    public void clickThisWeek(int year, int month, int day) {
        setSelectYearMonth(year, month, day);
        invalidate();
        if (mOnWeekClickListener != null) {
            mOnWeekClickListener.onClickDate(year, month, day);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Radius is 40% of the smaller of the column width and 60% of the height; e.g. a 700x180
        // view gives columns of 100, min(100, 108) = 100 and a radius of 40.
        float columnWidth = getWidth() / 7f;
        float centerY = getHeight() * 0.65f;
        float radius = Math.min(columnWidth, getHeight() * 0.6f) * 0.4f;
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 7; i++) {
            LocalDate date = mStartDate.plusDays(i);
            float centerX = columnWidth * i + columnWidth / 2;
            // Size and color are reset in each column because the single paint is switched between
            // label, circle and number.
            mPaint.setTextSize(12 * mDensity);
            mPaint.setColor(0xFF999999);
            canvas.drawText(WEEKS[i], centerX, getHeight() * 0.25f, mPaint);
            boolean selected = date.getYear() == mSelYear && date.getMonthOfYear() - 1 == mSelMonth && date.getDayOfMonth() == mSelDay;
            if (selected) {
                mPaint.setColor(COLOR_SELECT);
                canvas.drawCircle(centerX, centerY, radius, mPaint);
            }
            mPaint.setTextSize(15 * mDensity);
            // White on the selected circle, accent color for an unselected today, dark grey
            // otherwise.
            mPaint.setColor(selected ? 0xFFFFFFFF : date.equals(today) ? COLOR_SELECT : 0xFF333333);
            // Ascent is negative, so shifting by half of ascent+descent centers the glyphs
            // vertically on centerY.
            canvas.drawText(String.valueOf(date.getDayOfMonth()), centerX, centerY - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - mDownX) < 10 * mDensity) {
            // Column index from x; e.g. x 350 of width 700 gives 3, and min(6, …) keeps x equal to
            // the width inside the week.
            LocalDate date = mStartDate.plusDays(Math.min(6, (int) (event.getX() * 7 / getWidth())));
            clickThisWeek(date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth());
        }
        // Claiming every event keeps this view receiving the ACTION_UP that follows ACTION_DOWN.
        return true;
    }
}
