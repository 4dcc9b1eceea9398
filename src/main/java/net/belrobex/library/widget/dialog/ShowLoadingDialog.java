/*
 * A non-cancelable ProgressDialog that shows the loading layout and sets its message from a string
 * or a string resource.
 */
package net.belrobex.library.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import net.belrobex.library.R;

/**
 * <p>@Description: 加载
 */
public class ShowLoadingDialog extends ProgressDialog {
    private Context mContext;
    private TextView tvMessage;

    public ShowLoadingDialog(@NonNull Context context) {
        super(context, R.style.customProgressDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_loading);
        // tvMessage exists only after onCreate, which runs on the first show, so call
        // setLoadingMsg after show().
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        setCancelable(false);
    }

    public void setLoadingMsg() {
        // Passes an empty string, which the String overload skips, so the current text stays as it
        // is.
        setLoadingMsg("");
    }

    public void setLoadingMsg(int msgRes) {
        // Resource ids of 0 or below are skipped and the text is left unchanged.
        if (msgRes > 0) {
            setLoadingMsg(mContext.getResources().getString(msgRes));
        }
    }

    public void setLoadingMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMessage.setText(msg);
        }
    }
}
