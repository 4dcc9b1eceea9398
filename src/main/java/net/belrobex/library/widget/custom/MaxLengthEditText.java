/*
 * Caps the text length at the layout's android:maxLength, or 300 when there are no attributes or
 * no such attribute, and shows a toast whenever typed or pasted input gets cut. Because setFilters
 * replaces the whole filter array, the filter TextView builds from the same attribute is dropped,
 * and this one takes its place.
 */
package net.belrobex.library.widget.custom;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 限制字数的输入框：上限取布局的android:maxLength（默认300），超出部分截掉并提示
 */
public class MaxLengthEditText extends EditText {

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        final int maxLength = attrs == null ? 300
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 300);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // LengthFilter returns null when the input fits unchanged; otherwise it returns
                // the part that fits, which is empty when no room is left. A non-null result
                // therefore means characters were dropped.
                CharSequence out = super.filter(source, start, end, dest, dstart, dend);
                if (out != null) {
                    ToastUtils.showToast("最多输入" + maxLength + "个字");
                }
                return out;
            }
        }});
    }
}
