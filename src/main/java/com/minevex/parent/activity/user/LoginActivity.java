/*
 * Runs the parent login screen: it restores the last saved mobile number and password, validates
 * input, and sends the credentials to LoginPresenter, with results returning through the LoginView
 * callbacks success and loginFailed. A successful result becomes one StudentEntity per student id.
 * A single student is saved to preferences and MainActivity opens; with several,
 * SelectStudentDialog's pick takes that same save path. Entering the default password leads
 * through a prompt to UpdatePasswordActivity, and the new password comes back through the
 * UPDATE_PASSWORD event into the password field.
 */
package com.minevex.parent.activity.user;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.scan.ScanDataActivity;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.LoginInfoEntity;
import com.minevex.parent.entity.StudentEntity;
import com.minevex.parent.presenters.LoginPresenter;
import com.minevex.parent.views.LoginView;
import com.minevex.parent.widget.SelectStudentDialog;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.utils.CheckDataUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ClearEditText;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * Filled by LoginActivity$$ViewBinder.bind and set back to null by its unbind.
     */
    @Bind(R.id.edMobile)
    ClearEditText edMobile;
    @Bind(R.id.edPassword)
    ClearEditText edPassword;
    @Bind(R.id.btnRead)
    CheckBox btnRead;
    @Bind(R.id.btnAgreement)
    TextView btnAgreement;
    @Bind(R.id.btnLogin)
    TextView btnLogin;
    @Bind(R.id.btnForgetPassword)
    TextView btnForgetPassword;
    @Bind(R.id.btnPayment)
    TextView btnPayment;


    /**
     * Created in initView; login() calls through it, so initView must have run before the first
     * login attempt.
     */
    private LoginPresenter loginPresenter;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }


    /**
     * Set only in success when the default password was used, then read by the type 1 prompt
     * button; it is null until then.
     */
    private String userId;

    @Override
    public void initView() {
        loginPresenter = new LoginPresenter(this);

        // Restores the credentials saved by an earlier login with students, or the password saved
        // by UpdatePasswordActivity.success; isEmpty also covers null, so a missing key leaves the
        // field empty.
        String mobile = PreferencesUtils.getStringValues(this, "mobile");
        String password = PreferencesUtils.getStringValues(this, "password");

        edMobile.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        edPassword.setText(TextUtils.isEmpty(password) ? "" : password);

        // The cast requires the login button's background to be a GradientDrawable; any other
        // drawable type throws ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) btnLogin.getBackground();
        drawable.setColor(getResources().getColor(R.color.common_color));
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.btnAgreement, R.id.btnLogin, R.id.btnPayment, R.id.btnForgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAgreement:
                WebDetailsActivity.startWebDetails(this, getString(R.string.service_agreement), "http://www.schoolapp.example/m/agreement/userlicense");
                break;
            case R.id.btnLogin:
                if (checkData()) {
                    login();
                }
                break;
            case R.id.btnPayment:
                startActivity(new Intent(this, ScanDataActivity.class));
                break;
            case R.id.btnForgetPassword:
                startActivity(new Intent(this, CheckCodeActivity.class));
                break;
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with one message: empty mobile,
     * mobile rejected by CheckDataUtils.checkCellPhone, empty password, then the agreement box. It
     * returns true only when all pass; an unchecked box opens prompt type 0, whose button adds no
     * action.
     */
    public boolean checkData() {
        if (TextUtils.isEmpty(edMobile.getText().toString())) {
            ToastUtils.showToast(R.string.phone_null);
        } else if (!CheckDataUtils.checkCellPhone(edMobile.getText().toString())) {
            ToastUtils.showToast(R.string.phone_error);
        } else if (TextUtils.isEmpty(edPassword.getText().toString())) {
            ToastUtils.showToast(R.string.password_null);
        } else {
            if (!btnRead.isChecked()) {
                showPrompt(getString(R.string.user_agreement_red), getString(R.string.see), 0);
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void login() {
        loginPresenter.login(edMobile.getText().toString(), edPassword.getText().toString());
    }

    @Override
    public void success(LoginInfoEntity loginInfoEntity) {
        // A null result is ignored. The typed password "000000" leads to the change-password
        // prompt. Any other password needs at least one student id, and a null or empty id list
        // gives prompt type 2, which closes the screen. Credentials are saved only in the branch
        // with students.
        if (loginInfoEntity != null) {
            if (!edPassword.getText().toString().equals("000000")) {
                if (loginInfoEntity.getStudentIds() != null && loginInfoEntity.getStudentIds().length > 0) {
                    PreferencesUtils.saveString(this, "mobile", edMobile.getText().toString());
                    PreferencesUtils.saveString(this, "password", edPassword.getText().toString());
                    PushManager.getInstance().bindAlias(this, edMobile.getText().toString());
                    List<StudentEntity> listData = new ArrayList<>();
                    // The other arrays are read in parallel with studentIds at the same index i,
                    // and a null array turns that field into an empty string; userId is shared by
                    // every entry. For example, two student ids give two entities, the first
                    // taking classIds[0] and the second classIds[1].
                    for (int i = 0; i < loginInfoEntity.getStudentIds().length; i++) {
                        StudentEntity studentEntity = new StudentEntity();
                        studentEntity.setClassId(loginInfoEntity.getClassIds() == null ? "" : loginInfoEntity.getClassIds()[i]);
                        studentEntity.setClassName(loginInfoEntity.getClassNames() == null ? "" : loginInfoEntity.getClassNames()[i]);
                        studentEntity.setStudentId(loginInfoEntity.getStudentIds() == null ? "" : loginInfoEntity.getStudentIds()[i]);
                        studentEntity.setStudentName(loginInfoEntity.getStudentNames() == null ? "" : loginInfoEntity.getStudentNames()[i]);
                        studentEntity.setUserId(loginInfoEntity.getUserId() == null ? "" : loginInfoEntity.getUserId());
                        studentEntity.setNurseryId(loginInfoEntity.getNurseryIds() == null ? "" : loginInfoEntity.getNurseryIds()[i]);
                        studentEntity.setBirthday(loginInfoEntity.getBirthdays() == null ? "" : loginInfoEntity.getBirthdays()[i]);
                        listData.add(studentEntity);
                    }
                    // With exactly one student there is no choice, and saveStudentInfo runs at
                    // once; otherwise the dialog's item callback runs the same save for the chosen
                    // entity.
                    if (listData.size() == 1) {
                        saveStudentInfo(listData.get(0));
                    } else {
                        final SelectStudentDialog selectStudentDialog = new SelectStudentDialog(this);
                        selectStudentDialog.setListData(listData, new SelectStudentDialog.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(StudentEntity studentEntity) {
                                saveStudentInfo(studentEntity);
                            }
                        });
                    }
                } else {
                    showPrompt(getString(R.string.student_null), getString(R.string.confirm), 2);
                }
            } else {
                userId = loginInfoEntity.getUserId();
                // Type 1: its button opens UpdatePasswordActivity with the typed default password
                // as the old one, so that screen hides its old-password row.
                showPrompt(getString(R.string.update_password_hint), getString(R.string.immediately_update), 1);
            }
        }
    }

    @Override
    public void loginFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * type selects what the single button does: 1 opens UpdatePasswordActivity with userId and the
     * typed password, and 2 finishes this activity. Any other value, such as the 0 used for the
     * agreement reminder, adds no action, and the left callback is empty.
     */
    public void showPrompt(String content, String button, final int type) {
        final ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        showPromptDialog.showNoImgAndTitlePromptSingleBtn(content, button, false, new PromptDialogInterface() {
            @Override
            public void leftClickInterface() {
            }

            @Override
            public void rightClickInterface() {
                if (type == 1) {
                    UpdatePasswordActivity.startUpdatePassword(LoginActivity.this, userId, edPassword.getText().toString());
                } else if (type == 2) {
                    LoginActivity.this.finish();
                }
            }
        });
    }

    /**
     * Writes the chosen student's ids and names plus the user id to preferences, then opens
     * MainActivity and finishes, so the back button does not return to this login screen.
     */
    private void saveStudentInfo(StudentEntity studentEntity) {
        PreferencesUtils.saveString(this, "nurseryId", studentEntity.getNurseryId());
        PreferencesUtils.saveString(this, "childId", studentEntity.getStudentId());
        PreferencesUtils.saveString(this, "childName", studentEntity.getStudentName());
        PreferencesUtils.saveString(this, "classId", studentEntity.getClassId());
        PreferencesUtils.saveString(this, "className", studentEntity.getClassName());
        PreferencesUtils.saveString(this, "user_id", studentEntity.getUserId());
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Passes the event to BaseActivity first. UPDATE_PASSWORD carries the new password as a String
     * sent by UpdatePasswordActivity.success, and it replaces the password field so the next login
     * uses it; other event types are left to the base class.
     */
    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.UPDATE_PASSWORD:
                edPassword.setText((String) eventBusEntity.getObject());
                break;
        }
    }
}
