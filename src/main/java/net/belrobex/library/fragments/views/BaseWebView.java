/*
 * Supplies the pull-to-refresh mode and the URL a web screen loads.
 */
package net.belrobex.library.fragments.views;

import net.belrobex.pullrefresh.PullToRefreshBase;

public interface BaseWebView {

    PullToRefreshBase.Mode getWebViewMode();

    String getLoadUrl();
}
