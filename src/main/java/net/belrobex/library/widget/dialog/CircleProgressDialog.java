/*
 * A ProgressDialog that shows the library's circle-progress layout and passes progress values on
 * to its CircleProgressView. The child views are looked up only in onCreate, which the platform
 * runs when the dialog is first shown. Back-key cancel is turned off there.
 */
package net.belrobex.library.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import net.belrobex.library.R;
import net.belrobex.library.widget.progres.CircleProgressView;

public class CircleProgressDialog extends ProgressDialog {
    private Context context;
    private CircleProgressView circleProgressView;
    private TextView tvTitle;

    public CircleProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CircleProgressDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.customProgressDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_circle_progress_dialog);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        circleProgressView = (CircleProgressView) findViewById(R.id.circleProgress);
        setCancelable(false);
    }

    /**
     * 設置進度
     *
     * @param progress
     * @param num
     * @param maxNum
     */
    public void setProgress(int progress, int num, int maxNum) {
        // circleProgressView is still null until onCreate has run, so call this only after show().
        circleProgressView.setProgress(progress, num, maxNum);
    }
}
