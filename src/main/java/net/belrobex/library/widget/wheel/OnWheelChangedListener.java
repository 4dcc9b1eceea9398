/*
 * Told the previous and the new current index each time WheelView's current item changes.
 */
package net.belrobex.library.widget.wheel;

/**
 * 滚轮当前项变化监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
