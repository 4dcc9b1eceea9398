/*
 * Clips the image to a rectangle with 5dp corners. The clip path is rebuilt whenever the size
 * changes, and onDraw applies it around the ImageView drawing.
 */
package net.belrobex.library.widget.rounded;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片，四角半径5dp
 */
public class RoundedImageView extends ImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path has to follow the view size, and onSizeChanged runs before the first draw at a
        // new size, so the clip always matches the bounds.
        path.reset();
        path.addRoundRect(0, 0, w, h, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Clipping before super.onDraw rounds only the drawable content; the background is drawn
        // by View before onDraw and stays square. The save/restore pair keeps the clip from
        // reaching later drawing.
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
