/*
 * Paged list of school notices built on the base list activity, which starts loading through
 * loadingData. loadingData asks NoticePresenter for one page using the nursery, child and user ids
 * kept in preferences, and results come back through success or failed, both of which end the
 * refresh state. page advances only after a non-empty result, and a notice-refresh event resets it
 * to 1 and reloads. Tapping an item opens its details in WebDetailsActivity.
 */
package com.minevex.parent.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.adapter.NoticeAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.entity.NoticeEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.NoticePresenter;
import com.minevex.parent.views.NoticeView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

public class NoticeActivity extends BaseListActivity<NoticeEntity> implements NoticeView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private NoticePresenter noticePresenter;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.me_notice));
        // getNotice calls this presenter, so it must be set before the first load request.
        noticePresenter = new NoticePresenter(this);
    }

    @Override
    public void itemClick(Object object, int position) {
        NoticeEntity entity = (NoticeEntity) object;
        // A null item is ignored.
        if (entity != null) {
            // The URL carries the notice's ids and the constant 1; the confirm flag passed on is
            // true only when the entity's confirm id is exactly "0".
            String url = WebUrl.getNotice(this, entity.getIds(), 1);
            WebDetailsActivity.startConfirmWebDetails(this, entity.getIds(), getString(R.string.campus_bulletin_details), url, entity.getConfirmId().equals("0"), true);
        }
    }

    @Override
    public void loadingData() {
        getNotice();
    }

    @Override
    public void getNotice() {
        // page is the base class's page counter, and each non-empty success moves it on to the
        // next page.
        noticePresenter.getNotice(PreferencesUtils.getStringValues(this, "nurseryId")
                , PreferencesUtils.getStringValues(this, "childId")
                , PreferencesUtils.getStringValues(this, "user_id")
                , page);
    }

    @Override
    public void success(List<NoticeEntity> entityList) {
        baseCommAdapter.setList(entityList);
        // An empty or null result leaves page unchanged; for example, if page 3 comes back empty,
        // page stays 3 and the next load asks for page 3 again.
        if (entityList != null && entityList.size() > 0) {
            page++;
        }
        stopRefreshView();
    }

    @Override
    public void failed(String error) {
        // Errors get no message of their own; the overridden stopRefreshView below hands loadView
        // its empty/error image and text.
        stopRefreshView();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new NoticeAdapter(this);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()) {
            // a new notice arrived: reload from the first page
            case EventBusConfig.RESH_NOTICE:
                // Resetting page and clearing the adapter before loadingData makes the reload
                // request page 1 and keeps no stale rows from before.
                page = 1;
                baseCommAdapter.clear();
                loadView.setVisibility(View.VISIBLE);
                loadView.loading();
                loadingData();
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        // After the base class ends the refresh, loadView is given the no-notice image and text
        // for its empty or error state.
        super.stopRefreshView();
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo,getString(R.string.notice_null));
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // BOTH lets the list be pulled from either end.
        return PullToRefreshBase.Mode.BOTH;
    }
}
