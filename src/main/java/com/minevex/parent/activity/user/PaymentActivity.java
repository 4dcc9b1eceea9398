/*
 * Shows the payment screen: initView shows the back icon, sets the title and shows a right-hand
 * record link. onViewClicked sends the three clickable views to finishing, to a page of payment
 * records in WebDetailsActivity, or to ScanDataActivity.
 */
package com.minevex.parent.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.scan.ScanDataActivity;

import net.belrobex.library.activity.BaseActivity;

/**
 * 支付
 */
public class PaymentActivity extends BaseActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.btnScan)
    ImageView btnScan;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.payment);
        tvRight.setText(R.string.payment_record);
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnScan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Passes a null title, so WebDetailsActivity receives only the record address.
                WebDetailsActivity.startWebDetails(this, null, "https://www.schoolapp.example/m/onlinePay/recordQuery");
                break;
            case R.id.btnScan:
                // This is the same screen that the login screen's payment button opens.
                startActivity(new Intent(this, ScanDataActivity.class));
                break;
        }
    }
}
