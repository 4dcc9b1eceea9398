/*
 * Collects an account string and a guardian identity and sends them to SubmitZFBPresenter, acting
 * as its SubmitZFBView. business turns the seven identity labels into SelectEntity items numbered
 * from 1, and the picker writes the chosen number into identity and its label into the button.
 * Tapping submit runs checkData, then submit passes the stored user_id, the trimmed account and
 * identity to the presenter. The presenter answers through success, which shows a close dialog and
 * posts RESH_ZFB_INFO on the event bus, or through failed, which shows a toast. initView must run
 * before any submit, because it creates the presenter.
 */
package com.minevex.parent.activity.mine;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.SelectEntity;
import com.minevex.parent.presenters.SubmitZFBPresenter;
import com.minevex.parent.views.SubmitZFBView;
import com.minevex.parent.widget.ShowCloseDialog;
import com.minevex.parent.widget.ShowSelectDialog;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * 提交支付宝账号。
 */

public class SubmitZFBActivity extends BaseActivity implements SubmitZFBView {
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
    /**
     * A label's index plus one becomes its identity type, e.g. index 1 gives type 2.
     */
    private String[] identitys = {"孩子爸爸", "孩子妈妈", "孩子爷爷", "孩子奶奶", "孩子外公", "孩子外婆", "孩子其他监护人"};

    private SubmitZFBPresenter presenter;
    private List<SelectEntity> selectEntityList = new ArrayList<>();

    /**
     * Stays -1 until onSelectRank stores the chosen entry's type.
     */
    private int identity = -1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_submit_zfb;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.submit_zfb_account);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.submit));
        presenter = new SubmitZFBPresenter(this);
    }

    @Override
    public void business() {
        // The first label becomes type 1, and the seventh becomes type 7.
        for (int i = 0; i < identitys.length; i++) {
            selectEntityList.add(new SelectEntity(i + 1, identitys[i]));
        }
    }

    @OnClick({R.id.ivLeft, R.id.tvRight, R.id.btnSelectIdentity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelectIdentity:
                // A new dialog is built on each tap, and its callback sets identity and the button
                // label together.
                ShowSelectDialog showSelectDialog = new ShowSelectDialog(this);
                showSelectDialog.showSelect(selectEntityList, new ShowSelectDialog.OnSelectRankListener() {
                    @Override
                    public void onSelectRank(int type, String title) {
                        identity = type;
                        btnSelectIdentity.setText(title);
                    }
                });
                break;
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                if (checkData()) {
                    submit();
                }
                break;
        }

    }

    private boolean checkData() {
        boolean valid = false;
        // The trim makes whitespace-only input count as empty; the account is checked first, so at
        // most one toast shows.
        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            ToastUtils.showToast("请输入支付宝账号");
        } else if (TextUtils.isEmpty(btnSelectIdentity.getText())) {
            ToastUtils.showToast("请选择身份");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void submit() {
        // Sends the same trimmed account text that checkData validated.
        presenter.submitAccount(PreferencesUtils.getStringValues(this, "user_id"), edAccount.getText().toString().trim(), identity);
    }

    @Override
    public void success() {
        ShowCloseDialog showCloseDialog = new ShowCloseDialog(this);
        // The screen finishes only when this dialog is cancelled, not when it appears.
        showCloseDialog.showDialog(3, R.string.submit_success, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // The event is posted right after the dialog is shown, without waiting for it to be
        // dismissed.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_ZFB_INFO);
    }

    @Override
    public void failed(String msg) {
        // The presenter's message is shown as given, and the screen stays open so the user can
        // submit again.
        ToastUtils.showToast(msg);
    }
}
