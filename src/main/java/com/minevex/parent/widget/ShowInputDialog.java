/*
 * Shows a title-less dialog pinned to the bottom of the window with one text field and a submit
 * button, and hands the entered text to a caller's callback. The constructor inflates and attaches
 * the layout, so the views exist before showContent wires the submit handler and shows the dialog.
 * An empty field keeps the dialog open and shows a toast instead.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import net.belrobex.library.widget.custom.ToastUtils;

public class ShowInputDialog extends Dialog {
    private Context mContext;
    private EditText edContent;
    private TextView btnSubmit;
    private LinearLayout lineBg;

    /**
     * 定义构造函数
     *
     * @param context 上下文
     */
    public ShowInputDialog(@NonNull Context context) {
        super(context, R.style.customProgressDialog);
        mContext = context;
        initView();
    }

    /**
     * Call this for each showing. It replaces the submit handler, so a later call swaps the
     * callback. The handler uses the listener passed here; when that listener is null, the text is
     * dropped but the dialog still closes.
     */
    public void showContent(final OnShowInput onShowInput) {
        this.onShowInput = onShowInput;
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty only tests for zero length, so a field holding only spaces
                // counts as filled and its text is passed on unchanged.
                if (!TextUtils.isEmpty(edContent.getText().toString())) {
                    if (onShowInput != null) {
                        onShowInput.onInputData(edContent.getText().toString());
                    }
                    dismiss();
                } else {
                    ToastUtils.showToast(mContext.getResources().getString(R.string.revert_content));
                }
            }
        });
        // Unlike the other dialogs here, a tap outside the window cancels this one without calling
        // the listener.
        setCanceledOnTouchOutside(true);
        show();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.common_show_input, null);
        edContent = (EditText) contentView.findViewById(R.id.edContent);
        btnSubmit = (TextView) contentView.findViewById(R.id.btnSubmit);
        // Android requires window features to be requested before any content is added, so this
        // call must precede addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    private OnShowInput onShowInput;

    public interface OnShowInput {
        public void onInputData(String content);
    }
}
