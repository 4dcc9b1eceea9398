/*
 * Callback that receives the adapter item a user picked in ShareDialog.
 */
package net.belrobex.umenglibrary.share;

public interface ShareItemListener {
	public void itemListener(Object object);
}
