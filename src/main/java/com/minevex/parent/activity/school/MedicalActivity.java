/*
 * Lists medication reports, fetched page by page through the presenter, for the child id saved in
 * preferences. The list base class asks for data through loadingData, and the presenter replies
 * through success or failed, both of which end in stopRefreshView. Tapping a report's check link
 * converts the value with WebUrl.getMedicalUrl and opens it in a web details screen. Opening the
 * screen also sends a home refresh event and updates stored message status for type 5.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.adapter.MedicalAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.MedicalEntity;
import com.minevex.parent.https.WebUrl;
import com.minevex.parent.presenters.MedicalPresenters;
import com.minevex.parent.views.MedicalView;

import java.util.List;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 * 用药报备
 */
public class MedicalActivity extends BaseListActivity<MedicalEntity> implements MedicalView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private MedicalPresenters medicalPresenters;

    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.medical);
        medicalPresenters = new MedicalPresenters(this);
        ((MedicalAdapter) baseCommAdapter).setOnCheckMedicalListener(new MedicalAdapter.OnCheckMedicalListener() {
            @Override
            public void onCheckMedical(String url) {
                url = WebUrl.getMedicalUrl(url);
                WebDetailsActivity.startWebDetails(MedicalActivity.this, getString(R.string.medical_details), url);
            }
        });

        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_HOME);
        MessageHelper.getInstance(this).updateStatusByType(5);
    }

    @Override
    public void itemClick(Object o, int position) {
    }

    @Override
    public void loadingData() {
        getMedical();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new MedicalAdapter(this);
    }

    @Override
    public void getMedical() {
        // Requests the current page, and since page only advances after a non-empty success, a
        // failed or empty response asks for the same page again next time.
        medicalPresenters.getMedical(PreferencesUtils.getStringValues(this, "childId"), page);
    }

    @Override
    public void success(List<MedicalEntity> medicalEntityList) {
        // A null or empty list leaves the page counter unchanged. The toast appears only past the
        // first page, so an empty first load shows just the empty view.
        if (null != medicalEntityList && medicalEntityList.size() > 0) {
            baseCommAdapter.setList(medicalEntityList);
            page++;
        } else {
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

    @OnClick(R.id.ivLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Runs after every load, success or failure, and gives loadView the empty-state image and
        // text.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.medical_null));
    }

    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // BOTH turns on both the pull-down and pull-up gestures for the list.
        return PullToRefreshBase.Mode.BOTH;
    }
}
