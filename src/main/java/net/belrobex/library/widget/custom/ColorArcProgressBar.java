/*
 * Draws a 270° arc starting at 135° and running clockwise. A light grey track with a 10dp rounded
 * stroke lies underneath, with a part proportional to progress/max on top, colored by a sweep
 * gradient. setProgress clamps to 0..max; setMax leaves the stored progress as it is. Changing
 * either redraws. The arc bounds and the gradient depend on the size, so both are rebuilt in
 * onSizeChanged.
 */
package net.belrobex.library.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 彩色圆弧进度条：270°的灰色底弧上，按progress/max画一段由绿到黄到红渐变的弧
 */
public class ColorArcProgressBar extends View {
    private static final float START_ANGLE = 135;
    private static final float SWEEP_ANGLE = 270;
    private static final int[] COLORS = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};
    /**
     * Stops over the full circle: green at 0, yellow at 0.375 (the arc's middle, 135° in), red
     * from 0.75 (the arc's end) onward.
     */
    private static final float[] POSITIONS = {0, 0.375f, 0.75f, 1};
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100;
    private float progress;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        // Copies the stroke style, width and cap before the color is changed; paint has no shader
        // yet, so bgPaint gets none.
        bgPaint.set(paint);
        bgPaint.setColor(Color.LTGRAY);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(w, h);
        // The largest centered square, inset by half the stroke so the stroke stays inside the
        // view; e.g. 300x200 at density 2 gives a 20px stroke and a rect from (60,10) to
        // (240,190).
        rect.set((w - size) / 2 + half, (h - size) / 2 + half, (w + size) / 2 - half, (h + size) / 2 - half);
        // Turned so green is at the arc's start and red at its end (270° = 0.75 of the circle).
        SweepGradient gradient = new SweepGradient(rect.centerX(), rect.centerY(), COLORS, POSITIONS);
        Matrix matrix = new Matrix();
        matrix.setRotate(START_ANGLE, rect.centerX(), rect.centerY());
        gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);
        // Draws no progress arc when it would be empty, and avoids dividing by a max of zero or
        // less.
        if (max > 0 && progress > 0) {
            // e.g. progress 50 of 100 sweeps 135°, ending at the top of the circle, where the
            // color is yellow.
            canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE * progress / max, false, paint);
        }
    }
}
