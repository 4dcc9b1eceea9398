/*
 * Lists messages for the stored user and child, loaded through MessagePresenter on every resume
 * and on a RESH_MESSAGE_LIST event. Tapping a message marks it in MessageHelper if its status is
 * 0, then opens the screen its type selects. The right-hand header text appears only when the list
 * has messages and asks the presenter to mark all of them read. MessageHelper is subscribed in
 * resume and unsubscribed in pause, so the two calls must stay paired.
 */
package com.minevex.parent.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.activity.school.ActivityNoticeDetailsActivity;
import com.minevex.parent.activity.school.ClockActivity;
import com.minevex.parent.activity.school.LiveActivity;
import com.minevex.parent.activity.school.MedicalActivity;
import com.minevex.parent.activity.school.PayCostActivity;
import com.minevex.parent.adapter.MessageAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MessageEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.MessagePresenter;
import com.minevex.parent.views.MessageView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseListActivity<MessageEntity> implements MessageView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;

    private MessagePresenter messagePresenter;

    @Override
    public void initView() {
        // tvRight's visibility is left to success, which sets it from the list size.
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.me_message));
        tvRight.setText(getString(R.string.all_read));
        tvRight.setBackgroundResource(R.drawable.common_white_bg);
        messagePresenter = new MessagePresenter(this);
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new MessageAdapter(this);
    }

    @Override
    public void itemClick(Object o, int position) {
        MessageEntity entity = (MessageEntity) o;
        // Only entries with status 0 are updated, so tapping the same message again writes
        // nothing.
        if (entity.getStatus() == 0) {
            MessageHelper.getInstance(this).updateStatus(entity.getId());
        }
        String url;
        Intent intent = new Intent();
        // Types 1 to 7 each choose a destination; any other type leaves the Intent without a
        // class and opens nothing.
        if (entity.getType() == 1) {
            // Type 1 also sends RESH_AGENT_NEWS before opening the notice in the web screen.
            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_AGENT_NEWS);
            url = WebUrl.getNotice(this, entity.getMessageId(), 1);
            intent.putExtra(WebDetailsActivity.TITLE, getResources().getString(R.string.school_notice_details));
            intent.putExtra(WebDetailsActivity.WEB_URL, url);
            intent.putExtra(WebDetailsActivity.SHARE, true);
            intent.putExtra(WebDetailsActivity.SHARETITLE, entity.getContent());
            intent.setClass(this, WebDetailsActivity.class);
        } else if (entity.getType() == 2) {
            intent.setClass(this, ActivityNoticeDetailsActivity.class);
            // The same message id goes out twice: once inside the URL and once as ACTIVITY_ID.
            intent.putExtra(ActivityNoticeDetailsActivity.WEB_URL, WebUrl.getActivityNotice(this, entity.getMessageId(), 1));
            intent.putExtra(ActivityNoticeDetailsActivity.ACTIVITY_ID, entity.getMessageId());
        } else if (entity.getType() == 3) {
            intent.setClass(this, DirectorMailboxActivity.class);
        } else if (entity.getType() == 4) {
            intent.setClass(this, ClockActivity.class);
        } else if (entity.getType() == 5) {
            intent.setClass(this, MedicalActivity.class);
        } else if (entity.getType() == 6) {
            intent.setClass(this, PayCostActivity.class);
        } else if (entity.getType() == 7) {
            intent.setClass(this, LiveActivity.class);
        }
        // getComponent is null only when no branch above called setClass.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }

    @Override
    public void loadingData() {
        getMessage();
    }

    @Override
    public void getMessage() {
        // The user and child ids are read from preferences at each load, so a change of child
        // shows on the next load.
        messagePresenter.getMessage(this, PreferencesUtils.getStringValues(this, "user_id"),
                PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void success(List<MessageEntity> entities) {
        // Clearing before setList leaves the adapter holding exactly the returned entities.
        baseCommAdapter.clear();
        baseCommAdapter.setList(entities);
        // With one or more messages the all-read text is shown; with zero it is gone.
        if (baseCommAdapter.getCount() > 0) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        stopRefreshView();
        // RESH_UNREAD_NUM is broadcast after every successful load.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_UNREAD_NUM);
    }

    @Override
    public void updateAllMessage() {
        // Shows the loading view while the presenter marks every message read for the stored user
        // and child.
        loadView.setVisibility(View.VISIBLE);
        loadView.loading();
        messagePresenter.updateAllMessage(this, PreferencesUtils.getStringValues(this, "user_id"),
                PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void updateSuccess() {
    }

    @Override
    public void failed(String msg) {
        // A failure ends the refresh and shows no message.
        stopRefreshView();
    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                updateAllMessage();
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.message_null));
    }

    @Override
    public void resume() {
        super.resume();
        MessageHelper.getInstance(this).subscribe();
        // Each resume clears the list and reloads it, so returning from an opened message shows
        // the status written in itemClick.
        baseCommAdapter.clear();
        loadView.setVisibility(View.VISIBLE);
        loadView.loading();
        loadingData();
    }

    @Override
    public void pause() {
        super.pause();
        // Pairs with the subscribe call in resume.
        MessageHelper.getInstance(this).unsubscribe();
    }

    @Override
    public void event(EventBusEntity entity) {
        super.event(entity);
        if (entity.getType() == EventBusConfig.RESH_MESSAGE_LIST) {
            // This reload neither clears the list nor shows the loading view, unlike the one in
            // resume.
            loadingData();
        }
    }
}
