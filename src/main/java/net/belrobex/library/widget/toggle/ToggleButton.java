/*
 * A switch drawn entirely on a canvas. A click calls toggle, which flips the state, redraws and
 * notifies the listener. setToggleOn and setToggleOff change the state and redraw without
 * notifying, so code can set the initial state without firing the callback. The default size is
 * 50x30dp unless the parent imposes one.
 */
package net.belrobex.library.widget.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换并回调OnToggleChanged；setToggleOn/setToggleOff只改状态不回调
 */
public class ToggleButton extends View {
    private static final int ON_COLOR = Color.parseColor("#4ebb7f");
    private static final int OFF_COLOR = Color.parseColor("#dadbda");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged onToggleChanged;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A later setOnClickListener call on this view replaces this listener, and clicks would
        // then stop toggling.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void toggle() {
        toggleOn = !toggleOn;
        invalidate();
        // The listener is notified after the state flips, so it receives the new value; with no
        // listener set, the flip still happens.
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(toggleOn);
        }
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50x30dp default unless the measure spec fixes or limits the size.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, giving a fully rounded track, and border is a tenth of it. For a
        // 100x60 view: r=30, border=3, and the knob centre is at x=70 when on or x=30 when off.
        float r = getHeight() / 2f;
        float border = r / 10;
        float cx = toggleOn ? getWidth() - r : r;
        // On: green track with a white knob on the right. Off: outlined white track, knob on the left.
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(toggleOn ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        if (!toggleOn) {
            // Painting white over the grey track, inset by border, leaves a grey outline border
            // pixels wide. The grey circle then gives the knob the same outline before the white
            // knob is drawn over it.
            rect.inset(border, border);
            canvas.drawRoundRect(rect, r - border, r - border, paint);
            paint.setColor(OFF_COLOR);
            canvas.drawCircle(cx, r, r, paint);
            paint.setColor(Color.WHITE);
        }
        canvas.drawCircle(cx, r, r - border, paint);
    }
}
