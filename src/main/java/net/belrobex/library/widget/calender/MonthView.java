/*
 * Lays out the displayed month in a seven-column grid that starts on Sunday and leaves subclasses
 * to paint each cell. Measuring and drawing both work from firstDay, the first day of selYear and
 * selMonth, to get the row count and each day's cell. Touches either swipe to the next or previous
 * month or select the tapped day. Course entries set through setCalendarInfos are matched to days
 * by the date their start time begins with.
 */
package net.belrobex.library.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.belrobex.library.entitys.SyllabusEntity;

/**
 * 月日历基类: 按周日开头排出当月日期, 每格的背景、文字、标记由子类画; 点击选中日期, 左右滑动切换月份。
 * 月份从 0 开始。
 */
public abstract class MonthView extends View {
    protected IDayTheme theme;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * For example, a theme height of 50 dp at density 2 gives 100 pixels.
     */
    protected int rowSize;  //行高, 由主题的 dateHeight(dp) 得出
    /**
     * Set in onDraw from the view width, so it stays 0 until the first draw.
     */
    protected int columnSize;   //列宽
    protected int currYear, currMonth, currDay; //今天
    protected int selYear, selMonth, selDay;    //显示的年月与选中的日
    /**
     * Not zero-padded, e.g. March 5 gives "2019-3-5".
     */
    protected String clickDate; //选中的日期, 如 "2019-3-5"
    protected List<SyllabusEntity> calendarInfos;
    private float downX, downY;

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createTheme();
        // The theme must exist before its height is read, so createTheme has to run first.
        rowSize = (int) (theme.dateHeight() * getResources().getDisplayMetrics().density);
        Calendar calendar = Calendar.getInstance();
        currYear = selYear = calendar.get(Calendar.YEAR);
        currMonth = selMonth = calendar.get(Calendar.MONTH);
        currDay = selDay = calendar.get(Calendar.DAY_OF_MONTH);
        clickDate = selYear + "-" + (selMonth + 1) + "-" + selDay;
    }

    protected abstract void createTheme();

    protected abstract void drawLines(Canvas canvas, int lineCount);

    protected abstract void drawBG(Canvas canvas, int x, int y, int year, int month, int day);

    protected abstract void drawDecor(Canvas canvas, int x, int y, int year, int month, int day);

    protected abstract void drawRest(Canvas canvas, int x, int y, int year, int month, int day);

    protected abstract void drawText(Canvas canvas, int x, int y, int year, int month, int day);

    public void setCalendarInfos(List<SyllabusEntity> calendarInfos) {
        this.calendarInfos = calendarInfos;
        invalidate();
    }

    /**
     * 该日(开始日期相同)的课程, 没有时返回 null
     */
    protected List<SyllabusEntity> getDayCalendarInfos(int year, int month, int day) {
        if (calendarInfos == null) {
            return null;
        }
        // Month is 0-based here, so 2019, 2, 5 gives "2019-03-05", compared with the start of each
        // entry's start time.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        List<SyllabusEntity> list = new ArrayList<>();
        for (SyllabusEntity entity : calendarInfos) {
            if (entity.getStartTime() != null && entity.getStartTime().startsWith(date)) {
                list.add(entity);
            }
        }
        // Returns null rather than an empty list when no entry matches.
        return list.isEmpty() ? null : list;
    }

    private Calendar firstDay() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the time of day and other fields so the calendar is exactly midnight on
        // day 1.
        calendar.clear();
        calendar.set(selYear, selMonth, 1);
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Calendar first = firstDay();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so rows are the ceiling of (dow-1+days)/7; March
        // 2019 starts on Friday (6) with 31 days, giving (6+31+5)/7 = 6.
        int lineCount = (first.get(Calendar.DAY_OF_WEEK) + first.getActualMaximum(Calendar.DAY_OF_MONTH) + 5) / 7;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowSize * lineCount, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        columnSize = getWidth() / 7;
        Calendar first = firstDay();
        // Number of blank cells before day 1, e.g. 5 when the month starts on Friday.
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // For March 2019, day 1 lands at column 5, row 0, and day 3 at column 0, row 1.
            int x = (offset + day - 1) % 7;
            int y = (offset + day - 1) / 7;
            drawBG(canvas, x, y, selYear, selMonth, day);
            drawText(canvas, x, y, selYear, selMonth, day);
            drawDecor(canvas, x, y, selYear, selMonth, day);
            // Background is drawn before text, and the decoration and rest marks last, so they sit
            // on top.
            drawRest(canvas, x, y, selYear, selMonth, day);
        }
        // Same row count as onMeasure, written with the 0-based offset.
        drawLines(canvas, (offset + days + 6) / 7);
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
                // Counts as a swipe only when the horizontal move is over a fifth of the width and
                // larger than the vertical move.
                if (Math.abs(dx) > getWidth() / 5 && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    //左滑下一月, 右滑上一月
                    Calendar calendar = firstDay();
                    calendar.add(Calendar.MONTH, dx < 0 ? 1 : -1);
                    selYear = calendar.get(Calendar.YEAR);
                    selMonth = calendar.get(Calendar.MONTH);
                    // Requests layout because the new month may need a different number of rows.
                    requestLayout();
                } else if (columnSize > 0) {
                    Calendar first = firstDay();
                    // Reverses the cell layout: row*7 + column - offset + 1; in March 2019 a tap
                    // on row 1, column 0 gives 7 + 0 - 6 + 2 = 3.
                    int day = (int) (event.getY() / rowSize) * 7 + (int) (event.getX() / columnSize)
                            - first.get(Calendar.DAY_OF_WEEK) + 2;
                    // Taps on blank cells before day 1 or after the last day leave the selection
                    // as it was.
                    if (day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        selDay = day;
                        clickDate = selYear + "-" + (selMonth + 1) + "-" + day;
                    }
                }
                invalidate();
                break;
        }
        // Returning true keeps the following events, including the up event that this logic needs.
        return true;
    }
}
