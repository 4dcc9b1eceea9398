/*
 * Hosts a row of tabs in a GridView and switches fragments in R.id.container by hiding the current
 * one and showing or adding the chosen one. setData sizes the grid to one column per tab and adds
 * the first fragment under tag "0" once. Tab clicks then call switchFragment, which reuses a
 * fragment found by its position tag or adds it on first use. defaultFragment always tracks the
 * visible fragment, and setData must supply the fragments before any tab is tapped.
 */
package net.belrobex.library.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseTabBarView;
import net.belrobex.library.adapter.TabBarAdapter;
import net.belrobex.library.entitys.TabBarEntity;

/**
 * 父类 可以继承后使用
 */

public abstract class BaseTabBarActivity extends BaseActivity implements BaseTabBarView {

    public GridView tabBar;
    public ArrayList<Fragment> fragments;
    /**
     * The fragment currently shown; switchFragment hides it before showing the next one.
     */
    public Fragment defaultFragment;
    public FragmentManager mFragmentManager;
    public TabBarAdapter tabBarAdapter;
    /**
     * Starts at 0 to match the fragment that setData adds first.
     */
    public int selectPosition = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_base_tab_bar;
    }

    @Override
    public void initView() {
        tabBar = (GridView) findViewById(R.id.tabBar);
        tabBarAdapter = new TabBarAdapter(this);
        tabBar.setAdapter(tabBarAdapter);
        mFragmentManager = getSupportFragmentManager();
    }

    @Override
    public void business() {

        // 设置 tabBar 的点击事件
        tabBar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the tab that is already selected does nothing.
                if (selectPosition != position) {
                    /**通过改变选择位置，清理旧的选中标签*/
                    tabBarAdapter.setSelectPosition(position);
                    /**切换fragments*/
                    switchFragment(position);
                    selectPosition = position;
                }
            }
        });
    }

    /**
     * 初始化数据
     *
     * @param list      tab实体类
     * @param fragments fragment集合
     */
    @Override
    public void setData(List<TabBarEntity> list, ArrayList<Fragment> fragments) {
        // A null or empty tab list leaves the grid as it was; otherwise there is one column per
        // tab.
        if (list != null && list.size() > 0) {
            tabBar.setNumColumns(list.size());
            tabBarAdapter.setList(list);
        }
        if (fragments != null){
            this.fragments = fragments;
            // The first fragment is added only on the first call; later calls only replace the
            // list used by switchFragment.
            if (defaultFragment == null) {
                mFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(R.id.container, fragments.get(0),"0")
                        .commit();
                defaultFragment = fragments.get(0);
            }
        }
    }

    @Override
    public void switchFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Fragments are tagged with their position as a string. For example, the first tap on tab
        // 2 hides fragment 0 and adds fragments.get(2) as "2", and a later tap on tab 0 finds "0"
        // and shows it again.
        Fragment fragment = mFragmentManager.findFragmentByTag(String.valueOf(position));
        if (fragment == null) { // 注意：第一次使用Fragment的时候要 add(Fragment)
            transaction.hide(defaultFragment);
            fragment = fragments.get(position);
            transaction.add(R.id.container, fragment, String.valueOf(position));
            defaultFragment = fragment;
        } else if (fragment != null) {
            transaction.hide(defaultFragment).show(fragment);
            defaultFragment = fragment;
        }
        // commitAllowingStateLoss also commits after the activity state has been saved, at the
        // cost of that change being lost if the state is restored.
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                .commitAllowingStateLoss();
    }
}
