/*
 * Shows a web page in a pull-to-refresh web view with pulling disabled, set up from intent extras
 * that the static start methods write. A title shows the title bar, a share flag shows the share
 * icon, and a confirm flag with detail ids shows a confirm strip. The page and native code talk
 * through named bridge handlers: getShareInfo supplies share content, and isLastPage steers back
 * navigation. Confirming goes through the details presenter. TO_PAY events go through the pay
 * presenter and then the pay agent, after which a result page is loaded.
 */
package com.minevex.parent.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minevex.parent.R;
import com.minevex.parent.app.EventBusConfig;
import com.minevex.parent.app.JavascriptClass;
import com.minevex.parent.app.JsInjectUtils;
import com.minevex.parent.entity.PayEntity;
import com.minevex.parent.entity.ShareInfoEntity;
import com.minevex.parent.entity.WebFinishEntity;
import com.minevex.parent.presenters.PayPresenters;
import com.minevex.parent.presenters.WebDetailsPresenter;
import com.minevex.parent.views.PayView;
import com.minevex.parent.views.WebDetailsView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import net.belrobex.library.activity.BaseWebActivity;
import net.belrobex.library.app.ActivityManager;
import net.belrobex.library.eventBus.EventBusEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.log.LogUtils;
import net.belrobex.library.utils.GsonUtils;
import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.custom.ToastUtils;
import net.belrobex.library.widget.dialog.PromptDialogInterface;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.library.widget.web.WVJBWebView;
import net.belrobex.payLibrary.PayAgent;
import net.belrobex.payLibrary.listeners.OnPayListener;
import net.belrobex.pullrefresh.PullToRefreshBase;
import net.belrobex.umenglibrary.share.ShowShareDialog;

/**
 * 功能：详情页面
 */
public class WebDetailsActivity extends BaseWebActivity implements WebDetailsView, PayView {
    /**
     * Intent extra keys written by the start methods and read in initView, closeView, confirm,
     * getLoadUrl and showShare.
     */
    public static final String WEB_URL = "web_url";
    public static final String TITLE = "title";
    public static final String DETAILSIDS = "detailsIds";
    public static final String ISCONFIRM = "confirm";
    public static final String SHARETITLE = "shareTitle";
    public static final String SHARE = "share";
    public static final String IS_GO_BACK = "isGoBack";
    /**
     * 是否需要确认通知
     */
    private boolean isConfirm = false;
    /**
     * Stays null unless the DETAILSIDS extra was present; closeView offers the confirm dialog only
     * when this is non-empty.
     */
    private String detailsIds = null;
    @Bind(R.id.btnConfirm)
    TextView btnConfirm;
    @Bind(R.id.lineConfirm)
    LinearLayout lineConfirm;
    @Bind(R.id.ivLeft)
    ImageView ivLeft;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivRight)
    ImageView ivRight;

    @Bind(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;

    /**
     * Both presenters are created in initView, so confirm and pay must not run before it.
     */
    private PayPresenters payPresenters;
    private WebDetailsPresenter webDetailsPresenter;
    /**
     * Packs every option into the intent; isGoBack false makes back leave the screen at once
     * instead of walking the web history.
     */
    public static void startWebDetails(Context context, String title, String url, String shareTitle, boolean isShare, boolean isGoBack){
        Intent intent = new Intent(context,WebDetailsActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(WEB_URL,url);
        intent.putExtra(SHARE,isShare);
        intent.putExtra(SHARETITLE,shareTitle);
        intent.putExtra(IS_GO_BACK,isGoBack);
        context.startActivity(intent);
    }

    public static void startWebDetails(Context context, String title, String url){
        startWebDetails(context,title,url,null,false,true);
    }

    public static void startWebDetails(Context context, String title, String url,boolean isGoBack){
        startWebDetails(context,title,url,null,false,isGoBack);
    }

    /**
     * Does not set IS_GO_BACK, so closeView reads its default of true, and back walks the web
     * history unless the page's isLastPage reply says otherwise.
     */
    public static void startConfirmWebDetails(Context context, String detailsIds, String title, String url,boolean isConfirm, boolean isShare){
        Intent intent = new Intent(context,WebDetailsActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(WEB_URL,url);
        intent.putExtra(ISCONFIRM,isConfirm);
        intent.putExtra(DETAILSIDS,detailsIds);
        intent.putExtra(SHARE,isShare);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        webDetailsPresenter = new WebDetailsPresenter(this);
        payPresenters = new PayPresenters(this);
        ivLeft.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.record_nav_share);
        // The bar appears only for a present, non-empty title; a null or empty title hides the
        // whole bar, including the back and share icons.
        if (getIntent().hasExtra(TITLE) && !TextUtils.isEmpty(getIntent().getStringExtra(TITLE))) {
            tvTitle.setText(getIntent().getStringExtra(TITLE));
            rlTitleBar.setVisibility(View.VISIBLE);
        } else {
            rlTitleBar.setVisibility(View.GONE);
        }
        if (getIntent().hasExtra(ISCONFIRM)) {
            isConfirm = getIntent().getBooleanExtra(ISCONFIRM, false);
        }
        if (getIntent().hasExtra(DETAILSIDS)) {
            detailsIds = getIntent().getStringExtra(DETAILSIDS);
        }
        // The strip's visibility follows isConfirm, which stays false when the extra is absent.
        if (isConfirm) {
            lineConfirm.setVisibility(View.VISIBLE);
        } else {
            lineConfirm.setVisibility(View.GONE);
        }

        // The share icon shows only when SHARE is explicitly true; the three- and four-argument
        // startWebDetails calls always pass false.
        if (getIntent().hasExtra(SHARE) && getIntent().getBooleanExtra(SHARE, false)) {
            ivRight.setVisibility(View.VISIBLE);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        new JsInjectUtils(this, pullWebView);
    }

    @Override
    public PullToRefreshBase.Mode getWebViewMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public String getLoadUrl() {
        return getIntent().getStringExtra(WEB_URL);
    }

    @Override
    public Object getJavascriptClass() {
        return new JavascriptClass(this);
    }

    @OnClick({R.id.ivLeft,  R.id.btnConfirm, R.id.ivRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
               confirm();
                break;
            case R.id.ivLeft:
                pullWebView.isExist("isLastPage");
                closeView();
                break;
            case R.id.ivRight:
                // Asks the page for its share data; the reply is parsed as JSON into
                // ShareInfoEntity, and a null result or any exception means no dialog is shown.
                pullWebView.callHandler("getShareInfo", null, new WVJBWebView.WVJBResponseCallback() {
                    @Override
                    public void callback(Object data) {
                        try {
                            ShareInfoEntity shareInfoEntity = GsonUtils.getInstanceByJson(ShareInfoEntity.class,data.toString());
                            if(shareInfoEntity!=null){
                                showShare(shareInfoEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_web_details;
    }

    @Override
    public void confirm() {
        // Sends the ids from the intent extra, not from the detailsIds field, together with the
        // child and user ids stored in preferences under childId and user_id.
        webDetailsPresenter.confirmNotice(getIntent().getStringExtra(DETAILSIDS),
                PreferencesUtils.getStringValues(this, "childId"),
                PreferencesUtils.getStringValues(this, "user_id"));
    }

    @Override
    public void confirmSuccess() {
        // Clearing the flag makes a later back press on the last page finish directly instead of
        // reopening the confirm dialog.
        isConfirm = false;
        lineConfirm.setVisibility(View.GONE);
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_NOTICE);//更新
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.RESH_AGENT_NEWS);//更新
    }

    @Override
    public void failed(String msg) {

    }

    /**
     * The page's isLastPage handler replies asynchronously. On the last page the screen finishes,
     * except that a lone activity ends the process and unconfirmed detail ids open the confirm
     * dialog. Before the last page, with IS_GO_BACK true (the default), the web history is walked
     * before finishing. A reply that parses to no entity goes back or finishes whatever IS_GO_BACK
     * says.
     */
    public void closeView() {
        pullWebView.callHandler("isLastPage", null, new WVJBWebView.WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                WebFinishEntity webFinishEntity = GsonUtils.getInstanceByJson(WebFinishEntity.class, data.toString());
                if (webFinishEntity != null) {
                    if (webFinishEntity.isLastPage()) {
                        // A stack size of 1 or less means this screen is the only tracked
                        // activity, and that case exits the process with status 0.
                        if (ActivityManager.getInstance().getActivityStack().size() > 1) {
                            if (!TextUtils.isEmpty(detailsIds)) {
                                if (isConfirm) {
                                    showConfirmDialog(getString(R.string.confirmation_hint));
                                } else {
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        } else {
                            System.exit(0);
                        }
                    } else {
                        if(getIntent().getBooleanExtra(IS_GO_BACK,true)){
                            if (pullWebView != null && pullWebView.canGoBack()) {
                                pullWebView.goBack();
                            } else {
                                finish();
                            }
                        }else{
                            finish();
                        }
                    }
                } else {
                    if (pullWebView.canGoBack()) {
                        pullWebView.goBack();
                    } else {
                        finish();
                    }

                }
            }
        });
        // When isExist reports no isLastPage handler, the IS_GO_BACK rule is applied here
        // directly: with the default true and two pages of history, each back press goes back one
        // page until none remain, and the next press finishes the screen.
        if (!pullWebView.isExist("isLastPage")) {
            if(getIntent().getBooleanExtra(IS_GO_BACK,true)){
                if (pullWebView != null && pullWebView.canGoBack()) {
                    pullWebView.goBack();
                } else {
                    finish();
                }
            }else{
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class never sees it and closeView
        // alone decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showConfirmDialog(String content) {
        ShowPromptDialog showPromptDialog = new ShowPromptDialog(this);
        // The left button (leave) finishes without confirming; the right button (confirmation)
        // calls confirm, and the screen stays open.
        showPromptDialog.showNoImgAndTitlePrompt(content, getString(R.string.leave), getString(R.string.confirmation), false, new PromptDialogInterface() {
            @Override
            public void leftClickInterface() {
                finish();
            }

            @Override
            public void rightClickInterface() {
                confirm();
            }
        });

    }

    public void showShare(ShareInfoEntity shareInfoEntity) {
        ShowShareDialog showShareDialog = new ShowShareDialog(this);
        // Title, description and image come from the page, but the shared link is always the URL
        // the screen was started with, not the page currently shown.
        showShareDialog.showShare(this, shareInfoEntity.getTitle(), shareInfoEntity.getDesc(), getIntent().getStringExtra(WEB_URL), shareInfoEntity.getImgUrl(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showToast(getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.getInstance().info(throwable.getMessage());
                ToastUtils.showToast(getString(R.string.share_error));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtils.showToast(getString(R.string.share_cancel));
            }
        });
    }
    @Override
    public void event(EventBusEntity eventBusEntity) {
        // The base class handles the event first; only TO_PAY with a Map payload starts a payment,
        // and any other payload is ignored.
        super.event(eventBusEntity);
        switch (eventBusEntity.getType()){
            case EventBusConfig.TO_PAY:
                if(eventBusEntity.getObject() instanceof Map){
                    Map<String, Object> result = (Map<String, Object>) eventBusEntity.getObject();
                    LogUtils.getInstance().info(result.toString());
                    pay(result);
                }
                break;
        }
    }
    @Override
    public void pay(Map<String, Object> params) {
        // The nurseryId entry is also passed on its own and must be a String or absent, since it
        // is cast.
        payPresenters.toPay(params, (String) params.get("nurseryId"));
    }

    @Override
    public void paySuccess(PayEntity payEntity, String id) {
        // A null entity ends the flow with no message; otherwise its sign string and trade number,
        // together with the passed id, go to starPay.
        if (payEntity != null) {
            starPay(payEntity.getSignStr(), payEntity.getTradeNo(), id);
        }
    }

    @Override
    public void payFailed(String msg) {
        ToastUtils.showToast(msg);
    }
    /**
     * orderString is Base64 text; it is decoded with Base64.DEFAULT and turned into a String with
     * the platform charset before it reaches the pay agent's AliPay call.
     */
    private void starPay(String orderString, final String payNum, final String id) {
        PayAgent.getInstance().startPayAliPay(this, new String(Base64.decode(orderString.getBytes(), Base64.DEFAULT)), new OnPayListener() {
            @Override
            public void onStartPay() {

            }

            @Override
            public void onPaySuccess() {
                // On success the trade number selects the success page; on failure the passed id
                // selects the failed page, and both are loaded with loadUrl.
                ToastUtils.showToast("支付成功");
                loadUrl("http://www.parent-app.example/m/onlinePay/paySuccess?payNum=" + payNum);
            }

            @Override
            public void onPayFail(String error, String msg) {
                ToastUtils.showToast(msg);
                loadUrl("http://www.parent-app.example/m/onlinePay/payFailed?ids=" + id);

            }
        });
    }
}
