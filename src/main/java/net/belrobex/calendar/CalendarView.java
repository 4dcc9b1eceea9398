/*
 * Draws one month as a seven-column grid under a weekday header and handles taps and horizontal
 * swipes. showYear and showMonth choose the month drawn. selYear, selMonth and selDay hold the
 * selection, which can lie in another month; both start at today. Marks from setSchemeDate go into
 * a map keyed by unpadded year-month-day strings and are looked up the same way for drawing and
 * callbacks. Month changes go through setSelectYearAndMonth, which normalises the month,
 * remeasures and notifies OnDateChangeListener. Selections go through selectDay, which notifies
 * OnDateSelectedListener.
 */
package net.belrobex.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月历: 星期栏下按周日开头排出当月日期, 有标记的日子下方画彩色圆点(请假黄、正常绿、其它红);
 * 点击选中日期, 左右滑动切换月份。对外的月份从 1 开始。
 */
public class CalendarView extends View {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_SELECT = 0xFF2AA4F4;
    private int showYear, showMonth;    //显示的年月
    private int selYear, selMonth, selDay;  //选中的日期
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnDateSelectedListener onDateSelectedListener;
    private OnDateChangeListener onDateChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float headerHeight;
    private final float cellHeight;
    private float downX, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 30 * density;
        cellHeight = 44 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        LocalDate today = LocalDate.now();
        showYear = selYear = today.getYear();
        showMonth = selMonth = today.getMonthOfYear();
        selDay = today.getDayOfMonth();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        onDateChangeListener = listener;
    }

    /**
     * 设置带标记的日期, 替换原有标记
     */
    public void setSchemeDate(List<Calendar> list) {
        schemes.clear();
        for (Calendar calendar : list) {
            // Keys use unpadded numbers, as 2024-3-5, matching getScheme; a later entry for the
            // same day replaces an earlier one.
            schemes.put(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(), calendar);
        }
        invalidate();
    }

    private CalenderEntity getScheme(int year, int month, int day) {
        Calendar calendar = schemes.get(year + "-" + month + "-" + day);
        return calendar == null ? null : calendar.getScheme();
    }

    /**
     * 显示某年某月, 月份变化时回调 OnDateChangeListener
     */
    public void setSelectYearAndMonth(int year, int month) {
        // Adding month - 1 months to January 1 normalises out-of-range months: (2024, 13) gives
        // January 2025 and (2024, 0) gives December 2023, which lets a swipe pass showMonth plus
        // or minus one.
        LocalDate first = new LocalDate(year, 1, 1).plusMonths(month - 1);
        if (first.getYear() == showYear && first.getMonthOfYear() == showMonth) {
            return;
        }
        boolean yearChanged = first.getYear() != showYear;
        showYear = first.getYear();
        showMonth = first.getMonthOfYear();
        // requestLayout is needed because the new month may need a different number of rows.
        requestLayout();
        invalidate();
        if (onDateChangeListener != null) {
            if (yearChanged) {
                onDateChangeListener.onYearChange(showYear);
            }
            // getDayOfWeek runs from 1 (Monday) to 7 (Sunday), so % 7 makes Sunday 0. The selected
            // day's mark is passed only when the selection lies in the shown month, and
            // onYearChange fires before this call.
            onDateChangeListener.onDateChange(showYear, showMonth, first.getDayOfWeek() % 7,
                    selYear == showYear && selMonth == showMonth ? getScheme(selYear, selMonth, selDay) : null);
        }
    }

    /**
     * 显示该月并选中 day; day 为 0 时只切换月份
     */
    public void selectData(int year, int month, int day) {
        // The month is switched first so that selectDay takes the normalised showYear and
        // showMonth.
        setSelectYearAndMonth(year, month);
        if (day > 0) {
            selectDay(day);
        }
    }

    private void selectDay(int day) {
        selYear = showYear;
        selMonth = showMonth;
        selDay = day;
        invalidate();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selYear, selMonth, day, getScheme(selYear, selMonth, day));
        }
    }

    private LocalDate firstDay() {
        return new LocalDate(showYear, showMonth, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LocalDate first = firstDay();
        // Rows are the leading blanks plus the days, rounded up to whole weeks. A 31-day month
        // starting on Saturday gives (6 + 31 + 6) / 7 = 6 rows; a 28-day month starting on Sunday
        // gives 4.
        int rows = (first.getDayOfWeek() % 7 + first.dayOfMonth().getMaximumValue() + 6) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (headerHeight + rows * cellHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cellWidth = getWidth() / 7f;
        paint.setTextSize(13 * density);
        paint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKS[i], cellWidth * i + cellWidth / 2, headerHeight / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
        LocalDate first = firstDay();
        LocalDate today = LocalDate.now();
        int offset = first.getDayOfWeek() % 7;
        int days = first.dayOfMonth().getMaximumValue();
        paint.setTextSize(15 * density);
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float centerX = cellWidth * (index % 7) + cellWidth / 2;
            float centerY = headerHeight + cellHeight * (index / 7) + cellHeight / 2;
            boolean selected = selYear == showYear && selMonth == showMonth && selDay == day;
            if (selected) {
                paint.setColor(COLOR_SELECT);
                canvas.drawCircle(centerX, centerY, Math.min(cellWidth, cellHeight) * 0.4f, paint);
            }
            // Selected text is white on the blue circle; otherwise today is blue and other days
            // are dark grey.
            paint.setColor(selected ? 0xFFFFFFFF : today.equals(first.plusDays(day - 1)) ? COLOR_SELECT : 0xFF333333);
            canvas.drawText(String.valueOf(day), centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
            CalenderEntity scheme = getScheme(showYear, showMonth, day);
            if (scheme != null) {
                paint.setColor(scheme.getType() == 3 ? 0xFFFDD000 : scheme.getType() == 4 ? 0xFF6FBA2C : 0xFFEA5550);
                canvas.drawCircle(centerX, centerY + cellHeight * 0.3f, 2.5f * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A swipe must cover more than a fifth of the width and be more horizontal than
                // vertical; anything else counts as a tap.
                if (Math.abs(dx) > getWidth() / 5 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    //左滑下一月, 右滑上一月
                    setSelectYearAndMonth(showYear, showMonth + (dx < 0 ? 1 : -1));
                } else if (event.getY() > headerHeight) {
                    // Row times seven plus column gives the cell index. With a Wednesday start
                    // (offset 3), a tap in row 0, column 5 gives index 5 and day 3.
                    int index = (int) ((event.getY() - headerHeight) / cellHeight) * 7 + (int) (event.getX() * 7 / getWidth());
                    int day = index - firstDay().getDayOfWeek() % 7 + 1;
                    // Taps on blank cells before day 1 or after the last day fall outside this
                    // range and are ignored.
                    if (day >= 1 && day <= firstDay().dayOfMonth().getMaximumValue()) {
                        selectDay(day);
                    }
                }
                break;
        }
        // ACTION_UP only arrives here because every event, ACTION_DOWN included, is consumed.
        return true;
    }
}
