/*
 * Shows every home module in a grid, lets the user toggle which ones are kept, then saves the
 * choices. initView loads all modules from the module helper into the adapter, and each tap flips
 * that item's isDelete flag. Confirm needs at least one item whose flag is 0; it then writes every
 * item back, broadcasts a refresh event and closes. The adapter's list is the state shared by the
 * tap handler, the count and the save.
 */
package com.minevex.parent.activity.school;

import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.adapter.HomeModuleAllAdapter;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.db.HomeModuleHelper;
import com.minevex.parent.entity.HomeModuleEntity;

import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.widget.custom.ToastUtils;

public class HomeModuleAllActivity extends BaseActivity {

    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.selectAll)
    GridView selectAll;
    private HomeModuleAllAdapter homeModuleAllAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_home_module_all;
    }

    @Override
    public void initView() {
        ivLeft.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.confirm);
        tvTitle.setText(R.string.all_home_module);
        homeModuleAllAdapter = new HomeModuleAllAdapter(this);
        selectAll.setAdapter(homeModuleAllAdapter);
        homeModuleAllAdapter.setList(HomeModuleHelper.getInstance(this).findAll(this));
        homeModuleAllAdapter.setOnSelectClickListener(new HomeModuleAllAdapter.OnSelectClickListener() {
            @Override
            public void onSelect(int position, HomeModuleEntity entry) {
                // Toggles between 0, which getSelectNum counts as selected, and -1: a flag of 0
                // becomes -1 and any other value becomes 0. The grid is then redrawn so the change
                // shows.
                homeModuleAllAdapter.getItem(position).setIsDelete(entry.getIsDelete() == 0 ? -1 : 0);
                homeModuleAllAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void business() {

    }

    @OnClick({R.id.ivLeft, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvRight:
                // With no item at 0 the user gets a toast instead, so this path never saves when
                // every module is deselected.
                if (getSelectNum() >= 1) {
                    showProgress();
                    // Saving runs two seconds later on this thread while the progress indicator
                    // shows. Every item is passed to updateType, not only the selected ones.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < homeModuleAllAdapter.getCount(); i++) {
                                HomeModuleHelper.getInstance(HomeModuleAllActivity.this).updateType(homeModuleAllAdapter.getItem(i));

                            }
                            EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_HOME_MODULE);
                            hideProgress();
                            finish();

                        }
                    }, 2000);
                } else {
                    ToastUtils.showToast(getResources().getString(R.string.default_number));
                }

                break;
        }
    }

    /**
     * Counts the items whose isDelete is 0; for example, flags [0, -1, 0] give 2.
     */
    private int getSelectNum() {
        int num = 0;
        for (int i = 0; i < homeModuleAllAdapter.getCount(); i++) {
            if (homeModuleAllAdapter.getItem(i).getIsDelete() == 0) {
                num++;
            }
        }
        return num;
    }
}
