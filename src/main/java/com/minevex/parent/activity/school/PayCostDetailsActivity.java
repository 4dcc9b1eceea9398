/*
 * Shows one fee and lets the parent pay it with Alipay or WeChat Pay. startPayDetails packs the
 * fee and a soft-pay flag into the intent, and initView shows the child name, fee title and amount
 * and creates the presenter. Pressing pay disables the button and requests payment info with type
 * 0 or 1, depending on the checked box. payInfoSuccess starts the matching PayAgent payment; on
 * success a dialog sends the refresh events and closes the screen, and each failure path
 * re-enables the button.
 */
package com.minevex.parent.activity.school;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.PayCostEntity;
import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.presenters.PayDetailsPresenters;
import com.minevex.parent.views.PayDetailsView;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.payLibrary.PayAgent;
import net.belrobex.payLibrary.listeners.OnPayListener;

/**
 * @description:收费详情
 */

public class PayCostDetailsActivity extends BaseActivity implements PayDetailsView {
    /**
     * Intent extra keys shared by startPayDetails and the reads in initView and the success
     * handlers.
     */
    private static final String PAY_INFO = "payInfo";
    private static final String PAY_SOFT="paySoft";
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.payUser)
    TextView payUser;
    @Bind(R.id.payProjectName)
    TextView payProjectName;
    @Bind(R.id.payPrice)
    TextView payPrice;
    @Bind(R.id.btnZFBCheck)
    CheckBox btnZFBCheck;
    @Bind(R.id.btnWXCheck)
    CheckBox btnWXCheck;
    @Bind(R.id.btnPay)
    TextView btnPay;
    private PayDetailsPresenters payDetailsPresenters;
    private PayCostEntity payCostEntity;
    /**
     * Set from each payment-info reply before the payment app is started.
     */
    private String tradeNo;//缴费订单号

    /**
     * The fee must be Serializable, because initView reads it back with getSerializableExtra.
     */
    public static void startPayDetails(Context mContext, PayCostEntity payCostEntity, String name, boolean isSoftPay) {
        Intent intent = new Intent(mContext, PayCostDetailsActivity.class);
        intent.putExtra(PAY_INFO, payCostEntity);
        intent.putExtra(PAY_SOFT,isSoftPay);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pay_cost_details;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.pay_details);
        payUser.setText(PreferencesUtils.getStringValues(this,"childName"));
        // Without the extra, the project name and price views keep their layout text.
        if (getIntent().hasExtra(PAY_INFO)) {
            payCostEntity = (PayCostEntity) getIntent().getSerializableExtra(PAY_INFO);
            payProjectName.setText(TextUtils.isEmpty(payCostEntity.getTitle()) ? "" : payCostEntity.getTitle());
            // An empty amount is shown as "0" formatted into the price string.
            payPrice.setText(getString(R.string.price, TextUtils.isEmpty(payCostEntity.getMoney()) ? "0" : payCostEntity.getMoney()));
        }
        payDetailsPresenters = new PayDetailsPresenters(this);


    }

    @Override
    public void business() {

    }


    @OnClick({R.id.ivLeft, R.id.btnZFBCheck, R.id.btnWXCheck, R.id.btnPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either box checks it and clears the other, so after any tap exactly one
            // payment type is selected.
            case R.id.btnZFBCheck:
                btnZFBCheck.setChecked(true);
                btnWXCheck.setChecked(false);
                break;
            case R.id.btnWXCheck:
                btnZFBCheck.setChecked(false);
                btnWXCheck.setChecked(true);
                break;
            case R.id.btnPay:
                // The button is disabled before the request so repeated taps can't start a second
                // order; failed or a payment failure turns it back on. Alipay is sent as type 0
                // and WeChat as type 1.
                if (btnZFBCheck.isChecked()) {
                    btnPay.setEnabled(false);
                    getPayInfo(0);
                } else if (btnWXCheck.isChecked()) {
                    btnPay.setEnabled(false);
                    getPayInfo(1);
                } else {
                    ToastUtils.showToast(getString(R.string.select_pay_type));
                }
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void getPayInfo(int paymentType) {
        // Sends the fee's ids, the stored child and user ids, and the payment type; the reply
        // arrives in payInfoSuccess or failed.
        payDetailsPresenters.getPayInfo(payCostEntity.getIds(),
                PreferencesUtils.getStringValues(this, "childId"),
                PreferencesUtils.getStringValues(this, "user_id"), paymentType);
    }

    @Override
    public void payInfoSuccess(PayEntity payEntity) {
        // A null reply does nothing, and the button stays disabled. Otherwise the method is taken
        // from whichever box is checked when the reply arrives.
        if (payEntity!=null){
            tradeNo=payEntity.getTradeNo();
            //支付宝支付
            if (btnZFBCheck.isChecked()){
                startZFB(payEntity.getSignStr());
            //微信支付
            }else if (btnWXCheck.isChecked()){
                startWX(payEntity);
            }
        }
    }

    //调起微信支付
    public void startWX(PayEntity entity) {
        // The prepay id, partner id, package value, nonce, timestamp and sign come from the server
        // reply and are passed through as they are.
        PayAgent.getInstance().startWechatPay(this,entity.getPrepayId(), entity.getPartnerId(), entity.getPackageValue(), entity.getNonceStr(), entity.getTimeStamp(), entity.getSign(), new OnPayListener() {
            @Override
            public void onStartPay() {

            }

            @Override
            public void onPaySuccess() {
                showPaySuccess();
            }

            @Override
            public void onPayFail(String errorCode, String errorMessage) {
                // A WeChat failure shows a fixed retry message rather than the library's message,
                // and the button is enabled again.
                ToastUtils.showToast("支付失败，请重试！");
                btnPay.setEnabled(true);
            }
        });
    }

    //调起支付宝支付
    @Override
    public void startZFB(String signStr) {
        // signStr is the signed order string from the server reply.
        PayAgent.getInstance().startPayAliPay(this, signStr, new OnPayListener() {
            @Override
            public void onStartPay() {

            }

            @Override
            public void onPaySuccess() {
                showPaySuccess();
            }

            @Override
            public void onPayFail(String errorCode, String errorMessage) {
                // An Alipay failure shows the library's error message and enables the button
                // again.
                ToastUtils.showToast(errorMessage);
                btnPay.setEnabled(true);
            }
        });
    }
    private void showPaySuccess(){
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        // Only the right-hand button does anything. It sends RESH_SOFT_PAID for soft-pay fees,
        // then RESH_PAY_LIST so the fee list reloads from page 1, and closes this screen.
        showPromptDialog.showNoImgAndTitlePromptSingleBtn(getResources().getString(R.string.pay_success_info), getResources().getString(R.string.see), false, new PromptDialogInterface() {
            @Override
            public void leftClickInterface() {

            }

            @Override
            public void rightClickInterface() {
                // The flag defaults to false, so a missing extra counts as not soft pay.
                if (getIntent().hasExtra(PAY_SOFT)&&getIntent().getBooleanExtra(PAY_SOFT,false))
                    EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_SOFT_PAID);
                EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_PAY_LIST);
                finish();
            }
        });
    }

    /**
     * 上报已支付状态
     */
    @Override
    public void getPaid() {
        // Reports the fee's oid with status "1"; the reply comes back in paidSuccess or failed.
        payDetailsPresenters.getPaid(payCostEntity.getOid(), String.valueOf(1));
    }

    @Override
    public void paidSuccess() {
        // Sends the same events, in the same order, as the success dialog's button before closing.
        ToastUtils.showToast(getString(R.string.pay_success));
        if (getIntent().hasExtra(PAY_SOFT)&&getIntent().getBooleanExtra(PAY_SOFT,false))
            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_SOFT_PAID);
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_PAY_LIST);
        finish();
    }

    @Override
    public void failed(String msg) {
        // Failure callback for both presenter requests: it re-enables pay so the user can retry
        // and shows the message it receives.
        btnPay.setEnabled(true);
        ToastUtils.showToast(msg);
    }
}
