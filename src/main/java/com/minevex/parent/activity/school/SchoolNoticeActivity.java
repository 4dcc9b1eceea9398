/*
 * Shows a paged list of school notices for the stored nursery, plus a banner for the latest agent
 * news item whose confirmId is "0". The list presenter fills the list through success and failed,
 * and page advances on each non-empty result. The agent-news presenter drives the banner through
 * agentNewsSuccess and agentNewsFailed. Opening a notice marks it read in the local message store
 * and broadcasts RESH_AGENT_NEWS, and this same activity answers that event by hiding the banner.
 * Both presenters are created in initView, so initView has to run before business or loadingData
 * uses them.
 */
package com.minevex.parent.activity.school;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.adapter.SchoolNoticeAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.AgentNewsEntity;
import com.minevex.parent.entity.SchoolNoticeEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.LastAgentNewsPresenters;
import com.minevex.parent.presenters.SchoolNoticePresenters;
import com.minevex.parent.views.LastAgentNewsView;
import com.minevex.parent.views.SchoolNoticeView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

public class SchoolNoticeActivity extends BaseListActivity<SchoolNoticeEntity> implements SchoolNoticeView, LastAgentNewsView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private SchoolNoticePresenters schoolNoticePresenters;
    @Bind(R.id.tvAgentInfo)
    TextView tvAgentInfo;

    @Bind(R.id.lineAgentInfo)
    LinearLayout lineAgentInfo;

    private LastAgentNewsPresenters lastAgentNewsPresenters;
    /**
     * Holds the last agent news result, even when it is null or has another confirmId; onClick
     * opens it only when it is non-null.
     */
    private AgentNewsEntity agentNewsEntity;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.school_notice);
        schoolNoticePresenters = new SchoolNoticePresenters(this);
        lastAgentNewsPresenters = new LastAgentNewsPresenters(this);
    }

    @Override
    public void business() {
        super.business();
        // The banner request is made here, keyed by the nursery and child ids saved in
        // preferences.
        lastAgentNewsPresenters.getLastAgentNews(PreferencesUtils.getStringValues(this, "nurseryId"), PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void itemClick(Object o, int position) {
        SchoolNoticeEntity schoolNoticeEntity = (SchoolNoticeEntity) o;

        if (schoolNoticeEntity != null) {
            // Marks the notice read by its ids in the local store before the rows are redrawn. The
            // RESH_AGENT_NEWS broadcast also reaches event below, so opening any notice hides the
            // agent banner.
            MessageHelper.getInstance(this).updateStatus(schoolNoticeEntity.getIds());
            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_AGENT_NEWS);
            baseCommAdapter.notifyDataSetChanged();

            String url = WebUrl.getNotice(this, schoolNoticeEntity.getIds(), 1);
            WebDetailsActivity.startWebDetails(this, getString(R.string.school_notice_details), url, schoolNoticeEntity.getTitle(), true, false);
        }
    }

    @Override
    public void loadingData() {
        getSchoolNotice();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new SchoolNoticeAdapter(this);
    }

    @Override
    public void getSchoolNotice() {
        // page is the base class's counter. It is sent unchanged here, and only success advances
        // it.
        schoolNoticePresenters.getSchoolNotice(page, PreferencesUtils.getStringValues(this, "nurseryId"));
    }

    @Override
    public void success(List<SchoolNoticeEntity> schoolNoticeList) {
        // Example: page 1 returns 10 notices, so they are set and page becomes 2. A later pull-up
        // that returns an empty list leaves page at 2 and shows the end-of-list toast. An empty
        // first page shows no toast.
        if (schoolNoticeList != null && schoolNoticeList.size() > 0) {
            baseCommAdapter.setList(schoolNoticeList);
            page++;
        } else {
            if (page > 1) {
                ToastUtils.showToast("已经全部加载完毕");
            }
        }
        // Runs on every result so the refresh indicator ends; failed does the same without
        // touching page or the list.
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        stopRefreshView();
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // After each load ends, passes loadView the image and text to use for its empty and error
        // state.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.school_notice_null));
    }

    @OnClick({R.id.ivLeft, R.id.lineAgentInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;

            case R.id.lineAgentInfo:
                // A null entity means no banner data arrived, so the tap does nothing. The confirm
                // flag passed on is whether confirmId is still "0".
                if (agentNewsEntity != null) {
                    String url = WebUrl.getNotice(this, agentNewsEntity.getIds(), 3);
                    WebDetailsActivity.startConfirmWebDetails(this, agentNewsEntity.getIds(), getString(R.string.school_notice_details), url, agentNewsEntity.getConfirmId().equals("0"), true);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // BOTH allows loading from either end of the list, pulling down as well as pulling up.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_school_notice;
    }

    @Override
    public void event(EventBusEntity eventBusEntity) {
        super.event(eventBusEntity);

        switch (eventBusEntity.getType()) {
            case EventBusConfig.RESH_AGENT_NEWS:
                // itemClick sends this event, so the banner is hidden after any notice is opened.
                lineAgentInfo.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void agentNewsSuccess(AgentNewsEntity agent) {
        this.agentNewsEntity = agent;

        if (agent != null) {
            // The banner is shown only for a non-empty confirmId equal to "0". Any other value, a
            // null entity or a failed request hides it.
            if (!TextUtils.isEmpty(agent.getConfirmId()) && agent.getConfirmId().equals("0")) {
                lineAgentInfo.setVisibility(View.VISIBLE);

                tvAgentInfo.setText(agent.getTitle());
                //获取焦点
                tvAgentInfo.setFocusable(true);
                //请求焦点
                tvAgentInfo.requestFocus();
            } else {
                lineAgentInfo.setVisibility(View.GONE);
            }
        } else {
            lineAgentInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void agentNewsFailed(String msg) {
        // A failure hides the banner but leaves agentNewsEntity as it was.
        lineAgentInfo.setVisibility(View.GONE);
    }
}
