/*
 * A centered TextView with 12dp side padding. When checked, its text takes the accent color and it
 * draws a 2dp bar along the bottom between the paddings. setChecked updates the color and redraws.
 */
package net.belrobex.library.widget.column;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 栏目标签: 选中时文字变色并在底部画指示线
 */
public class TabItemView extends TextView {
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_CHECKED = 0xFF2AA4F4;
    private boolean checked;
    /**
     * Used only for the bar, so it keeps the accent color set in the constructor.
     */
    private final Paint paint = new Paint();

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        paint.setColor(COLOR_CHECKED);
        setTextColor(COLOR_NORMAL);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setTextColor(checked ? COLOR_CHECKED : COLOR_NORMAL);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (checked) {
            float lineHeight = 2 * getResources().getDisplayMetrics().density;
            // The bar spans the content width; e.g. width 100, padding 24 and density 2 give a 4px
            // bar from x 24 to 76 at the bottom edge.
            canvas.drawRect(getPaddingLeft(), getHeight() - lineHeight, getWidth() - getPaddingRight(), getHeight(), paint);
        }
    }
}
