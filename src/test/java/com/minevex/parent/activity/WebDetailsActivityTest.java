/*
 * Drives WebDetailsActivity's JavaScript bridge from the page's side. Setup loads a backend page
 * with sharing on, fires onPageFinished by hand and checks that the bridge script was injected.
 * pageCalls finds the Java methods exposed under an interface name by reflection, calls them with
 * string arguments and runs the main looper. pageCallsHandler wraps a handler name and its data
 * into the message that WVJBInterface's notice method takes, and lastMessage parses the JSON the
 * app last passed into the page. Each test then checks the screen, service, dialog or response
 * that a call leads to.
 */
package com.minevex.parent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import net.belrobex.library.activity.CheckAtlasActivity;
import net.belrobex.library.activity.DownloadActivity;
import net.belrobex.library.download.DownloadService;
import net.belrobex.library.file.FileManagerUtils;
import net.belrobex.library.widget.web.WVJBWebView;
import net.belrobex.umenglibrary.share.ShowShareDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;

/** WebDetailsActivity with the page's side played here: Robolectric's WebView runs no page. */
@RunWith(RobolectricTestRunner.class)
public class WebDetailsActivityTest {
    private Application app;
    private WebDetailsActivity activity;
    private ShadowWebView page;

    @Before
    public void loadThePage() throws Exception {
        app = TestBackend.signIn();
        Intent intent = new Intent(app, WebDetailsActivity.class).putExtra(WebDetailsActivity.TITLE, "公告详情")
                .putExtra(WebDetailsActivity.WEB_URL, TestBackend.start().getHost() + "/files/notice.html")
                .putExtra(WebDetailsActivity.SHARE, true);
        activity = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        WVJBWebView web = activity.findViewById(R.id.pullWebView);
        page = shadowOf(web);
        // Robolectric's WebView never finishes a load, so the client's callback is called
        // directly; this is when the bridge script gets evaluated.
        page.getWebViewClient().onPageFinished(web, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript().contains("window.WebViewJavascriptBridge="));
    }

    /** The page calls a method of an interface the app gave it. */
    private void pageCalls(String object, String method, String... args) throws Exception {
        Object target = page.getJavascriptInterface(object);
        // Calls every public method with that name and argument count, passing each argument as a
        // String.
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(target, (Object[]) args);
            }
        }
        // Runs the main looper so that work the interface posts to the UI thread is done before
        // the test checks it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void pageCallsHandler(String handler, String data) throws Exception {
        // The data goes in as raw JSON, so "null" or an object literal both fit. The fixed
        // callbackId js_1 lets a test match the app's answer by responseId.
        pageCalls("WVJBInterface", "notice", "{\"handlerName\":\"" + handler + "\",\"data\":" + data + ",\"callbackId\":\"js_1\"}");
    }

    /** The message the app last sent into the page. */
    private JSONObject lastMessage() throws Exception {
        String js = page.getLastEvaluatedJavascript();
        // Parses the text between the first '(' and the last ')' of the script; for
        // f({"responseId":"js_1"}) it yields {"responseId":"js_1"}.
        return new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachBridgeHandlerOfThePageIsReached() throws Exception {
        // Asks for the second picture (index 1) of a two-picture list.
        pageCallsHandler("previewImages", "{\"list\":[\"a.png\",\"b.png\"],\"index\":1}");
        assertEquals(CheckAtlasActivity.class.getName(), nextStarted().getComponent().getClassName());
        pageCallsHandler("playVideo", "{\"url\":\"v.mp4\"}");
        assertEquals("v.mp4", nextStarted().getStringExtra("videoUrl"));
        pageCallsHandler("downloadFile", "{\"url\":\"http://127.0.0.1/files/a.doc\"}");
        assertEquals(DownloadActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        pageCallsHandler("setNavigation", "{\"isShow\":true,\"title\":\"作品详情\"}");
        assertEquals("作品详情", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Deleting the work should reload the page exactly once.
        pageCallsHandler("deleteMyWork", "null");
        assertEquals(1, page.getReloadInvocations());
        pageCallsHandler("showCommentBox", "null");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // billing answers unpaid: the page hears of the failure
        pageCallsHandler("payWithTypeAndParam", "{\"type\":1,\"param\":{\"signStr\":\"order\"}}");
        // The responseId echoes the callbackId that pageCallsHandler sent.
        assertEquals("js_1", lastMessage().getString("responseId"));
        assertEquals(-1, lastMessage().getJSONObject("responseData").getInt("status"));

        pageCallsHandler("closeCurrentView", "null");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachAndroidMethodOfThePageIsReachedAndADownloadLandsInItsFile() throws Exception {
        // The android interface takes a position and a comma-separated list; position "1" should
        // come through as the int extra 1.
        pageCalls("android", "showImg", "1", "a.png,b.png");
        assertEquals(1, nextStarted().getIntExtra("position", -1));
        pageCalls("android", "playVideo", "v.mp4");
        assertEquals(VideoPlayActivity.class.getName(), nextStarted().getComponent().getClassName());

        pageCalls("android", "downloadFile", TestBackend.start().getHost() + "/files/plan-i14.png");
        assertEquals(DownloadActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent download = shadowOf(app).getNextStartedService();
        // The queued download is run by creating and starting the service by hand.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The file is stored in the app folder under the last path segment of the URL.
        File file = new File(FileManagerUtils.getInstance().getAppPath(), "plan-i14.png");
        TestBackend.await(() -> file.length() > 0);
        assertTrue(file.length() > 0);

        // With "1" the screen stays open; with "0" it finishes.
        pageCalls("android", "backToApp", "1");
        assertTrue(!activity.isFinishing());
        pageCalls("android", "backToApp", "0");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theShareButtonAsksThePageForItsShareInfo() throws Exception {
        // The page first registers its getShareInfo handler, so the share button has a handler to
        // call.
        pageCalls("WVJBInterface", "register", "getShareInfo");
        activity.findViewById(R.id.ivRight).performClick();
        assertEquals("getShareInfo", lastMessage().getString("handlerName"));

        // Answers the app's request by echoing its callbackId as responseId, along with a title
        // and description; the app then opens its share dialog.
        pageCalls("WVJBInterface", "notice", new JSONObject().put("responseId", lastMessage().getString("callbackId"))
                .put("responseData", new JSONObject().put("title", "新学期开学安排").put("desc", "请阅读")).toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
