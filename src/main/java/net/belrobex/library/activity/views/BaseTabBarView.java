/*
 * Contract for a bottom tab bar screen that gets tab entities with their fragments and switches
 * fragments by position.
 */
package net.belrobex.library.activity.views;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.entitys.TabBarEntity;

public interface BaseTabBarView  {
    /**
     * The tab list and fragment list are passed side by side and are meant to line up by index.
     */
    public void setData(List<TabBarEntity> listTab, ArrayList<Fragment> listFragment);
    public void switchFragment(int position);
}
