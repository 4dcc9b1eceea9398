/*
 * Column switcher: initView binds the TabIndicatorView and the activity's fragment manager, and
 * setData copies the tab items, adds the first item's page once and wires tab clicks to
 * switchFragment. Pages stay alive and are toggled with hide and show, found again by their title
 * tag. defaultFragment holds the page on screen and selectPosition the checked tab index. initView
 * must run before setData, since it creates the list and the manager.
 */
package net.belrobex.library.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.util.ArrayList;

import net.belrobex.library.R;
import net.belrobex.library.activity.BaseActivity;
import net.belrobex.library.activity.views.BaseColumnView;
import net.belrobex.library.widget.column.TabIndicatorView;
import net.belrobex.library.widget.column.TabItemEentity;
import net.belrobex.library.widget.column.TabItemView;

/**
 * 描述: 栏目ViewPager
 */
public abstract class BaseColumnFragment extends BaseFragment implements BaseColumnView {
    private FragmentManager mFragmentManager;
    private TabIndicatorView columnView;
    private ArrayList<TabItemEentity> list;
    private Fragment defaultFragment;//默认选中页面
    private int selectPosition = 0; //当前显示的页面下标

    public BaseColumnFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_base_column;
    }

    @Override
    public void initView(View view) {
        columnView = (TabIndicatorView) view.findViewById(R.id.columnView);
        list = new ArrayList<>();
        // Uses the host activity's manager, so the host must be a BaseActivity and pages land in
        // the activity's R.id.container.
        mFragmentManager = ((BaseActivity) getActivity()).getSupportFragmentManager();
        columnView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.DIMEN_SIZE_16DP));
    }

    @Override
    public void business() {

    }

    @Override
    public void setData(ArrayList<TabItemEentity> list) {
        // The list replaces the earlier one before the null check, so a null argument throws here
        // before the guard can run.
        this.list.clear();
        this.list.addAll(list);
        if (list != null && list.size() > 0) {
            // Only the first call adds a page; later calls keep the page already showing, so
            // sending data again does not add a second copy of item 0.
            if (defaultFragment == null) {
                mFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .add(R.id.container, list.get(0).getContentFragment(), list.get(0).getTitle())
                        .commit();
                defaultFragment = list.get(0).getContentFragment();
            }
            columnView.initTabs(list, new TabIndicatorView.OnTabItemCheckListener() {
                @Override
                public void onTabItemCheck(TabItemView itemTabView, int position) {
                    // A click on the tab already checked does nothing; e.g. with selectPosition 0,
                    // a click on tab 2 switches pages and then stores 2.
                    if (selectPosition != position) {
                        switchFragment(position);
                        selectPosition = position;
                    }
                }
            });
            // Re-checks the remembered tab, so a repeated setData keeps the user's selection.
            columnView.setDefaultCheckedPos(selectPosition);
        }
    }

    /**
     * 切换页面
     *
     * @param position
     */
    @Override
    public void switchFragment(int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment f = mFragmentManager.findFragmentByTag(list.get(position).getTitle());
        // Pages are tagged by title. On the first visit the current page is hidden and this item's
        // fragment added; later visits find it by tag and just show it, keeping its state.
        if (f == null) {
            transaction.hide(defaultFragment);
            f = list.get(position).getContentFragment();
            transaction.add(R.id.container, f, list.get(position).getTitle());
            defaultFragment = f;
        } else {    //不为空
            if (f != null) {
                //直接显示fragment，Show隐藏的Fragment
                transaction.hide(defaultFragment).show(f);
                defaultFragment = f;
            }
        }
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE).commit();
    }

}
