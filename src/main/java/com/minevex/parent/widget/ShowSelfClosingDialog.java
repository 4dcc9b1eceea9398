/*
 * Shows a message that counts down once per second and closes itself at zero. showClosing formats
 * a string resource with the remaining seconds. A Timer task on its own thread lowers the count
 * and posts messages to handler, which updates the text and, at zero, calls the close listener and
 * dismisses. dismiss cancels the timer, so the countdown stops with the dialog.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import java.util.Timer;
import java.util.TimerTask;

public class ShowSelfClosingDialog extends Dialog {
    private Context mContext;

    private TextView tvContent;
    private OnCloseListener onCloseListener;
    /**
     * String resource with one format argument, filled with the remaining seconds; the result is
     * shown as HTML.
     */
    private int resId;

    private Timer timer;
    private TimerTask timerTask;

    private static final int UPDATE_TIME = 1000; // 更新时间
    private static final int CLOSE = 1001; // 关闭

    private int remainingTime = 0; // 关闭时间

    /**
     * Runs on the Looper of the thread that creates the dialog, so the text change and dismiss
     * happen there, not on the Timer thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPDATE_TIME:
                    tvContent.setText(Html.fromHtml(mContext.getString(resId, remainingTime)));
                    break;
                case CLOSE:
                    // The listener is called without a null check, so showClosing needs a non-null
                    // one.
                    onCloseListener.onClose();
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    public ShowSelfClosingDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * 显示自动关闭
     *
     * @param time
     * @param resId
     * @param onCloseListener
     */
    public void showClosing(int time, int resId, final ShowSelfClosingDialog.OnCloseListener onCloseListener) {
        // time must be positive, since the task checks for exactly 0: 3 shows 3, then 2, 1 and 0 a
        // second apart, and the close follows the 0. An earlier countdown is cancelled first, so a
        // second call does not leave two timers running.
        remainingTime = time;
        this.resId = resId;
        this.onCloseListener = onCloseListener;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        tvContent.setText(Html.fromHtml(mContext.getString(resId, remainingTime)));

        timerTask = new TimerTask() {

            @Override
            public void run() {
                remainingTime--;
                handler.sendEmptyMessage(UPDATE_TIME);
                if (remainingTime == 0) {
                    handler.sendEmptyMessage(CLOSE);
                }
            }
        };
        timer = new Timer();
        // The first tick comes after one second because the starting value is already shown above.
        timer.schedule(timerTask, 1000, 1000);

        setCancelable(false);
        show();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_self_closing, null);

        tvContent = (TextView) view.findViewById(R.id.tvContent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void dismiss() {
        // Cancelling here covers the dismiss from CLOSE and any other dismiss, so the task stops
        // counting once the dialog closes.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        super.dismiss();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
