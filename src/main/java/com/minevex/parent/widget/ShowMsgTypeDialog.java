/*
 * Shows a bottom-pinned, title-less menu of four message types and reports the chosen type to a
 * caller's listener as a numeric id plus its localized name. The constructor inflates the layout
 * and wires the two ways to close without choosing. showSelectMsg attaches the four choice
 * handlers and shows the dialog. Each choice, with or without a listener, closes the dialog
 * afterwards.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

public class ShowMsgTypeDialog extends Dialog {
    private Context mContext;
    private TextView btnAdvice;
    private TextView btnMsgFeedback;
    private TextView btnComplain;
    private TextView btnOther;
    private TextView btnCancel;
    private LinearLayout lineBg;

    /**
     * 定义构造函数
     *
     * @param context 上下文
     */
    public ShowMsgTypeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Call this once per showing. It replaces all four choice handlers with ones bound to the
     * listener given here. The ids do not follow the button order: complain is 1, advice 2,
     * message feedback 3 and other 4, so callers must rely on the id rather than the position.
     */
    public void showSelectMsg(final OnSelectMsgListener onSelectMsgListener) {
        btnAdvice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectMsgListener != null) {
                    onSelectMsgListener.onSelectClick(2, mContext.getString(R.string.advice));
                }
                dismiss();
            }
        });
        btnMsgFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectMsgListener != null) {
                    onSelectMsgListener.onSelectClick(3, mContext.getString(R.string.msg_feedback));
                }
                dismiss();
            }
        });
        btnComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectMsgListener != null) {
                    onSelectMsgListener.onSelectClick(1, mContext.getString(R.string.complain));
                }
                dismiss();
            }
        });
        btnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectMsgListener != null) {
                    onSelectMsgListener.onSelectClick(4, mContext.getString(R.string.other));
                }
                dismiss();
            }
        });
        // The back key cannot close the dialog. dismiss is not affected by this flag, so the
        // background and cancel handlers still close it.
        setCancelable(false);
        show();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.common_msg_type, null);
        lineBg = (LinearLayout) contentView.findViewById(R.id.lineBg);
        btnAdvice = (TextView) contentView.findViewById(R.id.btnAdvice);
        btnMsgFeedback = (TextView) contentView.findViewById(R.id.btnMsgFeedback);
        btnComplain = (TextView) contentView.findViewById(R.id.btnComplain);
        btnOther = (TextView) contentView.findViewById(R.id.btnOther);
        btnCancel = (TextView) contentView.findViewById(R.id.btnCancel);
        // Tapping the background layout closes the menu without calling the listener, the same as
        // the cancel button.
        lineBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Android requires window features to be requested before any content is added, so this
        // call must precede addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        addContentView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnSelectMsgListener {
        void onSelectClick(int msgId, String msgName);
    }
}
