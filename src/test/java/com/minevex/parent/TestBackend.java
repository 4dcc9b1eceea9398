package com.minevex.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import backend.BackendServer;

import com.alibaba.sdk.android.oss.OSSClient;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import net.belrobex.library.utils.PreferencesUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * One backend stand-in per test sandbox, on a free port; the app's root URL setting points at it.
 */
public final class TestBackend {
    private static BackendServer server;
    private static Application application;

    private TestBackend() {
    }

    /**
     * On every call, clicks are enabled again and a new test's bus is reset, even when the server
     * already runs.
     */
    public static synchronized BackendServer start() throws Exception {
        enableClicks();
        forgetEarlierScreens();
        if (server == null) {
            server = new BackendServer();
            // Port 0 lets the system choose a free port.
            server.start(0);
            // Set only when the server first starts in this sandbox, before any screen is built,
            // so the app's requests go to it.
            System.setProperty("parent.rootUrl", server.getRootUrl());
        }
        return server;
    }

    /** The file the upload stand-in stored for an uploaded file's address (…/oss/BUCKET/KEY). */
    public static File uploaded(String url) {
        // Plus 5 skips "/oss/". For example, ".../oss/b/k/x.png" maps to the upload folder's
        // "b/k/x.png".
        return new File(OSSClient.folder(), url.substring(url.indexOf("/oss/") + 5));
    }

    /** Starts the backend and stores the seeded parent and first child as LoginActivity.saveStudentInfo does. */
    public static Application signIn() throws Exception {
        start();
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtils.saveString(app, "user_id", "u1");
        PreferencesUtils.saveString(app, "childId", "s1");
        PreferencesUtils.saveString(app, "childName", "王小明");
        PreferencesUtils.saveString(app, "nurseryId", "n1");
        PreferencesUtils.saveString(app, "classId", "c1");
        PreferencesUtils.saveString(app, "className", "大一班");
        return app;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds of 50 ms make ten seconds. A timeout returns silently, so callers assert
        // afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // The sleep lets server threads answer, and idle then runs the callbacks they posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The screens of earlier tests are never destroyed and stay on the (static) event bus, where they would
     * answer this test's events with their own requests; a test's first call here gives the bus a new start.
     */
    private static void forgetEarlierScreens() throws Exception {
        // Each test gets a new Application, so a different one marks the first call of a new test.
        if (application == RuntimeEnvironment.getApplication()) return;
        application = RuntimeEnvironment.getApplication();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the static default makes the next EventBus.getDefault() build a fresh bus.
        bus.set(null, null);
    }

    /**
     * ButterKnife debounces clicks through a static flag that a runnable posted on the main looper sets
     * again; a test that ends before its looper runs it leaves every later bound click ignored.
     */
    private static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Set on every start, because the flag is static and outlives the test that left it false.
        enabled.setBoolean(null, true);
    }
}
