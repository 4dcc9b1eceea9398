/*
 * Contract for a pull-to-refresh web screen supplying its pull mode, the object exposed to page
 * JavaScript and the URL to load.
 */
package net.belrobex.library.activity.views;

import net.belrobex.pullrefresh.PullToRefreshBase;

public interface BaseWebView {

    /**
     * 获取刷新方式
     */
    public PullToRefreshBase.Mode getWebViewMode();

    /**
     * mwebview的接口对象
     */
    public Object getJavascriptClass();

    /**
     * 连接字符串
     */
    public String getLoadUrl();
}
