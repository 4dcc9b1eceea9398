/*
 * Draws a grey full ring with a green arc over it, the percentage at the centre and "num/maxNum"
 * one line below. setProgress stores all three values and invalidates, and onDraw reads them on
 * the next frame. Stroke width and text size are 4dp and 14dp, scaled by screen density.
 */
package net.belrobex.library.widget.progres;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：环上画百分比进度，中间写百分比，下面写第几个/共几个
 */
public class CircleProgressView extends View {
    private static final int PROGRESS_COLOR = Color.parseColor("#4ebb7f");
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int num;
    private int maxNum;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
    }

    /**
     * @param progress 百分比 0-100
     * @param num      当前第几个
     * @param maxNum   总个数
     */
    public void setProgress(int progress, int num, int maxNum) {
        this.progress = progress;
        this.num = num;
        this.maxNum = maxNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is a square of the shorter side, inset by half the stroke so the stroke stays
        // inside the view. For a 100x80 view with an 8px stroke: size 80, centre (50,40), rect
        // (14,4,86,76).
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - size / 2 + half, cy - size / 2 + half, cx + size / 2 - half, cy + size / 2 - half);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        ringPaint.setColor(PROGRESS_COLOR);
        // Starts at 12 o'clock and sweeps clockwise in proportion to progress, so 25 gives 90
        // degrees. The value is used as given, without clamping.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, ringPaint);
        // y is the text baseline, so the percentage sits just above the centre. The count line's
        // baseline is 1.2 text sizes lower.
        canvas.drawText(progress + "%", cx, cy, textPaint);
        canvas.drawText(num + "/" + maxNum, cx, cy + textPaint.getTextSize() * 1.2f, textPaint);
    }
}
