/*
 * Do-not-disturb settings screen: a switch stored as the boolean "notitoggle" and a start/stop
 * time pair stored as strings under "start_time" and "end_time". The switch decides whether the
 * time-settings row is shown, both when the screen loads and on every change. Tapping a time label
 * opens a SelectTimeDialog seeded with the stored time. The picked value is saved raw and shown
 * through TimeUtils.getPmTime, so the preference and the label are updated together.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.widget.SelectTimeDialog;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.utils.TimeUtils;
import net.belrobex.library.widget.toggle.ToggleButton;

public class NotDisturbModelActivity extends BaseActivity {


    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.btnDisturb)
    ToggleButton btnDisturb;
    @Bind(R.id.tvStartTime)
    TextView tvStartTime;
    @Bind(R.id.tvStopTime)
    TextView tvStopTime;
    @Bind(R.id.lineSetting)
    LinearLayout lineSetting;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_not_disturb_model;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.not_disturb_model));
        // Here the row's visibility follows the stored flag, and in the listener below it follows
        // the switch, so the times can only be edited while the mode is on.
        if (PreferencesUtils.getBooleanValues(this,"notitoggle")){
            btnDisturb.setToggleOn();
            lineSetting.setVisibility(View.VISIBLE);
        }else {
            btnDisturb.setToggleOff();
            lineSetting.setVisibility(View.GONE);
        }
        // The labels show the formatted time, while the preference keeps the unformatted string
        // that the dialog is later seeded with.
        tvStartTime.setText(TimeUtils.getPmTime(PreferencesUtils.getStringValues(this,"start_time")));
        tvStopTime.setText(TimeUtils.getPmTime(PreferencesUtils.getStringValues(this,"end_time")));
        btnDisturb.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // The flag is saved on every toggle, with no separate save step, so leaving the
                // screen keeps the last state.
                PreferencesUtils.saveBooleanValues(NotDisturbModelActivity.this,"notitoggle",on);
                if (on){
                    lineSetting.setVisibility(View.VISIBLE);
                }else {
                    lineSetting.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.ivLeft, R.id.tvStartTime, R.id.tvStopTime})
    public void onViewClicked(View view) {
        // One handler serves all three bound views; the view id picks the action, and any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.tvStartTime:
                // Type 1 marks the start time; the callback in showSelectTime uses it to choose
                // which label and key to update.
                showSelectTime(1,PreferencesUtils.getStringValues(this,"start_time"));
                break;
            case R.id.tvStopTime:
                showSelectTime(2,PreferencesUtils.getStringValues(this,"end_time"));
                break;
            case R.id.ivLeft:
                finish();
                break;
        }
    }
    
    /**
     * A type of 1 updates the start label and "start_time"; any other value, such as the 2 passed
     * for the stop label, updates the stop label and "end_time". type is final so the anonymous
     * listener can read it.
     */
    private void showSelectTime(final int type,String time){
        SelectTimeDialog selectTimeDialog=new SelectTimeDialog(this);
        selectTimeDialog.showSelectTime(time,new SelectTimeDialog.OnSelectTimeListener() {
            @Override
            public void onSelectTime(String time) {
                if (type==1){
                    tvStartTime.setText(TimeUtils.getPmTime(time));
                    PreferencesUtils.saveString(NotDisturbModelActivity.this,"start_time",time);
                }else {
                    tvStopTime.setText(TimeUtils.getPmTime(time));
                    PreferencesUtils.saveString(NotDisturbModelActivity.this,"end_time",time);
                }
            }
        });
    }
}
