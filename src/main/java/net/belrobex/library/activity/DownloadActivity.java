/*
 * Full-screen download progress page driven by event-bus messages. Size updates move a bar, an arc
 * gauge and a two-decimal percentage. An error message closes the page after a second, and an
 * install message hides the gauges and shows an installing text. On completion it either closes
 * itself or, by default, closes every tracked activity after a second. The back key is swallowed,
 * so only these events close the page.
 */
package net.belrobex.library.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.belrobex.library.R;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.config.EventBusConfig;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.widget.custom.ColorArcProgressBar;

public class DownloadActivity extends BaseActivity {

    private ProgressBar progressBar;
    private TextView tvTitle;        // 标题
    private TextView tvProgress;     // 进度
    private ColorArcProgressBar colorArcProgressBar;

    /**
     * Set from the "isFinish" extra; the one-argument launcher passes true.
     */
    private boolean isFinishAll = true; // 下载完成后是否退出APP

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download;
    }

    /**
     * 跳转下载页面
     *
     * @param mContext
     */
    public static void startDownload(Context mContext) {
        startDownload(mContext, true);
    }

    public static void startDownload(Context mContext, boolean isFinish) {
        Intent intent = new Intent(mContext, DownloadActivity.class);
        intent.putExtra("isFinish", isFinish);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        colorArcProgressBar = (ColorArcProgressBar) findViewById(R.id.colorArcProgressBar);

        if (getIntent().hasExtra("isFinish")) {
            isFinishAll = getIntent().getBooleanExtra("isFinish", true);
        }
    }

    @Override
    public void event(final EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        // Events may arrive off the main thread, so every view update is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (eventBusEntity.getType() == EventBusConfig.DOWNLOAD_SIZE) {
                    // Progress arrives as an Integer scaled so 10000 means complete: 4567 sets the
                    // bar to 4567, the arc (max 100) to 45 by integer division, and the text to
                    // "45.67%".
                    int size = (Integer) eventBusEntity.getObject();
                    progressBar.setProgress(size);

                    colorArcProgressBar.setMax(100);
                    colorArcProgressBar.setProgress(size / 100);

                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    String p = decimalFormat.format(size / 100.0f);
                    tvProgress.setText(p + "%");
                    // Only the exact value 10000 counts as finished; any other value keeps the
                    // downloading title.
                    if (size == 10000) {
                        tvTitle.setText(R.string.download_success);
                        if (isFinishAll) {
                            // 1秒后退出APP
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Closes every activity tracked by ActivityManager, then this
                                    // one.
                                    ActivityManager.getInstance().finishAllActivity();
                                    finish();
                                }
                            }, 1000);
                        } else {
                            finish();
                        }
                    } else {
                        tvTitle.setText(R.string.download);
                    }
                } else if (eventBusEntity.getType() == EventBusConfig.DOWNLOAD_ERROR) {
                    tvTitle.setText(R.string.download_failed);
                    // 1秒后关闭此Activity
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                } else if (eventBusEntity.getType() == EventBusConfig.DOWNLOAD_COMPLETE_INSTARLL) {
                    progressBar.setVisibility(View.INVISIBLE);
                    colorArcProgressBar.setVisibility(View.INVISIBLE);
                    tvProgress.setVisibility(View.VISIBLE);
                    tvProgress.setText("安装中...");
                }
            }
        });
    }

    @Override
    public void business() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back, so the user cannot leave mid-download.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
