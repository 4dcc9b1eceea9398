// Stand-in for the web page a WebView shows (Robolectric's WebView runs none): plays the page's side of the JS bridge.
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * `web load` finishes loading the page (the app's onPageFinished sets up the bridge), `web answer NAME JSON` makes
 * the page register a WVJB handler that answers the app's callHandler with JSON, `web call NAME [JSON]` calls the
 * app's WVJB handler, `web android METHOD [ARG ...]` calls a method of the app's `android` interface. What the page
 * gets from the app (answers, calls it has no handler for) is printed as the looper runs.
 */
final class WebPage implements Runnable {
    private static final Map<WebView, WebPage> PAGES = new WeakHashMap<>();
    private final WebView view;
    private final ShadowWebView shadow;
    /** The page's own handlers: name -> the JSON it answers with. */
    private final Map<String, String> answers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String seen;
    private boolean bridgeReady;
    private int callbackIds;

    private WebPage(WebView view) {
        this.view = view;
        shadow = shadowOf(view);
        seen = shadow.getLastEvaluatedJavascript();
        main.postDelayed(this, 20);
    }

    static void command(View root, String[] a) throws Exception {
        WebView view = find(root);
        if (view == null) throw new IllegalArgumentException("no web page shown");
        WebPage page = PAGES.get(view);
        if (page == null) PAGES.put(view, page = new WebPage(view));
        // the words after the subcommand: a name, then JSON or arguments
        String[] words = a.length > 2 ? Arrays.copyOfRange(a, 2, a.length) : new String[]{""};
        String[] rest = String.join(" ", words).split("\\s+", 2);
        switch (a.length > 1 ? a[1] : "") {
            case "load":
                page.load();
                break;
            case "answer":
                page.answers.put(rest[0], rest.length > 1 ? rest[1] : "null");
                if (page.bridgeReady) page.bridge("register", rest[0]);
                break;
            case "call":
                JSONObject message = new JSONObject().put("handlerName", rest[0])
                        .put("data", rest.length > 1 ? new JSONTokener(rest[1]).nextValue() : JSONObject.NULL)
                        .put("callbackId", "js_" + (++page.callbackIds));
                page.bridge("notice", message.toString());
                break;
            case "android":
                page.android(words);
                break;
            default:
                System.out.println("! web load | web answer NAME JSON | web call NAME [JSON] | web android METHOD [ARG ...]");
        }
    }

    private static WebView find(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The page finishes loading; once the app has set up the bridge, the page registers its handlers. */
    private void load() throws Exception {
        String url = shadow.getLastLoadedUrl();
        // A real WebView reports these itself after loadUrl; here the page loads only when told
        // to.
        shadow.getWebViewClient().onPageStarted(view, url, null);
        shadow.getWebViewClient().onPageFinished(view, url);
        seen = shadow.getLastEvaluatedJavascript();
        // The bridge counts as set up when its script text appears; none of that script runs.
        bridgeReady = seen != null && seen.contains("window.WebViewJavascriptBridge={");
        System.out.println("(page loaded " + url + (bridgeReady ? ", bridge set up" : ", no bridge") + ")");
        if (bridgeReady) {
            for (String name : answers.keySet()) bridge("register", name);
        }
    }

    /** A call from the page through the bridge's own interface (WVJBInterface). */
    private void bridge(String method, String argument) throws Exception {
        if (!bridgeReady) throw new IllegalStateException("the page has no bridge (web load first)");
        Object bridge = shadow.getJavascriptInterface("WVJBInterface");
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, argument);
    }

    /** A call from the page to a method of the app's `android` interface, with string arguments. */
    private void android(String[] args) throws Exception {
        Object android = shadow.getJavascriptInterface("android");
        if (android == null || args.length == 0) throw new IllegalArgumentException("no android interface or method");
        for (Method m : android.getClass().getMethods()) {
            if (m.getName().equals(args[0]) && m.isAnnotationPresent(JavascriptInterface.class) && m.getParameterCount() == args.length - 1) {
                m.setAccessible(true);
                m.invoke(android, (Object[]) Arrays.copyOfRange(args, 1, args.length));
                return;
            }
        }
        throw new IllegalArgumentException("android has no method " + args[0] + " with " + (args.length - 1) + " arguments");
    }

    /** Looks at what the app last ran in the page: its answer to a page call, or a call to a page handler. */
    @Override
    public void run() {
        if (shadow.wasDestroyCalled()) return;
        main.postDelayed(this, 20);
        // Only the last script is seen: when several run between two polls, the page misses all
        // but one, unlike a real page, which runs each.
        String js = shadow.getLastEvaluatedJavascript();
        if (js == null || js == seen || !js.contains("_handleMessageFromJava(")) return;
        seen = js;
        try {
            JSONObject message = new JSONObject(js.substring(js.indexOf("_handleMessageFromJava(") + 23, js.lastIndexOf(");")));
            if (message.has("responseId")) {
                System.out.println("(page got " + message.get("responseData") + ")");
            } else if (answers.containsKey(message.getString("handlerName"))) {
                System.out.println("(page answers " + message.getString("handlerName") + ")");
                if (message.has("callbackId")) {
                    bridge("notice", new JSONObject().put("responseId", message.getString("callbackId"))
                            .put("responseData", new JSONTokener(answers.get(message.getString("handlerName"))).nextValue()).toString());
                }
            } else {
                System.out.println("(page has no handler " + message.getString("handlerName") + ")");
            }
        } catch (Exception e) {
            System.out.println("! page: " + e);
        }
    }
}
