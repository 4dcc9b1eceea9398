/*
 * Runs the first step of password recovery: the user types a phone number, asks for a verification
 * code, then submits that code for checking. Every click goes through onViewClicked, which
 * validates the input and then calls the presenter. The presenter answers through codeSuccess,
 * checkCodeSuccess or failed. The sessionId from the code request is shared state: checkCode sends
 * it along, and checkCodeData blocks Next while it is empty, so a code must be requested first. A
 * successful check opens ForgetPasswordActivity with the returned session id and the phone number.
 */
package com.minevex.parent.activity.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.presenters.CheckCodePresenter;
import com.minevex.parent.views.CheckCodeView;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.utils.CheckDataUtils;
import net.belrobex.library.utils.MyCountDownTimer;
import net.belrobex.library.widget.custom.ClearEditText;
import net.belrobex.library.widget.custom.ToastUtils;

public class CheckCodeActivity extends BaseActivity implements CheckCodeView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.inputPhone)
    ClearEditText inputPhone;
    @Bind(R.id.btnCode)
    TextView btnCode;
    @Bind(R.id.edCode)
    ClearEditText edCode;
    @Bind(R.id.btnNext)
    TextView btnNext;
    private CheckCodePresenter checkCodePresenter;
    /**
     * Stays null until codeSuccess receives a non-null entity, and a later code request replaces
     * it.
     */
    private String sessionId;
    /**
     * Created in business and cancelled and cleared in destroy.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_code;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.forget_password);
        checkCodePresenter = new CheckCodePresenter(this);
    }

    @Override
    public void business() {
        // The countdown runs 60 000 ms with a tick every 1000 ms.
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        countDownTimer.setCountDownTimerListener(new MyCountDownTimer.MyCountDownTimerListener() {
            @Override
            public void start(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 45 500
                // ms shows as 45.
                btnCode.setText(getResources().getString(R.string.resend_code, String.valueOf(millisUntilFinished / 1000)));
                // While the countdown runs, the button is disabled, so a second code cannot be
                // requested until onFinish.
                btnCode.setEnabled(false);
                btnCode.setBackgroundResource(R.drawable.common_grey_btn);
            }

            @Override
            public void onFinish() {
                // onFinish restores the label, the enabled state and the normal background that
                // start changed.
                btnCode.setText(getResources().getString(R.string.get_code));
                btnCode.setEnabled(true);
                btnCode.setBackgroundResource(R.drawable.common_btn);
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode() {
        // Sends the phone text untrimmed, exactly as checkPhone accepted it, together with the app
        // name.
        checkCodePresenter.getCode(inputPhone.getText().toString(), getString(R.string.app_name));
    }

    /**
     * 获取验证成功
     *
     * @param checkCodeEntity
     */
    @Override
    public void codeSuccess(CheckCodeEntity checkCodeEntity) {
        if (checkCodeEntity != null) {
            // A null entity keeps the earlier sessionId, which may still be null.
            sessionId = checkCodeEntity.getSessionId();
        }
    }

    /**
     * 验证验证码
     */
    @Override
    public void checkCode() {
        // Pairs the typed code with the sessionId from the latest successful code request.
        checkCodePresenter.checkCode(edCode.getText().toString(), sessionId, inputPhone.getText().toString());
    }

    /**
     * 验证验证码成功
     */
    @Override
    public void checkCodeSuccess(CheckCodeEntity checkCodeEntity) {
        if (checkCodeEntity != null) {
            // The session id comes from the check response, not the stored field, and the
            // arguments follow startForgetPassword's order: session id, then phone.
            ForgetPasswordActivity.startForgetPassword(CheckCodeActivity.this, checkCodeEntity.getSessionId(), inputPhone.getText().toString());
        }
    }

    /**
     * 出错
     */
    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ivLeft, R.id.btnCode, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnCode:
                if (checkPhoneData()) {
                    getCode();
                    // The countdown starts as soon as the request is sent. A later failure only
                    // shows a toast and does not stop it.
                    countDownTimer.start();
                }
                break;
            case R.id.btnNext:
                if (checkCodeData()) {
                    checkCode();
                }
                break;
        }
    }

    private boolean checkPhoneData() {
        boolean flag = false;
        // The empty check uses the trimmed text and the format check uses the raw text, so input
        // of only spaces gets the empty-phone message.
        if (TextUtils.isEmpty(inputPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_bind_phone));
        } else if (!CheckDataUtils.checkPhone(inputPhone.getText().toString())) {
            ToastUtils.showToast(R.string.phone_error);
        } else {
            flag = true;
        }
        return flag;
    }

    private boolean checkCodeData() {
        boolean flag = false;
        if (TextUtils.isEmpty(inputPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_bind_phone));
        } else if (!CheckDataUtils.checkPhone(inputPhone.getText().toString())) {
            ToastUtils.showToast(R.string.phone_error);
        } else if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_code));
        } else if (TextUtils.isEmpty(sessionId)) {
            ToastUtils.showToast(getString(R.string.get_code_error));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void destroy() {
        // Cancelling stops further ticks from updating btnCode after the screen is destroyed, and
        // the null check covers a destroy that runs before business.
        super.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
