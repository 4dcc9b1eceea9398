/*
 * Exposes methods that page JavaScript can call through Android's JavascriptInterface to open an
 * image viewer, download a file, play a video, close the hosting Activity or raise a payment
 * event. Each call acts on the Activity given at construction. showImg feeds its comma-separated
 * URLs through getImageList before it opens the viewer.
 */
package com.minevex.parent.app;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.minevex.parent.activity.VideoPlayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.app.BaseJavascript;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.download.FileType;
import net.belrobex.library.entitys.ImageEntity;
import net.belrobex.library.eventBus.EventBusUtils;
import net.belrobex.library.log.LogUtils;

public class JavascriptClass extends BaseJavascript {
    /**
     * The Activity that every bridge call starts screens from or finishes; it is also passed to
     * BaseJavascript.
     */
    private Activity activity;

    public JavascriptClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 查看大图js，
     * showImg:传入要展示的图片的index和以逗号分隔的图片列表
     */
    @JavascriptInterface
    public void showImg(String index, String imgUrl) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // index must be a decimal integer string, because Integer.valueOf throws
            // NumberFormatException otherwise, for example on an empty index.
            CheckAtlasActivity.startCheckAtlas(activity, getImageList(imgUrl), Integer.valueOf(index), false);
        }
    }

    @JavascriptInterface
    public void downloadFile(String fileUrl) {
        if (!TextUtils.isEmpty(fileUrl)) {
            DownloadActivity.startDownload(activity);
            DownloadService.startDownloadService(activity, fileUrl, 10, FileType.OFFICE.ordinal());
        }
    }

    /**
     * 播放视频js
     * playVideo:传入视频地址
     */
    @JavascriptInterface
    public void playVideo(String videoUrl) {
        if (!TextUtils.isEmpty(videoUrl)) {
            VideoPlayActivity.startVideoPlay(activity, videoUrl);
        }
    }

    /**
     * 回退js，
     * backToApp:传入"0"时关闭当前界面
     */
    @JavascriptInterface
    public void backToApp(String isBack) {
        // The value is compared as a string, so only exactly "0" closes the screen; "1" or " 0"
        // leave it open.
        if (isBack.equals("0")) {
            activity.finish();
        }
    }

    @JavascriptInterface
    public void backToApp() {
        LogUtils.getInstance().info("====>>>backToApp");
        activity.finish();
    }

    @JavascriptInterface
    public void toPay(String nurseryId, String advanceId, String money, String capitalAmount, String payType, String name) {
        LogUtils.getInstance().info("=====>>>跳转到支付");
        Map<String, Object> params = new HashMap<>();
        params.put("nurseryId", nurseryId);
        params.put("advanceId", advanceId);
        params.put("money", money);
        params.put("capitalAmount", capitalAmount);
        params.put("payType", payType);
        params.put("name", name);
        // Nothing is charged here: the six values, all still strings, go onto the event bus under
        // TO_PAY for the subscriber that handles payment.
        EventBusUtils.getInstance().sendEventBus(EventBusConfig.TO_PAY, params);
    }

    /**
     * 由逗号分隔的图片地址生成图片集合
     */
    public List<ImageEntity> getImageList(String imgUrl) {
        List<ImageEntity> listImg = new ArrayList<>();
        // String.split drops trailing empties, so "a.jpg,b.jpg," gives two entries, while
        // "a.jpg,,b.jpg" gives three entries with an empty middle URL.
        String[] imgs = imgUrl.split(",");
        for (int i = 0; i < imgs.length; i++) {
            listImg.add(new ImageEntity(imgs[i]));
        }
        return listImg;
    }
}
