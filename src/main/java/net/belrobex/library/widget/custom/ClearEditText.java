/*
 * An EditText whose right compound drawable acts as a clear button. The icon shows only while the
 * field has focus and text, checked again on each focus and text change. An ACTION_UP inside the
 * right drawable's horizontal band empties the text. Left, top and bottom drawables are kept
 * whenever the icon is toggled.
 */
package net.belrobex.library.widget.custom;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：获得焦点且有内容时右侧显示清除图标，点击清空
 */
public class ClearEditText extends EditText {
    /**
     * Kept separately because the right drawable slot is emptied while the icon is hidden.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableRight from the layout is used as the icon; otherwise the framework's clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            // setCompoundDrawables draws with the drawable's own bounds, so the icon is given a
            // square the size of the text in pixels.
            clearDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) getTextSize();
            clearDrawable.setBounds(0, 0, size, size);
        }
        // Starts hidden, including an icon that came from the layout.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called from TextView's constructor, before clearDrawable is set.
        if (clearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepts an x between the inner edge of the drawable area and the right padding, at any
        // y; e.g. width 600, total right padding 80 and padding 16 accept 520 < x < 584.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing triggers onTextChanged, which hides the icon.
            setText("");
        }
        // The event still reaches EditText, so focus and cursor handling go on after clearing.
        return super.onTouchEvent(event);
    }
}
