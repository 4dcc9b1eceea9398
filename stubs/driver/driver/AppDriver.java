// Stand-in for the phone's screen and touch: runs the app's launcher activity under Robolectric, driven by typed commands.
package driver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.widget.RecyclerView;
import com.android.internal.widget.ViewPager;

import net.belrobex.library.widget.wheel.ArrayWheelAdapter;
import net.belrobex.library.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.AttributedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = Microphone.class)
public class AppDriver {
    /** A started activity, the one below it that asked, and the request. */
    private static class Entry {
        ActivityController<? extends Activity> controller;
        Activity resultTo;
        IntentForResult request;
    }

    private final List<Entry> stack = new ArrayList<>();
    private Application app;
    private Object lastTop;
    private int toastCount;
    /** Running services by class name, and the last start id. */
    private final Map<String, Service> services = new HashMap<>();
    private int startId;
    private Gallery gallery;
    private Launcher home;

    @Test
    public void run() throws Exception {
        System.out.println();
        app = RuntimeEnvironment.getApplication();
        // the phone's parts the app reaches: gallery, launcher, audio decoder (the microphone is the shadow above)
        gallery = Gallery.install();
        home = Launcher.install(app);
        Player.install();
        // the phone's shared storage is mounted (the app's crash log goes there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        start(new IntentForResult(main, -1));
        sync();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String[] a = line.trim().split("\\s+", line.trim().startsWith("type ") ? 3 : 0);
            if (a[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            if (a[0].equals("quit")) break;
            try {
                command(a);
                sync();
            } catch (Exception e) {
                if (!fromApp(e)) {
                    System.out.println("! " + e);
                    continue;
                }
                // as on a phone: the app's uncaught exception reaches the default handler (the app's own, if it set one)
                System.out.println("(uncaught " + e + ")");
                Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
                if (handler == null) handler = Thread.currentThread().getUncaughtExceptionHandler();
                handler.uncaughtException(Thread.currentThread(), e);
                // a handler may start an activity from its own thread (the app's error screen)
                for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivityForResult() == null; i++) Thread.sleep(50);
                sync();
            }
        }
    }

    private void command(String[] a) throws Exception {
        switch (a[0]) {
            case "show":
                System.out.println("[" + name(top()) + "]");
                print(window().getDecorView(), 1);
                break;
            // Unlike typing on a phone, the whole text replaces the field's content in one setText
            // call, with no key events and no input method in between.
            case "type":
                ((TextView) find(a[1])).setText(a.length > 2 ? a[2] : "");
                break;
            case "click":
                if (a.length > 3) click(find(row(find(a[1]), Integer.parseInt(a[2])), a[3]), -1);
                else click(find(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : -1);
                break;
            case "hold":
                touch(find(a[1]), -1, -1, 0, 0, Long.parseLong(a[2]));
                break;
            case "drag":
                touch(find(a[1]), -1, -1, Float.parseFloat(a[2]), Float.parseFloat(a[3]), 300);
                break;
            case "tap":
                touch(find(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), 0, 0, 50);
                break;
            case "picture":
                // a picture file comes into the phone's gallery
                System.out.println("(gallery " + gallery.add(new File(a[1])) + ")");
                break;
            case "start":
                // as `am start -n`: a manifest activity by its (short) class name, with string extras
                Intent intent = new Intent().setClassName(app, activity(a[1]));
                for (int i = 2; i + 1 < a.length; i += 2) intent.putExtra(a[i], a[i + 1]);
                start(new IntentForResult(intent, -1));
                break;
            case "shortcut":
                // a tap on the home screen's shortcut of that name
                home.tap(String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
                break;
            case "page":
                ((ViewPager) find(a[1])).setCurrentItem(Integer.parseInt(a[2]));
                break;
            case "back":
                // the back key, as the phone sends it to the top window
                Window.Callback target = (Window.Callback) top();
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                pass(Long.parseLong(a[1]));
                break;
            case "shot":
                shot(window().getDecorView(), new File(a[1]));
                System.out.println("wrote " + a[1]);
                break;
            case "push":
                Push.push(app, String.join(" ", Arrays.copyOfRange(a, 1, a.length)));
                break;
            case "notifications":
                Push.list(app);
                break;
            case "notification":
                Push.open(app, Integer.parseInt(a[1]));
                break;
            case "web":
                WebPage.command(window().getDecorView(), a);
                break;
            default:
                System.out.println("! commands: show, type ID TEXT, click ID [ROW [CHILD_ID]], hold ID MS, drag ID DX DY, tap ID X Y,"
                        + " page ID N, start CLASS [KEY VALUE]..., shortcut NAME, picture FILE, push JSON, notifications, notification ID, web ..., back, wait MS, shot FILE, quit");
        }
    }

    /** Whether the app's own code threw it (else it is a mistyped command). */
    private static boolean fromApp(Throwable e) {
        for (; e != null; e = e.getCause()) {
            for (StackTraceElement f : e.getStackTrace()) {
                if (f.getClassName().matches("(com\\.minevex|net\\.belrobex|com\\.aliyun)\\..*")) return true;
            }
        }
        return false;
    }

    private void pass(long ms) throws Exception {
        for (long left = ms; left > 0 && !stack.isEmpty(); left -= 50) {
            Thread.sleep(Math.min(left, 50));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 50)));
            sync();
        }
    }

    /** A finger on the top window: down at (x, y) inside the view (-1: its centre), moved by (dx, dy) in steps, up after ms. */
    private void touch(View v, float x, float y, float dx, float dy, long ms) throws Exception {
        View root = window().getDecorView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        x = at[0] + (x < 0 ? v.getWidth() / 2f : x);
        y = at[1] + (y < 0 ? v.getHeight() / 2f : y);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        int steps = dx == 0 && dy == 0 ? 0 : 10;
        for (int i = 1; i <= steps; i++) {
            pass(ms / (steps + 1));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps, 0));
        }
        pass(ms / (steps + 1));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The manifest activity of that class name or short name. */
    private String activity(String name) throws Exception {
        for (android.content.pm.ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
        }
        throw new IllegalArgumentException("no activity " + name);
    }

    /** Runs the main looper, launches started activities and ends finished ones; tells what came on top. */
    private void sync() throws Exception {
        for (boolean changed = true; changed; ) {
            shadowOf(Looper.getMainLooper()).idle();
            IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            changed = next != null;
            if (next != null) start(next);
            for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; changed = true) startService(started);
            // Only services that stopped themselves are destroyed here. On a phone, a service
            // stopped through stopService by another component is destroyed too, but this loop
            // leaves such a service in the map.
            services.values().removeIf(s -> {
                if (!shadowOf(s).isStoppedBySelf()) return false;
                s.onDestroy();
                return true;
            });
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).controller.get().isFinishing()) {
                    finish(stack.get(i), i == stack.size() - 1);
                    changed = true;
                }
            }
        }
        // counted, not compared: an app may show one Toast object again with a new text
        if (ShadowToast.shownToastCount() != toastCount) {
            toastCount = ShadowToast.shownToastCount();
            System.out.println("(toast \"" + ShadowToast.getTextOfLatestToast() + "\")");
        }
        Object top = stack.isEmpty() ? null : top();
        if (top != lastTop) {
            lastTop = top;
            System.out.println(top == null ? "(the app has closed)" : "-> [" + name(top) + "]");
        }
    }

    private void start(IntentForResult request) throws Exception {
        Intent intent = request.intent;
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            // the user allows each permission asked for
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            // No permission dialog appears and nothing can be refused, whereas on a phone the
            // system asks the user, who may deny. The grant and the result are both made at once.
            shadowOf(app).grantPermissions(names);
            // as on the phones of the app's time (Android 6 and 7), a granted permission brings the rest of its group
            if (Arrays.asList(names).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            System.out.println("(granted " + String.join(", ", names) + ")");
            shadowOf(below.controller.get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            return;
        }
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(app.getPackageName())) {
                // another app (dialer, browser, camera): the user comes straight back
                System.out.println("(outside the app: " + intent + ")");
                // Nothing of the other app runs. Only a start made for a result, meaning a request
                // code of 0 or above, gets a reply, and that reply comes at once with no data.
                if (request.requestCode >= 0) shadowOf(below.controller.get()).receiveResult(intent, Activity.RESULT_CANCELED, null);
                return;
            }
            intent.setClassName(app, info.activityInfo.name);
        }
        Entry e = new Entry();
        e.request = request;
        if (below != null) below.controller.pause();
        e.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        if (below != null) {
            below.controller.stop();
            e.resultTo = below.controller.get();
        }
        stack.add(e);
    }

    /** As the phone runs a started service: created once, then onStartCommand for each start (an IntentService works on its own thread). */
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        Service s = services.get(name);
        if (s == null) {
            s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
            services.put(name, s);
        }
        // Start ids come from one counter shared by every service, so a service's first start can
        // get an id above 1. On Android, by contrast, each service counts its own start ids from
        // 1. The flags argument here is always 0.
        s.onStartCommand(intent, 0, ++startId);
    }

    private void finish(Entry e, boolean isTop) {
        stack.remove(e);
        Activity done = e.controller.get();
        if (isTop) e.controller.pause();
        if (e.request.requestCode >= 0 && e.resultTo != null && !e.resultTo.isDestroyed()) {
            shadowOf(e.resultTo).receiveResult(e.request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        if (isTop && !stack.isEmpty() && !stack.get(stack.size() - 1).controller.get().isFinishing()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
        if (isTop) e.controller.stop();
        e.controller.destroy();
    }

    /** The top window: the last showing dialog of the top activity (or of no activity), else that activity. */
    private Object top() {
        Activity activity = stack.get(stack.size() - 1).controller.get();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && (owner(d) == null || owner(d) == activity)) return d;
        }
        return activity;
    }

    /** The activity a dialog's window belongs to: its owner, else the activity its context wraps. */
    private static Activity owner(Dialog d) {
        Context c = d.getOwnerActivity() != null ? d.getOwnerActivity() : d.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private Window window() {
        Object top = top();
        return top instanceof Dialog ? ((Dialog) top).getWindow() : ((Activity) top).getWindow();
    }

    private static String name(Object window) {
        return (window instanceof Dialog ? "Dialog " : "") + window.getClass().getSimpleName();
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** One line per shown view with an id or something to say; list rows are marked #ROW. */
    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        String line = "";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line = t.getText().length() > 0 ? " \"" + t.getText() + "\"" : t.getHint() != null ? " hint \"" + t.getHint() + "\"" : "";
        }
        if (v instanceof Checkable) line += ((Checkable) v).isChecked() ? " [x]" : " [ ]";
        // the base library's switch (a plain View) draws its state; the phone's user sees it
        if (v.getClass().getName().endsWith(".toggle.ToggleButton")) line += (boolean) ReflectionHelpers.getField(v, "toggleOn") ? " [on]" : " [off]";
        if (v.isSelected() && !(v.getParent() instanceof View && ((View) v.getParent()).isSelected())) line += " selected";
        if (v instanceof WebView) line += " url " + ((WebView) v).getUrl();
        if (v instanceof WheelView) line += wheel((WheelView) v);
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            line += " page " + ((ViewPager) v).getCurrentItem() + " of " + ((ViewPager) v).getAdapter().getCount();
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) line += " " + ((AdapterView<?>) v).getCount() + " rows";
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) line += " " + ((RecyclerView) v).getAdapter().getItemCount() + " rows";
        if (id != null || !line.isEmpty()) {
            System.out.println("  ".repeat(depth++) + (id == null ? "-" : id) + " " + v.getClass().getSimpleName() + line);
        }
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            int row = g instanceof AdapterView ? ((AdapterView<?>) g).getPositionForView(child)
                    : g instanceof RecyclerView ? ((RecyclerView) g).getChildAdapterPosition(child) : -2;
            if (row > -2 && child.getVisibility() == View.VISIBLE) System.out.println("  ".repeat(depth) + "#" + row);
            print(child, row > -2 ? depth + 1 : depth);
        }
    }

    /** The text of a wheel's current item, as its middle row shows it (the wheel keeps its adapter to itself). */
    private static String wheel(WheelView v) {
        ArrayWheelAdapter<?> adapter = ReflectionHelpers.getField(v, "adapter");
        int i = v.getCurrentItem();
        return adapter == null || i >= adapter.getItemsCount() ? "" : " \"" + adapter.getItemText(i).getTitle() + "\"";
    }

    /** The shown view of the top window with that id name, else with that text. */
    private View find(String name) {
        return find(window().getDecorView(), name);
    }

    private static View find(View root, String name) {
        View v = find(root, name, true);
        if (v == null) v = find(root, name, false);
        if (v == null) throw new IllegalArgumentException("no view " + name);
        return v;
    }

    private static View find(View v, String name, boolean byId) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (byId ? name.equals(idName(v)) : v instanceof TextView && name.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), name, byId);
            if (found != null) return found;
        }
        return null;
    }

    private static void click(View v, int row) {
        // a row of a wrapped list (pull-to-refresh): the list inside, which has no id of its own
        if (row >= 0) v = list(v);
        // For a negative row the click goes through performClick alone, without any MotionEvent.
        // Touch listeners and pressed states, which a real finger would pass through, are
        // therefore skipped.
        if (row < 0) {
            // a touch lands on the innermost clickable view under the finger
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            // a disabled view takes the touch and does nothing
            if (v.isEnabled()) v.performClick();
            else System.out.println("(disabled)");
        } else if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(row(list, row), row, list.getAdapter().getItemId(row));
        } else {
            row(v, row).performClick();
        }
    }

    /** The view of list row N (the list or the first list inside the view). */
    private static View row(View v, int row) {
        v = list(v);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            View item = list.getChildAt(row - list.getFirstVisiblePosition());
            return item != null ? item : list.getAdapter().getView(row, null, list);
        }
        RecyclerView list = (RecyclerView) v;
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** The view if it is a list, else the first list inside it. */
    private static View list(View v) {
        for (int i = 0; v instanceof ViewGroup && !(v instanceof AdapterView || v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = list(((ViewGroup) v).getChildAt(i));
            if (found instanceof AdapterView || found instanceof RecyclerView) return found;
        }
        return v;
    }

    /** A PNG of the window's views: colours, outlines of pictures and texts (no native graphics on this machine). */
    private static void shot(View root, File file) throws Exception {
        BufferedImage image = new BufferedImage(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        draw(g, root, new Font[]{font("DroidSans.ttf"), font("DroidSansFallback.ttf")});
        ImageIO.write(image, "png", file);
    }

    /** Robolectric's own fonts: Latin, and the fallback that has Chinese. */
    private static Font font(String name) throws Exception {
        try (InputStream in = AppDriver.class.getResourceAsStream("/fonts/" + name)) {
            return in == null ? new Font(Font.SANS_SERIF, Font.PLAIN, 1) : Font.createFont(Font.TRUETYPE_FONT, in);
        }
    }

    private static void draw(Graphics2D g, View v, Font[] fonts) {
        if (v.getVisibility() != View.VISIBLE) return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Drawable bg = v.getBackground() == null ? null : v.getBackground().getCurrent();
        Integer fill = bg instanceof ColorDrawable ? (Integer) ((ColorDrawable) bg).getColor()
                : bg instanceof GradientDrawable && ((GradientDrawable) bg).getColor() != null ? (Integer) ((GradientDrawable) bg).getColor().getDefaultColor() : null;
        if (fill != null) {
            g.setColor(new Color(fill, true));
            g.fillRect(at[0], at[1], v.getWidth(), v.getHeight());
        } else if (v instanceof ImageView || bg != null) {
            g.setColor(Color.LIGHT_GRAY);
            g.drawRect(at[0], at[1], v.getWidth() - 1, v.getHeight() - 1);
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            boolean hint = t.getText().length() == 0;
            String[] lines = String.valueOf(hint ? t.getHint() == null ? "" : t.getHint() : t.getText()).split("\n");
            g.setColor(new Color(hint ? t.getCurrentHintTextColor() : t.getCurrentTextColor(), true));
            float size = t.getTextSize();
            float top = at[1] + t.getTotalPaddingTop();
            if ((t.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                top += (t.getHeight() - t.getTotalPaddingTop() - t.getTotalPaddingBottom() - lines.length * size * 1.2f) / 2;
            }
            for (int n = 0; n < lines.length; n++) {
                if (lines[n].isEmpty()) continue;
                AttributedString text = new AttributedString(lines[n]);
                for (int i = 0; i < lines[n].length(); i++) {
                    text.addAttribute(TextAttribute.FONT, fonts[fonts[0].canDisplay(lines[n].charAt(i)) ? 0 : 1].deriveFont(size), i, i + 1);
                }
                TextLayout layout = new TextLayout(text.getIterator(), g.getFontRenderContext());
                float room = t.getWidth() - t.getTotalPaddingLeft() - t.getTotalPaddingRight() - layout.getAdvance();
                // texts measure wider here than in Robolectric's layout: those that overflow are centred too
                boolean centre = room < 0 || (t.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
                layout.draw(g, at[0] + t.getTotalPaddingLeft() + (centre ? room / 2 : 0), top + size * (1.2f * n + 1));
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) draw(g, ((ViewGroup) v).getChildAt(i), fonts);
    }
}
