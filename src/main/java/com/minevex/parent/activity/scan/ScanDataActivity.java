/*
 * Gets the text of a payment QR code from an external ZXing-compatible scanner, launched on open
 * and from the scan button, or from the text field, then hands it to open. open accepts a plain
 * http or https address, or the app-scheme link carrying one in returnUrl. It opens that address
 * in WebDetailsActivity and closes this page; anything else only shows a toast.
 */
package com.minevex.parent.activity.scan;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * 扫码缴费：用扫码程序（ZXing 的 SCAN 意图）扫描缴费二维码，或手动输入其内容，打开其中的网页
 */
public class ScanDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Lets onActivityResult pick out the scanner's answer.
     */
    private static final int REQUEST_SCAN = 1002;

    private EditText edCode;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_scan_data;
    }

    @Override
    public void initView() {
        findViewById(R.id.ivLeft).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvTitle)).setText("扫码缴费");
        edCode = (EditText) findViewById(R.id.edCode);
        findViewById(R.id.ivLeft).setOnClickListener(this);
        findViewById(R.id.btnScan).setOnClickListener(this);
        findViewById(R.id.btnConfirm).setOnClickListener(this);
    }

    @Override
    public void business() {
        // Tries the scanner at once; if none is installed, nothing is shown and the page waits for
        // manual input.
        scan();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnScan:
                if (!scan()) {
                    ToastUtils.showToast("未找到扫码程序，请输入二维码内容");
                }
                break;
            case R.id.btnConfirm:
                // Trimmed manual input; an empty field ends in the unrecognised-code toast.
                open(edCode.getText().toString().trim());
                break;
        }
    }

    /**
     * 启动扫码程序；没有可用的扫码程序时返回false
     */
    private boolean scan() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        // Without this check, startActivityForResult would throw ActivityNotFoundException when no
        // app handles the SCAN action.
        if (intent.resolveActivity(getPackageManager()) == null) {
            return false;
        }
        startActivityForResult(intent, REQUEST_SCAN);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or missing data leaves the page open with no message.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            open(data.getStringExtra("SCAN_RESULT"));
        }
    }

    /**
     * 二维码内容为网页地址，或 hzbayiparent://login.scancode?returnUrl=网页地址
     */
    private void open(String content) {
        String url = content;
        if (content != null && content.contains("hzbayiparent://login.scancode")) {
            // getQueryParameter decodes the value; a link without returnUrl gives null and falls
            // through to the toast.
            url = Uri.parse(content).getQueryParameter("returnUrl");
        }
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            WebDetailsActivity.startWebDetails(this, null, url);
            // The page closes only after a web page has been opened.
            finish();
        } else {
            ToastUtils.showToast("无法识别的二维码");
        }
    }
}
