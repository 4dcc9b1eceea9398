package net.belrobex.library.activity;

import net.belrobex.library.R;
import net.belrobex.library.activity.views.BaseWebView;
import net.belrobex.library.widget.web.WVJBWebView;

/**
 * Web page screen. The subclass layout holds the WVJBWebView pullWebView; getJavascriptClass() is
 * exposed to the page as window.android, and getLoadUrl() is loaded in business().
 */
public abstract class BaseWebActivity extends BaseActivity implements BaseWebView {

    protected WVJBWebView pullWebView;

    @Override
    public void initView() {
        pullWebView = (WVJBWebView) findViewById(R.id.pullWebView);
        pullWebView.getSettings().setDomStorageEnabled(true);
        // The methods of getJavascriptClass() are callable from page script as window.android; it
        // is added before business() loads the first page so that page can reach it.
        pullWebView.addJavascriptInterface(getJavascriptClass(), "android");
    }

    @Override
    public void business() {
        loadUrl(getLoadUrl());
    }

    public void loadUrl(String url) {
        pullWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after the base teardown has run.
        super.onDestroy();
        pullWebView.destroy();
    }
}
