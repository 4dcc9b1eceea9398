/*
 * Settings screen with three switches for new-message alerts, sound and vibration, each mirrored
 * in an int preference. initView reads the three keys to set each switch's starting state, then
 * attaches listeners that write each change straight back. Because of this, stored values and
 * switches stay in step without a separate save step.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.toggle.ToggleButton;

public class NewMessageNoticeActivity extends BaseActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.btnNewAlerts)
    ToggleButton btnNewAlerts;
    @Bind(R.id.btnVoice)
    ToggleButton btnVoice;
    @Bind(R.id.btnVibration)
    ToggleButton btnVibration;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_new_message_notice;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.new_message_notice));
        // A stored 0 means on and any other value means off; the listeners below use the same
        // encoding, writing 0 for on and 1 for off.
        if (PreferencesUtils.getIntValues(this,"receiveNewMessage")==0){
            btnNewAlerts.setToggleOn();
        }else {
            btnNewAlerts.setToggleOff();
        }
        if (PreferencesUtils.getIntValues(this,"voice")==0){
            btnVoice.setToggleOn();
        }else {
            btnVoice.setToggleOff();
        }
        if (PreferencesUtils.getIntValues(this,"shake")==0){
            btnVibration.setToggleOn();
        }else {
            btnVibration.setToggleOff();
        }
        // The listeners are attached only after the starting states are set, so the
        // setToggleOn/Off calls above run before these listeners exist.
        btnNewAlerts.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                PreferencesUtils.saveIntValues(NewMessageNoticeActivity.this,"receiveNewMessage",on?0:1);
            }
        });
        btnVoice.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                PreferencesUtils.saveIntValues(NewMessageNoticeActivity.this,"voice",on?0:1);
            }
        });
        btnVibration.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                PreferencesUtils.saveIntValues(NewMessageNoticeActivity.this,"shake",on?0:1);
            }
        });
    }

    @Override
    public void business() {

    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
