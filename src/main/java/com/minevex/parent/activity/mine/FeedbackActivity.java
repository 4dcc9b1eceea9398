/*
 * Collects free text, shows a live character count and, on submit, sends the text with the stored
 * user id through FeedbackPresenter. The presenter answers through success, which shows a toast
 * and closes the screen, or through failed, which shows its message as a toast and keeps the text
 * so the user can try again.
 */
package com.minevex.parent.activity.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.presenters.FeedbackPresenter;
import com.minevex.parent.views.FeedbackView;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.MaxLengthEditText;
import net.belrobex.library.widget.custom.ToastUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.edContent)
    MaxLengthEditText edContent;
    @Bind(R.id.tvNumber)
    TextView tvNumber;

    private FeedbackPresenter feedbackPresenter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.feedback));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(getString(R.string.submit));

        feedbackPresenter = new FeedbackPresenter(this);
    }

    @Override
    public void business() {
        // Before any typing the counter reads 0 of 300. The 300 is fixed here and is not read from
        // edContent.
        tvNumber.setText(getString(R.string.img_position,
                String.valueOf(0), String.valueOf(300)));
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts after every edit: typing "hello" passes "5" and "300" to img_position.
                tvNumber.setText(getString(R.string.img_position,
                        String.valueOf(s.toString().length()), String.valueOf(300)));
            }
        });
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // Only content that passes checkData is sent. An empty box shows the hint toast
                // and sends nothing.
                if (checkData()) {
                    submitFeedback();
                }
                break;
        }
    }

    @Override
    public boolean checkData() {
        boolean flag = true;
        // isEmpty is true only for zero length, so content made only of spaces passes and is sent.
        if (TextUtils.isEmpty(edContent.getText().toString())) {
            flag = false;
            ToastUtils.showToast(getString(R.string.feedback_hint));
        }
        return flag;
    }

    @Override
    public void submitFeedback() {
        // user_id is read from preferences at the moment of submitting.
        feedbackPresenter.submitFeedback(PreferencesUtils.getStringValues(this, "user_id"),
                edContent.getText().toString());
    }

    @Override
    public void success() {
        ToastUtils.showToast(getString(R.string.feedback_success));
        finish();
    }

    @Override
    public void failed(String msg) {
        ToastUtils.showToast(msg);
    }
}
