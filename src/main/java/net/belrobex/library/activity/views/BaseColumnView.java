/*
 * Contract for a screen that receives its column tab items and switches the shown fragment by
 * position.
 */
package net.belrobex.library.activity.views;

import java.util.ArrayList;

import net.belrobex.library.widget.column.TabItemEentity;

public interface BaseColumnView  {
    public void setData(ArrayList<TabItemEentity> listData);

    public void switchFragment(int position);

}
