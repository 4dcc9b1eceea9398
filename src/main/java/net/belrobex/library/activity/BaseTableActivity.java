/*
 * Shows a TabLayout linked to a pager of fragment pages built from TableEntity entries passed to
 * setData. The tab mode depends on how many entries there are. The pager gets a
 * DepthPageTransformer and is given to setupWithViewPager once its adapter is set.
 */
package net.belrobex.library.activity;

import android.support.design.widget.TabLayout;

import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseTableView;
import net.belrobex.library.adapter.TableFragmentStatePagerAdapter;
import net.belrobex.library.animations.DepthPageTransformer;
import net.belrobex.library.entitys.TableEntity;
import net.belrobex.library.widget.custom.CustomViewPager;

public class BaseTableActivity extends BaseActivity implements BaseTableView{

    protected TabLayout tabBar;
    protected CustomViewPager viewPager;
    /**
     * Tab limit for fixed mode: 6 entries make the tabs scroll, while 5 or fewer fill the width.
     */
    private int maxNumber = 5;
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;

    @Override
    public void initView() {
        tabBar = (TabLayout) findViewById(R.id.tabBar);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void business() {

    }

    @Override
    public void setData(List<TableEntity> listData) {
        if (listData.size() > maxNumber) {
            tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(getSupportFragmentManager());
        tableFragmentStatePagerAdapter.setListData(listData);

        // Keeps every page alive by setting the offscreen limit to the entry count.
        viewPager.setOffscreenPageLimit(listData.size());
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        tabBar.setupWithViewPager(viewPager);

        // Set to true here, whereas the switch-bar screen passes false.
        viewPager.setScanScroll(true);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_base_table;
    }

}
