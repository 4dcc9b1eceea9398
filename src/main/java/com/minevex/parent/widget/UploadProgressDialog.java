/*
 * Horizontal progress dialog that cannot be cancelled. showUpload only updates max and progress,
 * so the caller must still call show().
 */
package com.minevex.parent.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 上传进度框: 横向进度条, 上传完前不能取消
 */
public class UploadProgressDialog extends ProgressDialog {

    public UploadProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMessage("正在上传…");
        setCancelable(false);
    }

    public void showUpload(int progress, int max) {
        setMax(max);
        setProgress(progress);
    }
}
