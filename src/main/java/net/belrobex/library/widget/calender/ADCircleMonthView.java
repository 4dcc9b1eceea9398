/*
 * Draws a month calendar grid: horizontal separator lines, a filled circle behind the selected
 * day, a ring around today, a red corner triangle on days that have syllabus entries, and the day
 * number. The superclass calls these hooks and supplies the cell size, the selection and
 * current-day state, and one shared Paint. Because that Paint is shared, each method sets its own
 * style and color before drawing and cannot rely on what the previous call left behind. The colors
 * come from the ADCircleDayTheme created in createTheme.
 */
package net.belrobex.library.widget.calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.entitys.SyllabusEntity;

/**
 * 月日历
 */
public class ADCircleMonthView extends MonthView {

    private Context mContext;

    public ADCircleMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void createTheme() {
        // Hook where the superclass gets its theme; every color used below is read from this
        // object.
        theme = new ADCircleDayTheme();
    }

    @Override
    protected void drawLines(Canvas canvas, int lineCount) {
        // Each line runs from 0 to the full view width.
        int width = getWidth();
        float startX = 0;
        float endX = width;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(theme.colorLine());
        //画横线
        for (int i = 1; i <= lineCount; i++) {
            float startY = rowSize * i;
            float endY = startY;
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void drawBG(Canvas canvas, int x, int y, int year, int month, int day) {
        float left = columnSize * x;
        float top = rowSize * y;
        float right = left + columnSize;
        float bottom = top + rowSize;
        // The cell is inset by 1 px on each side so the circle stays clear of the grid lines.
        left += 1;
        top += 1;
        right -= 1;
        bottom -= 1;
        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        float radius;
        // The radius is the smaller of half the column width and 30% of the row height; for a 100
        // px column and a 120 px row, 100 is not below 72, so the radius is 36.
        if (columnSize < rowSize * 0.6) {
            radius = columnSize / 2f;
        } else {
            radius = (float) (rowSize * 0.6) / 2f;
        }

        paint.setColor(theme.colorSelectBG());

        // Day numbers repeat across months, so the day must also match clickDate; month is
        // zero-based here, so month 4 and day 9 must appear as -5-9 in that string.
        if (day == selDay && clickDate.equals(year + "-" + (month + 1) + "-" + day)) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }

        // Today gets a stroked ring only when it is not the selected day number and the selected
        // month is the current month.
        if (day == currDay && currDay != selDay && currMonth == selMonth) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }

    @Override
    protected void drawDecor(Canvas canvas, int x, int y, int year, int month, int day) {

        float left = columnSize * x;
        float top = rowSize * y;

        // The decoration needs both a non-empty info list and a non-null result for this day; days
        // without entries draw nothing.
        if (calendarInfos != null && calendarInfos.size() > 0) {

            List<SyllabusEntity> entities = getDayCalendarInfos(year, month, day);

            if (entities != null) {

                paint.setColor(0xFFFF0000);
                paint.setStyle(Paint.Style.FILL);

                // The triangle starts half a column plus 15 px to the right of the cell's left
                // edge, so with a 100 px column it starts 65 px in.
                float deviationX = (float) (columnSize * 0.5) + 15;

                left += deviationX;

                int rectSize = mContext.getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_20DP);
                float rectLeft = left;
                float rectTop = top;
                float rectRight = rectSize + rectLeft;
                float rectBottom = rectSize + rectTop;

                // 右上角三角标记
                Path path = new Path();

                // The three points are the top-left, top-right and bottom-right corners of a
                // square one dimension-resource wide, and filling them gives a triangle anchored
                // at the top right.
                path.moveTo(rectLeft, rectTop);
                path.lineTo(rectRight, rectTop);
                path.lineTo(rectRight, rectBottom);
                path.close();

                canvas.drawPath(path, paint);
            }
        }

    }

    @Override
    protected void drawRest(Canvas canvas, int x, int y, int year, int month, int day) {
    }

    @Override
    protected void drawText(Canvas canvas, int x, int y, int year, int month, int day) {
        float left;
        // Text size is set on every call because the shared Paint may have been changed by other
        // draw methods.
        paint.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_14DP));
        // Centers the number horizontally by subtracting its measured width from the column width.
        left = columnSize * x + (columnSize - paint.measureText(day + "")) / 2;
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // to center the glyphs; ascent -30 and descent 8 shift it by 11 px.
        float top = rowSize * y + rowSize / 2 - (paint.ascent() + paint.descent()) / 2;
        paint.setStyle(Paint.Style.STROKE);

        List<SyllabusEntity> entities = getDayCalendarInfos(year, month, day);

        // The selected style takes priority over today's style. The branches on entities differ
        // only in that one truncates top to whole pixels.
        if (day == selDay && clickDate.equals(year + "-" + (month + 1) + "-" + day)) {

            if (entities != null) {
                int pixelTop = (int) top;
                paint.setColor(theme.colorSelectDay());
                canvas.drawText(day + "", left, pixelTop, paint);
            } else {
                paint.setColor(theme.colorSelectDay());
                canvas.drawText(day + "", left, top, paint);
            }
        } else if (day == currDay && currDay != selDay && currMonth == selMonth) {
            paint.setColor(theme.colorToday());
            canvas.drawText(day + "", left, top, paint);
        } else {

            if (entities != null) {
                int pixelTop = (int) top;
                paint.setColor(theme.colorWeekday());
                canvas.drawText(day + "", left, pixelTop, paint);
            } else {
                paint.setColor(theme.colorWeekday());
                canvas.drawText(day + "", left, top, paint);
            }
        }
    }
}
