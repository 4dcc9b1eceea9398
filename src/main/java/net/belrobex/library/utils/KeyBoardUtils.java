/*
 * Hides the soft keyboard that belongs to a given text field, reached through one lazily created
 * shared instance.
 */
package net.belrobex.library.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyBoardUtils {
    private static KeyBoardUtils instance;

    public static KeyBoardUtils getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (KeyBoardUtils.class) {
                if (instance == null) {
                    instance = new KeyBoardUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 关闭输入框的软键盘
     */
    public void closeKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the field's window, so the field must already be attached to a
        // window; flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
