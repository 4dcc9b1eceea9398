/*
 * Runs the second step of password recovery: the user enters a new password twice, and it is sent
 * with the phone number and session id received from CheckCodeActivity. Those two values travel as
 * intent extras set by startForgetPassword and are read back in submit. Clicks on submit pass
 * through checkData before the presenter is called. On success a self-closing dialog is shown, and
 * when it closes the new password is saved to preferences and LoginActivity is brought back.
 */
package com.minevex.parent.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.presenters.ForgetPasswordPresenters;
import com.minevex.parent.views.ForgetPasswordView;
import com.minevex.parent.widget.ShowSelfClosingDialog;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ClearEditText;
import net.belrobex.library.widget.custom.ToastUtils;

public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordView {

    /**
     * These extra keys link startForgetPassword, which writes them, to submit, which reads them.
     */
    public static final String SESSIONID = "sessionId";
    public static final String MOBILE = "mobile";

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edPassword)
    ClearEditText edPassword;
    @Bind(R.id.edRepeatPassword)
    ClearEditText edRepeatPassword;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    private ForgetPasswordPresenters forgetPasswordPresenters;
    private String sessionId = "";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_forget_password;
    }

    /**
     * 启动
     *
     * @param context
     * @param phone     手机
     * @param sessionId id
     */
    public static final void startForgetPassword(Context context, String sessionId, String phone) {
        // Builds an explicit intent, so the given context must be able to start an activity.
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra(SESSIONID, sessionId);
        intent.putExtra(MOBILE, phone);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.forget_password);
        forgetPasswordPresenters = new ForgetPasswordPresenters(this);
    }

    @Override
    public void business() {

    }

    @Override
    public boolean checkData() {
        boolean flag = false;
        // Password length must be 6 to 16 inclusive. For example, 5 characters are rejected and 16
        // are accepted.
        if (TextUtils.isEmpty(edPassword.getText().toString())) {
            ToastUtils.showToast(getString(R.string.input_password));
        } else if (edPassword.getText().toString().length() < 6 ||
                edPassword.getText().toString().length() > 16) {
            // An empty password and one of the wrong length show the same message.
            ToastUtils.showToast(getString(R.string.input_password));
        } else if (TextUtils.isEmpty(edRepeatPassword.getText().toString())) {
            ToastUtils.showToast(getString(R.string.repeat_password));
        } else if (!edRepeatPassword.getText().toString().equals(edPassword.getText().toString())) {
            ToastUtils.showToast(getString(R.string.repeat_password));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 提交
     */
    @Override
    public void submit() {
        // The phone and session id are read from the launching intent on every submit, so the
        // screen must be opened through startForgetPassword.
        forgetPasswordPresenters.submitForgetPassword(getIntent().getStringExtra(MOBILE),
                getIntent().getStringExtra(SESSIONID), edPassword.getText().toString());
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        ShowSelfClosingDialog showSelfClosingDialog = new ShowSelfClosingDialog(this);
        // The listener runs when the dialog closes, and only then does the screen save the
        // password and move on.
        showSelfClosingDialog.showClosing(3, R.string.return_login, new ShowSelfClosingDialog.OnCloseListener() {
            @Override
            public void onClose() {
                // Saves the newly submitted password under the key "password".
                PreferencesUtils.saveString(ForgetPasswordActivity.this, "password", edPassword.getText().toString());
                Intent intent = new Intent(ForgetPasswordActivity.this, LoginActivity.class);
                // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it
                // are removed and it comes to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 提交出错
     */
    @Override
    public void submitFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.ivLeft, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSubmit:
                if (checkData()) {
                    submit();
                }
                break;
        }
    }
}
