/*
 * Lets a user set a new password. The start methods put the user id, and optionally the old
 * password, into the Intent, and initView shows or hides the old-password row depending on whether
 * that old password is present. Confirm runs checkData and then update, which passes the old
 * password, the new password and the user id to UpdatePasswordPresenter. success stores the new
 * password, posts it as an UPDATE_PASSWORD event for LoginActivity and closes the screen; failed
 * shows the message.
 */
package com.minevex.parent.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.presenters.UpdatePasswordPresenter;
import com.minevex.parent.views.UpdatePasswordView;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ClearEditText;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.edOldPassword)
    ClearEditText edOldPassword;
    @Bind(R.id.edNewPassword)
    ClearEditText edNewPassword;
    @Bind(R.id.edInputAgain)
    ClearEditText edInputAgain;
    @Bind(R.id.confirmPassword)
    TextView confirmPassword;
    @Bind(R.id.lineOld)
    LinearLayout lineOld;

    /**
     * Intent extra keys shared by the start methods, initView and update.
     */
    private static final String USERID = "userId";

    private static final String OLD_PASSWORD = "oldPassword";

    /**
     * Called from login when the default password was entered; the oldPassword extra hides the
     * old-password row.
     */
    public static void startUpdatePassword(Context context, String userId, String oldPassword) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(OLD_PASSWORD, oldPassword);
        context.startActivity(intent);
    }

    /**
     * With no oldPassword extra, the row stays visible and the user types the old password.
     */
    public static void startUpdatePassword(Context context, String userId) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra(USERID, userId);
        context.startActivity(intent);
    }

    private UpdatePasswordPresenter updatePasswordPresenter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.update_password));
        updatePasswordPresenter = new UpdatePasswordPresenter(this);
        if (getIntent().hasExtra(OLD_PASSWORD)) {
            lineOld.setVisibility(View.GONE);
            // The hidden field is still filled, so checkData and update read the old password from
            // edOldPassword in both cases.
            edOldPassword.setText(getIntent().getStringExtra(OLD_PASSWORD));
        } else {
            lineOld.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.ivLeft, R.id.confirmPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.confirmPassword:
                if (checkData()) {
                    update();
                }
                break;
        }
    }

    /**
     * Stops at the first failing rule with one toast: old password present, new password present,
     * new length 6 to 16 counted untrimmed, trimmed new not "000000", confirmation present and
     * equal. For example, "12345" fails the length rule, and " 000000" (7 characters) passes the
     * length rule but trims to the default value and is refused.
     */
    @Override
    public boolean checkData() {
        if (TextUtils.isEmpty(edOldPassword.getText().toString())) {
            ToastUtils.showToast(R.string.old_password_null);
        } else if (TextUtils.isEmpty(edNewPassword.getText().toString())) {
            ToastUtils.showToast(R.string.new_password_null);
        } else if (edNewPassword.getText().toString().length() < 6 || edNewPassword.getText().toString().length() > 16) {
            ToastUtils.showToast(getString(R.string.input_password));
        } else if (edNewPassword.getText().toString().trim().equals("000000")) {
            ToastUtils.showToast(R.string.default_password);
        } else if (TextUtils.isEmpty(edInputAgain.getText().toString())) {
            ToastUtils.showToast(R.string.input_again_null);
        } else if (!edNewPassword.getText().toString().equals(edInputAgain.getText().toString())) {
            ToastUtils.showToast(R.string.two_input_inconsistent);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void update() {
        // getStringExtra yields null when no user id was put in the Intent, and that null is
        // passed to the presenter as is.
        updatePasswordPresenter.updatePassword(edOldPassword.getText().toString(), edNewPassword.getText().toString(), getIntent().getStringExtra(USERID));
    }

    @Override
    public void success(String msg) {
        // Saves under the same "password" key that LoginActivity reads in initView, and the event
        // updates an open LoginActivity's password field right away.
        PreferencesUtils.saveString(this, "password", edNewPassword.getText().toString());
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.UPDATE_PASSWORD, edNewPassword.getText().toString());
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }
}
