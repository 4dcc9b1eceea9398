/*
 * Bridges Java and the loaded page through JSON messages. After each page finishes loading,
 * BRIDGE_JS is injected; it defines window.WebViewJavascriptBridge and sends messages to Java
 * through the WVJBInterface object. Java sends to the page by evaluating _handleMessageFromJava
 * with the message. A call that expects an answer carries a callbackId ("java_N" or "js_N"), and
 * the answer comes back as responseId/responseData, which each side matches against its pending
 * callbacks. Everything is handled on the main thread. jsHandlers is cleared when each page starts
 * and refilled as that page registers handlers.
 */
package net.belrobex.library.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 带JS桥的WebView（WebViewJavascriptBridge协议）：页面加载完后注入window.WebViewJavascriptBridge，
 * 页面用registerHandler/callHandler与Java的registerHandler/callHandler互相调用，消息为JSON
 */
public class WVJBWebView extends WebView {
    /**
     * Returns at once if the bridge already exists, so a second injection on the same page keeps
     * its handler and callback tables. Functions queued in window.WVJBCallbacks before injection
     * each run once with the bridge, and then a WebViewJavascriptBridgeReady event is dispatched.
     * Passing a function as data makes it the callback.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},id=0;function send(m){WVJBInterface.notice(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,f){h[n]=f;WVJBInterface.register(n);},"
            + "callHandler:function(n,d,cb){if(typeof d=='function'){cb=d;d=null;}"
            + "var m={handlerName:n,data:d===undefined?null:d};"
            + "if(cb){m.callbackId='js_'+(++id);c[m.callbackId]=cb;}send(m);},"
            + "_handleMessageFromJava:function(m){if(m.responseId){var f=c[m.responseId];"
            + "delete c[m.responseId];if(f)f(m.responseData);return;}"
            + "var g=h[m.handlerName];if(g)g(m.data,function(d){if(m.callbackId)"
            + "send({responseId:m.callbackId,responseData:d===undefined?null:d});});}};"
            + "var q=window.WVJBCallbacks||[];window.WVJBCallbacks=[];"
            + "for(var i=0;i<q.length;i++)q[i](WebViewJavascriptBridge);"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    /**
     * Java handlers keyed by name. Registering a name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by the callbackId sent; each is removed when
     * its answer arrives.
     */
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    // Handlers the current page has registered on its side.
    private final Set<String> jsHandlers = new HashSet<>();
    private int uniqueId = 0;

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    public WVJBWebView(Context context) {
        this(context, null);
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(), "WVJBInterface");
        // This goes through the override below, so the bridge-injecting wrapper is installed even
        // when the caller never sets a client.
        setWebViewClient(new WebViewClient());
    }

    /**
     * 注册给页面调用的方法
     */
    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    /**
     * 调用页面注册的方法，页面回应时回调callback（页面没有该方法则不回调）
     */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            // JSONObject.NULL makes the page receive null instead of the key being left out.
            message.put("data", data == null ? JSONObject.NULL : data);
            if (callback != null) {
                // The ids count up per view as java_1, java_2 and so on, which keeps them apart
                // from the page's js_N ids.
                String callbackId = "java_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(message);
    }

    /**
     * 当前页面是否注册了该方法
     */
    public boolean isExist(String handlerName) {
        return jsHandlers.contains(handlerName);
    }

    private void send(JSONObject message) {
        // The JSON text is valid JavaScript object syntax, so it is inlined as the argument. The
        // window.WebViewJavascriptBridge&& guard turns a send before injection, such as one made
        // while the page is still loading, into a no-op, and that message is lost.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromJava("
                + message + ");", null);
    }

    private void handleMessage(JSONObject message) {
        // An answer to a Java call takes priority. Its callback is removed before it runs, so a
        // repeated answer with the same id finds nothing and is ignored.
        if (message.has("responseId")) {
            WVJBResponseCallback callback = responseCallbacks.remove(message.optString("responseId"));
            if (callback != null) {
                // A null or undefined answer from the page arrives as JSONObject.NULL, not Java
                // null.
                callback.callback(message.opt("responseData"));
            }
            return;
        }
        WVJBHandler handler = handlers.get(message.optString("handlerName"));
        if (handler == null) {
            return;
        }
        // optString with a null fallback gives null when the page passed no callback. The
        // responder then sends nothing however often it is called.
        final String callbackId = message.optString("callbackId", null);
        // The handler gets JSONObject.NULL for null data and may answer later. If it answers
        // twice, the page's first reply deletes its callback, so the second is ignored.
        handler.request(message.opt("data"), new WVJBResponseCallback() {
            @Override
            public void callback(Object data) {
                if (callbackId != null) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put("responseId", callbackId);
                        response.put("responseData", data == null ? JSONObject.NULL : data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    send(response);
                }
            }
        });
    }

    /**
     * 外部设置的WebViewClient被包一层，以便照常在每页开始时清空页面方法、加载完后注入桥
     */
    @Override
    public void setWebViewClient(final WebViewClient client) {
        // Only these five callbacks are forwarded to client; other WebViewClient callbacks keep
        // the default behaviour.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clearing before the page loads makes isExist reflect only handlers registered by
                // the new page.
                jsHandlers.clear();
                client.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bridge is injected before forwarding, so a callHandler made from
                // client.onPageFinished is evaluated after the injection script.
                evaluateJavascript(BRIDGE_JS, null);
                client.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    // Called by the page on the JavaScript thread; the work is handed to the main thread.
    private class BridgeInterface {

        @JavascriptInterface
        public void register(final String handlerName) {
            // JavascriptInterface methods run on a WebView background thread. Posting keeps every
            // read and write of jsHandlers, handlers and responseCallbacks on the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    jsHandlers.add(handlerName);
                }
            });
        }

        @JavascriptInterface
        public void notice(String json) {
            try {
                // Parsing happens on the bridge thread, and text that is not valid JSON is logged
                // and dropped without reaching the main thread.
                final JSONObject message = new JSONObject(json);
                post(new Runnable() {
                    @Override
                    public void run() {
                        handleMessage(message);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
