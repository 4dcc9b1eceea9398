/*
 * Contract for a screen that receives the table entities it shows.
 */
package net.belrobex.library.activity.views;

import java.util.List;

import net.belrobex.library.entitys.TableEntity;

public interface BaseTableView {
    public void setData(List<TableEntity> listTable);
}
