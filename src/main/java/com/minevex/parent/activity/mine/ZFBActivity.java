/*
 * Shows the user's current ZFB account and identity, loaded through ZFBPresenter for the stored
 * user_id, and opens UpdateZFBActivity to change them. business triggers the first load; success
 * fills the labels and keeps the identity code so the update screen starts with it. When
 * UpdateZFBActivity sends RESH_ZFB_INFO after a successful change, event loads the data again.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.ZFBInfoEntity;
import com.minevex.parent.enums.UserType;
import com.minevex.parent.presenters.ZFBPresenter;
import com.minevex.parent.views.ZFBView;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;

public class ZFBActivity extends BaseActivity implements ZFBView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvIdentity)
    TextView tvIdentity;
    @Bind(R.id.tvAccount)
    TextView tvAccount;
    @Bind(R.id.btnChangeAccount)
    TextView btnChangeAccount;

    private ZFBPresenter presenter;
    /**
     * Stays 0 until success delivers data, so opening the change screen before the load returns
     * passes 0.
     */
    private int identity;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_zfb;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.zfb_account));

        presenter = new ZFBPresenter(this);
    }

    @Override
    public void business() {
        getZFBInfo();
    }

    @Override
    public void getZFBInfo() {
        // user_id is read from preferences on each call, so a reload uses the current stored
        // value.
        presenter.getZFBInfo(PreferencesUtils.getStringValues(this, "user_id"));
    }

    @Override
    public void success(ZFBInfoEntity zfbInfoEntity) {
        // A null entity leaves the labels and identity as they were.
        if (zfbInfoEntity != null) {
            tvAccount.setText(zfbInfoEntity.getAlipay());
            tvIdentity.setText("孩子" + UserType.getName(zfbInfoEntity.getIdentity()));
            identity = zfbInfoEntity.getIdentity();
        }
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }


    @OnClick({R.id.btnChangeAccount, R.id.ivLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnChangeAccount:
                UpdateZFBActivity.startActivity(this, identity);
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        // Only RESH_ZFB_INFO is handled here; other event types pass through the switch untouched
        // after the base class has seen them.
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_ZFB_INFO:
                getZFBInfo();
                break;
        }
    }
}
