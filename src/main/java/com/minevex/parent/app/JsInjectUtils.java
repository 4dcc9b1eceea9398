/*
 * Registers named handlers on a WVJBWebView so that page JavaScript can request Alipay payment, a
 * comment input box, image preview, a file download, video playback, deletion of a work, a
 * title-bar change or closing the screen. The constructor stores the Activity and the web view and
 * then calls init, so every handler exists once the object is built. The payment and comment
 * handlers reply through the bridge callback with a JSON object holding status, msg and sometimes
 * data. The other handlers act without answering.
 */
package com.minevex.parent.app;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.activity.VideoPlayActivity;
import com.minevex.parent.entity.CheckImageEntity;
import com.minevex.parent.entity.DownloadEntity;
import com.minevex.parent.entity.WebTitleEntity;
import com.minevex.parent.widget.ShowInputDialog;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.download.FileType;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.utils.GsonUtils;
import net.belrobex.library.widget.web.WVJBWebView;
import net.belrobex.payLibrary.PayAgent;
import net.belrobex.payLibrary.listeners.OnPayListener;

import org.json.JSONException;
import org.json.JSONObject;

public class JsInjectUtils {

    private Activity activity;
    /**
     * The bridge-capable web view on which every handler is registered; deleteMyWork also reloads
     * it.
     */
    private WVJBWebView pullWebView;

    public JsInjectUtils(Activity activity, WVJBWebView pullWebView) {
        this.activity = activity;
        this.pullWebView = pullWebView;
        init();
    }

    public void init() {
        //webView注册支付宝支付JS方法
        pullWebView.registerHandler("payWithTypeAndParam", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, final WVJBWebView.WVJBResponseCallback callback) {
                // The payload is cast to JSONObject, so data of any other type throws
                // ClassCastException here. A missing param or signStr leaves paySign empty, which
                // takes the failure branch below instead of starting payment.
                JSONObject object = (JSONObject) data;
                String paySign = "";
                try {
                    paySign = object.getJSONObject("param").getString("signStr");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(paySign)) {
                    // The result arrives later through OnPayListener. Success answers with status
                    // 0, failure answers with -1, and onStartPay sends nothing.
                    PayAgent.getInstance().startPayAliPay(activity, paySign, new OnPayListener() {
                        @Override
                        public void onStartPay() {

                        }

                        @Override
                        public void onPaySuccess() {
                            payStatus(callback, 0, "支付成功");
                        }

                        @Override
                        public void onPayFail(String errorCode, String errorMsg) {
                            // errorMsg comes from the pay SDK and is passed on unchanged as msg.
                            payStatus(callback, -1, errorMsg);
                        }
                    });
                } else {
                    payStatus(callback, -1, "获取支付信息失败!");
                }
            }
        });

        //webView注册关闭当前界面JS方法
        pullWebView.registerHandler("closeCurrentView", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Finishes the Activity without answering the callback.
                activity.finish();
            }
        });

        //webView注册输入评论JS方法
        pullWebView.registerHandler("showCommentBox", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, final WVJBWebView.WVJBResponseCallback callback) {
                ShowInputDialog showInputDialog = new ShowInputDialog(activity);
                // The reply is sent only when the user submits input. For the text "hi", the page
                // receives {"status":0,"msg":"","data":{"content":"hi"}}.
                showInputDialog.showContent(new ShowInputDialog.OnShowInput() {
                    @Override
                    public void onInputData(String inputData) {
                        try {
                            JSONObject returnObject = new JSONObject();
                            returnObject.put("status", 0);
                            returnObject.put("msg", "");
                            JSONObject dataObject = new JSONObject();
                            dataObject.put("content", inputData);
                            returnObject.put("data", dataObject);
                            callback.callback(returnObject);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        //webView注册查看大图JS方法
        pullWebView.registerHandler("previewImages", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // data is turned back into text, and Gson parses it into CheckImageEntity; a null
                // result skips the viewer.
                CheckImageEntity checkImageEntity = GsonUtils.getInstanceByJson(CheckImageEntity.class, data.toString());
                if (checkImageEntity != null) {
                    CheckAtlasActivity.startCheckAtlas(activity, getImageList(checkImageEntity.getList()), checkImageEntity.getIndex(), false);
                }
            }
        });
        //webView注册下载文件JS方法
        pullWebView.registerHandler("downloadFile", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                DownloadEntity downloadEntity = GsonUtils.getInstanceByJson(DownloadEntity.class, data.toString());
                // A non-null url is required. The download screen opens first, and then the
                // service is started for that url.
                if (downloadEntity != null && downloadEntity.getUrl() != null) {
                    DownloadActivity.startDownload(activity, false);
                    DownloadService.startDownloadService(activity, downloadEntity.getUrl(), 10, FileType.OFFICE.ordinal());
                }
            }
        });
        //webView注册播放视频JS方法
        pullWebView.registerHandler("playVideo", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                DownloadEntity downloadEntity = GsonUtils.getInstanceByJson(DownloadEntity.class, data.toString());
                // Reuses DownloadEntity only for its url field.
                if (downloadEntity != null) {
                    VideoPlayActivity.startVideoPlay(activity, downloadEntity.getUrl());
                }
            }
        });
        //webView注册删除个人作品JS方法
        pullWebView.registerHandler("deleteMyWork", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // Posts DELETE_WORK with no payload and then reloads the page; the payload from
                // JavaScript is not read.
                EventBusUtils.getInstance().sendEventBus(EventBusConfig.DELETE_WORK);
                pullWebView.reload();
            }
        });
        //webView注册改变标题JS方法
        pullWebView.registerHandler("setNavigation", new WVJBWebView.WVJBHandler() {
            @Override
            public void request(Object data, WVJBWebView.WVJBResponseCallback callback) {
                // A null parse result throws at isShow and the catch swallows it, as it does for a
                // missing rlTitleBar or tvTitle view in the Activity layout.
                try {
                    WebTitleEntity webTitleEntity = GsonUtils.getInstanceByJson(WebTitleEntity.class, data.toString());
                    if (webTitleEntity.isShow()) {
                        activity.findViewById(R.id.rlTitleBar).setVisibility(View.VISIBLE);
                        TextView tvTitle = (TextView) activity.findViewById(R.id.tvTitle);
                        tvTitle.setText(webTitleEntity.getTitle());
                    } else {
                        activity.findViewById(R.id.rlTitleBar).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 图片集合
     */
    public List<ImageEntity> getImageList(List<String> imgUrl) {
        // Wraps each URL, in order, in an ImageEntity; a null list throws at size().
        List<ImageEntity> listImg = new ArrayList<>();
        for (int i = 0; i < imgUrl.size(); i++) {
            listImg.add(new ImageEntity(imgUrl.get(i)));
        }
        return listImg;
    }

    /**
     * Builds the payment reply. Android's JSONObject.put removes a key whose value is null, so
     * data is absent and a missing sign sends only status -1 with its msg. JSON errors are
     * printed, and in that case no reply is sent.
     */
    private void payStatus(WVJBWebView.WVJBResponseCallback callback, final int status, String msg) {
        try {
            JSONObject returnObject = new JSONObject();
            returnObject.put("status", status);
            returnObject.put("data", null);
            returnObject.put("msg", msg);
            callback.callback(returnObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
