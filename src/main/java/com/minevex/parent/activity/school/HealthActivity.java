/*
 * Paged list of health records for the child whose id is stored in preferences under childId.
 * loadingData asks HealthPresenters for the current page. success shows a non-empty result and
 * advances page; an empty result shows an end-of-list toast without advancing. Both callbacks end
 * by stopping the refresh view, which this class overrides to also pass loadView its empty-state
 * content.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.HealthAdapter;
import com.minevex.parent.entity.HealthEntity;
import com.minevex.parent.presenters.HealthPresenters;
import com.minevex.parent.views.HealthView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 健康状况
 */
public class HealthActivity extends BaseListActivity<HealthEntity> implements HealthView {
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private HealthPresenters healthPresenters;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.health);
        healthPresenters = new HealthPresenters(this);
    }

    @Override
    public void itemClick(Object o, int position) {

    }

    @Override
    public void loadingData() {
        getHealth();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new HealthAdapter(this);
    }

    @Override
    public void getHealth() {
        // page advances only in success with data, so a failed or empty load requests the same
        // page next time.
        healthPresenters.getHealth(page, PreferencesUtils.getStringValues(this, "childId"));
    }

    @Override
    public void success(List<HealthEntity> list) {
        if (list != null && list.size() > 0) {
            baseCommAdapter.setList(list);
            page++;
        } else {
            ToastUtils.showToast("已经全部加载完毕");
        }
        stopRefreshView();
    }

    @Override
    public void failed(String msg) {
        stopRefreshView();
    }

    @OnClick(R.id.ivLeft)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Runs after every load, successful or not, passing the nothing_logo image and health_null
        // text to loadView.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.health_null));
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // Requests mode BOTH from the pull-to-refresh list.
        return PullToRefreshBase.Mode.BOTH;
    }
}
