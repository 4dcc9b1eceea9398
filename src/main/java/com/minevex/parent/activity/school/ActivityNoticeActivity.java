/*
 * Shows the parent's list of school activity notices with pull-down and pull-up paging. Each page
 * is fetched through the presenter, and a tapped notice opens in the details screen. Pages are
 * requested with the stored child and class ids, and results come back through success or failed,
 * which both end the refresh animation and set the empty/error view. Events raised by the details
 * screen after a confirmation or a work upload or removal reset paging to the first page and
 * reload.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.ActivityNoticeAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.ActivityNoticeEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.ActivityNoticePresenters;
import com.minevex.parent.views.ActivityNoticeView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 我的活动通知列表
 */
public class ActivityNoticeActivity extends BaseListActivity<ActivityNoticeEntity> implements ActivityNoticeView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private ActivityNoticePresenters activityNoticePresenters;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.activity_notice);
        // The presenter is created here, so loadingData and event may only request pages after
        // initView has run.
        activityNoticePresenters = new ActivityNoticePresenters(this);
    }

    @Override
    public void itemClick(Object obj, int position) {
        if (obj != null) {
            ActivityNoticeEntity activityNoticeEntity = (ActivityNoticeEntity) obj;
            // The details screen rebuilds this same url from freshly fetched data. The notice id
            // is passed along so that screen can load the details and confirm the notice.
            String url = WebUrl.getActivityNotice(this, activityNoticeEntity.getIds(), activityNoticeEntity.getWorkUpload());
            ActivityNoticeDetailsActivity.startNotice(this, url, activityNoticeEntity.getIds());
        }
    }

    @Override
    public void loadingData() {
        getActivityNotice();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new ActivityNoticeAdapter(this);
    }

    @Override
    public void getActivityNotice() {
        activityNoticePresenters.getActivityNotice(PreferencesUtils.getStringValues(this, "childId")
                , PreferencesUtils.getStringValues(this, "classId")
                , page);
    }

    @Override
    public void success(List<ActivityNoticeEntity> list) {
        if (list != null && list.size() > 0) {
            baseCommAdapter.setList(list);
            // page advances only when items arrive: after page 1 loads, the next pull-up asks for
            // page 2, while an empty reply leaves page unchanged.
            page++;
        } else {
            // An empty first page gets no toast. The end-of-list message appears only when a later
            // page comes back empty, e.g. page 3 after pages 1 and 2 loaded.
            if (page > 1) {
                ToastUtils.showToast("已经全部加载完毕");
            }
        }
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        stopRefreshView();
    }

    @OnClick({R.id.ivLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft://返回
                finish();
                break;
        }
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.activity_notice_null));
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_CONFIRM_NOTICE://确认通知，刷新列表
            case EventBusConfig.RESH_ACTIVITY_NOTICE_LIST://添加作品，刷新列表
            case EventBusConfig.DELETE_WORK://取消作品，刷新列表
                // Restarting from page 1 with an empty adapter reloads the list from the start
                // rather than adding to the old rows.
                page = 1;
                baseCommAdapter.clear();
                getActivityNotice();
                break;
        }
    }
}
