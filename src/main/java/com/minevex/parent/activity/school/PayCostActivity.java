/*
 * Shows a paged list of fees for the child whose id is kept in preferences, on top of a base list
 * activity. initView creates the presenter and hooks the adapter's pay callback to open the
 * details screen. loadingData goes through getPayCost, which passes the current page with the
 * child and user ids to the presenter, and the presenter answers through success or failed. The
 * page counter is shared between those calls and the RESH_PAY_LIST event, which restarts loading
 * from page 1.
 */
package com.minevex.parent.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.PayCostAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.MessageHelper;
import com.minevex.parent.entity.PayCostDataEntity;
import com.minevex.parent.entity.PayCostEntity;
import com.minevex.parent.presenters.PayCostPresenters;
import com.minevex.parent.views.PayCostView;

import net.belrobex.library.activity.BaseListActivity;
import net.belrobex.library.adapter.BaseCommAdapter;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.pullrefresh.PullToRefreshBase;

/**
 *@description:收费中心
 */

public class PayCostActivity extends BaseListActivity<PayCostEntity> implements PayCostView {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Created in initView, so getPayCost relies on initView having run first.
     */
    private PayCostPresenters payCostPresenters;
    /**
     * Parent name from the latest successful reply, passed with each pay tap; it stays empty until
     * the first reply arrives.
     */
    private String name="";
    @Override
    public void initView() {
        super.initView();
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.pay_cost);

        payCostPresenters = new PayCostPresenters(this);

        ((PayCostAdapter)baseCommAdapter).setOnPayListener(new PayCostAdapter.OnPayListener() {
            @Override
            public void onPay(PayCostEntity payEntity) {
                // A fee whose type is 1 opens the details screen with the soft-pay flag set, so a
                // payment made there also sends RESH_SOFT_PAID.
                PayCostDetailsActivity.startPayDetails(PayCostActivity.this,payEntity,name,payEntity.getType()==1);
            }
        });
        // Each time this screen is set up, it asks listeners to refresh the home screen and
        // updates the stored messages of type 6 through the message helper.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_HOME);
        MessageHelper.getInstance(this).updateStatusByType(6);
    }

    @Override
    public void itemClick(Object obj, int position) {

    }

    @Override
    public void loadingData() {
        getPayCost();
    }

    @Override
    public BaseCommAdapter getAdapter() {
        return new PayCostAdapter(this);
    }

    @OnClick(R.id.ivLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }

    @Override
    public void getPayCost() {
        payCostPresenters.getPayCost(page, PreferencesUtils.getStringValues(this, "childId"),PreferencesUtils.getStringValues(this,"user_id"));
    }

    @Override
    public void success(PayCostDataEntity payCostDataEntity) {
        if (payCostDataEntity!=null){
            name = payCostDataEntity.getParent();
            // The page only advances when a non-empty list arrives. Starting from 1, pages 1 and 2
            // with rows leave page at 3, and an empty page 3 then shows the all-loaded toast. An
            // empty first page shows no toast.
            if (payCostDataEntity.getList()!=null&&payCostDataEntity.getList().size()>0){
                baseCommAdapter.setList(payCostDataEntity.getList());
                page++;
            }else if (page>1){
                ToastUtils.showToast("已经全部加载完毕");
            }
        }
        // Runs for every reply, null included, so the refresh state always ends.
        stopRefreshView();

    }

    @Override
    public void failed(String msg) {
        stopRefreshView();
    }

    @Override
    public void stopRefreshView() {
        super.stopRefreshView();
        // Every stop also gives the load view the image and text it uses when there are no fees or
        // loading fails.
        loadView.loadDataEmptyAndError(R.mipmap.nothing_logo, getString(R.string.pay_cost_null));
    }


    @Override
    public PullToRefreshBase.Mode getListViewMode() {
        // Lets the list be pulled from both ends.
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void event(EventBusEntity event) {
        super.event(event);
        switch (event.getType()){
            // Sent by the details screen after a payment. It resets page to 1, empties the adapter
            // and shows the loading view before fetching, so old rows and the old page count don't
            // mix with the fresh list.
            case EventBusConfig.RESH_PAY_LIST:
                page=1;
                baseCommAdapter.clear();
                loadView.setVisibility(View.VISIBLE);
                loadView.loading();
                loadingData();
                break;
        }
    }
}
