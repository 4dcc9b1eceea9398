/*
 * Pager adapter whose pages come from a list of TableEntity items, each supplying its fragment and
 * tab title. Count, page and title all read the same list, and setListData swaps the list and
 * refreshes the pager.
 */
package net.belrobex.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import net.belrobex.library.entitys.TableEntity;

public class TableFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Null until setListData, in which case the pager has zero pages.
     */
    private List<TableEntity> listData;

    public TableFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the caller's list as is, so later changes to it affect the pager after the next
     * refresh.
     */
    public void setListData(List<TableEntity> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // Each position's fragment comes straight from its entity.
        return listData == null ? null : listData.get(position)
                .getContentFragment();
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return listData == null ? null : listData.get(position).getTitle();
    }
}
