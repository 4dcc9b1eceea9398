/*
 * Screen for replacing the ZFB account: the user enters a new account, picks a guardian identity,
 * requests a verification code for a phone number and submits. Clicks go through onViewClicked,
 * which validates input before calling the presenter's getCode or submit, and the presenter
 * answers through codeSuccess/codeFailed and submitSuccess/submitFailed. codeSuccess stores the
 * sessionId that submit later sends, so a code must be requested successfully before checkData
 * lets a submit through. On success a RESH_ZFB_INFO event is sent so ZFBActivity reloads its data.
 */
package com.minevex.parent.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.entity.SelectEntity;
import com.minevex.parent.enums.UserType;
import com.minevex.parent.presenters.UpdateZFBPresenter;
import com.minevex.parent.views.UpdateZFBView;
import com.minevex.parent.widget.ShowCloseDialog;
import com.minevex.parent.widget.ShowSelectDialog;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.CheckDataUtils;
import net.belrobex.library.utils.MyCountDownTimer;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;

public class UpdateZFBActivity extends BaseActivity implements UpdateZFBView {

    //----------------------- 控件 ----------------------
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    @Bind(R.id.edAccount)
    EditText edAccount;
    @Bind(R.id.btnSelectIdentity)
    TextView btnSelectIdentity;
    @Bind(R.id.edPhone)
    EditText edPhone;
    @Bind(R.id.btnCode)
    TextView btnCode;
    @Bind(R.id.edCheckCode)
    EditText edCheckCode;

    //----------------------- 常量 ----------------------
    private static final String IDENTITY = "identity";

    //----------------------- 业务对象 ----------------------
    private String[] identitys = {"孩子爸爸", "孩子妈妈", "孩子爷爷", "孩子奶奶", "孩子外公", "孩子外婆", "孩子其他监护人"};
    /**
     * 身份:1:爸爸 2:妈妈  3:爷爷 4:奶奶  5:外公 6:外婆  7:其他监护人
     */
    private List<SelectEntity> selectEntityList = new ArrayList<>();
    private UpdateZFBPresenter presenter;
    /**
     * Identity code sent on submit; starts from the intent extra (0 if the extra is absent) and is
     * replaced by whatever the picker returns.
     */
    private int identity;

    private MyCountDownTimer countDownTimer;
    /**
     * Set only by codeSuccess; checkData refuses to submit while it is empty, and submit passes it
     * alongside the entered code.
     */
    private String sessionId;

    //----------------------- 接口方法 ----------------------
    @Override
    public int getLayoutResID() {
        return R.layout.activity_update_zfb;
    }


    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.change_zfb_account);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.submit));

        identity = getIntent().getIntExtra(IDENTITY, 0);
        btnSelectIdentity.setText("孩子" + UserType.getName(identity));

        presenter = new UpdateZFBPresenter(this);
    }

    @Override
    public void business() {
        for (int i = 0; i < identitys.length; i++) {
            selectEntityList.add(new SelectEntity(i + 1, identitys[i]));
        }

        // Sixty-second countdown with one-second steps, started only from codeSuccess; it keeps
        // the code button disabled until onFinish enables it again.
        countDownTimer = new MyCountDownTimer(60 * 1000L, 1000L);
        countDownTimer.setCountDownTimerListener(new MyCountDownTimer.MyCountDownTimerListener() {
            @Override
            public void start(long millisUntilFinished) {
                // Dividing by 1000 turns 42000 ms into "42" for the resend label; integer division
                // drops the remainder, so 42999 ms also shows 42.
                btnCode.setText(getResources().getString(R.string.resend_code, String.valueOf(millisUntilFinished / 1000)));
                btnCode.setEnabled(false);
                btnCode.setBackgroundResource(R.drawable.common_grey_btn);
            }

            @Override
            public void onFinish() {
                btnCode.setText(getResources().getString(R.string.get_code));
                btnCode.setEnabled(true);
                btnCode.setBackgroundResource(R.drawable.common_btn);
            }
        });
    }

    /**
     * Entry point used by ZFBActivity, which passes its current identity code so the identity
     * button starts on that value.
     */
    public static void startActivity(Context context, int identity) {
        Intent intent = new Intent(context, UpdateZFBActivity.class);
        intent.putExtra(IDENTITY, identity);
        context.startActivity(intent);
    }

    @OnClick({R.id.ivLeft, R.id.btnSelectIdentity, R.id.btnCode, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.btnSelectIdentity:
                showSelect();
                break;
            case R.id.btnCode:
                // Requesting a code needs only a valid phone, not the full form that is checked
                // before submit.
                if (checkPhoneData()) {
                    getCode();
                }
                break;
            case R.id.tvRight:
                if(checkData()) {
                    submit();
                }
                break;
        }
    }

    //----------------------- 常用方法 ----------------------


    @Override
    public void getCode() {
        presenter.getCode(edPhone.getText().toString().trim(), getString(R.string.app_name));
    }

    @Override
    public void codeSuccess(CheckCodeEntity checkCodeEntity) {
        // A null entity leaves sessionId unchanged and the timer idle, so the button stays enabled
        // and the user can ask again.
        if (checkCodeEntity != null) {
            sessionId = checkCodeEntity.getSessionId();
            countDownTimer.start();
        }
    }

    @Override
    public void codeFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void submit() {
        // user_id comes from stored preferences; every text field is trimmed, matching the trimmed
        // values checkData validated.
        presenter.submit(PreferencesUtils.getStringValues(this, "user_id"), edAccount.getText().toString().trim(), identity, edPhone.getText().toString().trim(), edCheckCode.getText().toString().trim(), sessionId);
    }

    @Override
    public void submitSuccess() {
        ShowCloseDialog showCloseDialog = new ShowCloseDialog(this);
        // The cancel callback closes this screen; the refresh event below is sent right away, not
        // when the dialog goes away.
        showCloseDialog.showDialog(3, R.string.zfb_update_success, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_ZFB_INFO);
    }

    @Override
    public void submitFailed(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * The empty case is checked first so it gets its own message instead of the phone-format
     * error.
     */
    private boolean checkPhoneData() {
        if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_bind_phone));
            return false;
        }

        if (!CheckDataUtils.checkPhone(edPhone.getText().toString().trim())) {
            ToastUtils.showToast(R.string.phone_error);
            return false;
        }

        return true;
    }

    /**
     * Checks run in form order and stop at the first failure, so only one toast shows; the
     * sessionId check comes last, after every field is filled.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_new_zfb_account));
            return false;
        }

        if (TextUtils.isEmpty(edPhone.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_bind_phone));
            return false;
        }

        if (!CheckDataUtils.checkPhone(edPhone.getText().toString().trim())) {
            ToastUtils.showToast(R.string.phone_error);
            return false;
        }

        if (TextUtils.isEmpty(edCheckCode.getText().toString().trim())) {
            ToastUtils.showToast(getString(R.string.input_code));
            return false;
        }

        if (TextUtils.isEmpty(sessionId)) {
            ToastUtils.showToast(getString(R.string.get_code_error));
            return false;
        }

        return true;
    }

    private void showSelect() {
        ShowSelectDialog showSelectDialog = new ShowSelectDialog(this);
        // The picker hands back the chosen entry's code and label; both are kept so the submitted
        // code matches what the button shows.
        showSelectDialog.showSelect(selectEntityList, new ShowSelectDialog.OnSelectRankListener() {
            @Override
            public void onSelectRank(int type, String title) {
                identity = type;
                btnSelectIdentity.setText(title);
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy running before business created the timer; cancelling
        // stops a countdown still in progress.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
