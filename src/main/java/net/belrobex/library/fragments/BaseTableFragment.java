/*
 * Swipeable tab host: initView binds a TabLayout and a CustomViewPager, and setData builds a pager
 * adapter over the given TableEntity list, links the tabs to the pager and enables swiping.
 * setData must follow initView.
 */
package net.belrobex.library.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseTableView;
import net.belrobex.library.adapter.TableFragmentStatePagerAdapter;
import net.belrobex.library.animations.DepthPageTransformer;
import net.belrobex.library.entitys.TableEntity;
import net.belrobex.library.widget.custom.CustomViewPager;

/**
 * 描述: 滑动标签基类
 */
public abstract class BaseTableFragment extends BaseFragment implements BaseTableView {
    private static final int MAX_NUMBER = 5;//当标签数大于多少时滑动
    protected TabLayout tabBar;
    protected CustomViewPager viewPager;
    private TableFragmentStatePagerAdapter tableFragmentStatePagerAdapter;

    public BaseTableFragment() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_base_table;
    }

    @Override
    public void initView(View view) {
        tabBar = (TabLayout) view.findViewById(R.id.tabBar);
        viewPager = (CustomViewPager) view.findViewById(R.id.viewPager);
    }

    @Override
    public void setData(List<TableEntity> listData) {

        // The tab bar scrolls with more than MAX_NUMBER tabs; e.g. 6 tabs scroll, while 5 or fewer
        // share the width equally.
        if (listData.size() > MAX_NUMBER) {    //大于MAX_NUMBER个自动滑动  固定MAX_NUMBER个自动平分
            tabBar.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            tabBar.setTabMode(TabLayout.MODE_FIXED);
        }
        tableFragmentStatePagerAdapter = new TableFragmentStatePagerAdapter(new FragmentManager(getChildFragmentManager()));
        tableFragmentStatePagerAdapter.setListData(listData);
        // The offscreen limit equals the tab count, so all pages are kept alive and are not
        // destroyed when swiped away.
        viewPager.setOffscreenPageLimit(listData.size());
        viewPager.setAdapter(tableFragmentStatePagerAdapter);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        // Runs after the adapter is set, because TabLayout takes its tabs from the adapter's
        // pages.
        tabBar.setupWithViewPager(viewPager);
        viewPager.setScanScroll(true);

    }
}
