/*
 * Shows a full-window layout with a close image. A tap on that image calls an optional listener
 * and then cancels the dialog. The dialog always uses the R.style.customProgress style.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minevex.parent.R;

public class ShowBirthdayDialog extends Dialog {
    private Context context;
    private ImageView ivClose;

    public ShowBirthdayDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Both constructors end here, and the dialog is styled with R.style.customProgress.
     */
    public ShowBirthdayDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.customProgress);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_birthday_dialog, null);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // MATCH_PARENT in both directions lets the layout fill the dialog window.
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The back key and outside taps cannot close the dialog, so the close image is the only way
     * out, and the listener runs before cancel().
     */
    public void showBirthday(final OnCloseListener onCloseListener) {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                // cancel() is used rather than dismiss(), so any cancel listener set on the dialog
                // also fires.
                cancel();
            }
        });
        setCancelable(false);
        show();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
