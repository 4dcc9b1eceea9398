/*
 * Drives login, a reset by texted code and a password change through their real screens. Each step
 * taps a button, then polls TestBackend until the answer shows as a toast, a dialog or a started
 * activity. Screens are chained by building the next activity from the intent the previous one
 * started, so extras carry across. The backend keeps its data between tests, so the @After hook
 * sends a direct change request back to the seeded password.
 */
package com.minevex.parent.activity.user;

import static com.minevex.parent.Touch.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.mine.SettingActivity;

import net.belrobex.library.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** Log in, a forgotten password and a changed one, each through its screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivitiesTest {
    /**
     * The password the reset and change tests switch to. restoreThePassword sends it as the old
     * password.
     */
    private static final String NEW_PASSWORD = "234567";

    /** The backend stand-in lives on across tests: the seeded password comes back after each. */
    @After
    public void restoreThePassword() throws Exception {
        // Sends the change request over plain HTTP with no screen involved. Opening and closing
        // the stream issues the request, and the body is never read.
        new URL(TestBackend.start().getRootUrl() + "user/modifyPwd?oldPwd=" + NEW_PASSWORD + "&newPwd=123456").openStream().close();
    }

    /**
     * Builds and sets up the screen from the last intent that from started, so extras such as a
     * prefilled password reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Taps login with the parent's mobile and the password the login screen holds, picks the first child and asserts the main screen starts. */
    private static void logsIn(LoginActivity login) throws InterruptedException {
        type(login, R.id.edMobile, "13800138000");
        click(login.findViewById(R.id.btnLogin));
        // The dialog must also hold R.id.listView, so another dialog shown earlier, without the
        // child list, does not end the wait.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView children = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Row 0 is the first child. A null view is passed because only the position and id are
        // needed.
        children.performItemClick(null, 0, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordIsToldAndTheRightOneOpensTheMainScreenWithTheChild() throws Exception {
        TestBackend.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edMobile, "13800138000");
        type(login, R.id.edPassword, "wrong");
        click(login.findViewById(R.id.btnLogin));
        // The wait matches the exact toast text, so an earlier toast cannot end it.
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // The same login screen is reused. logsIn types the mobile again and keeps this password.
        type(login, R.id.edPassword, "123456");
        logsIn(login);
        // Picking the first child stores its id, s1, under childId in preferences.
        assertEquals("s1", PreferencesUtils.getStringValues(login, "childId"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCodeAndThenLogsIn() throws Exception {
        TestBackend.start();
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class).setup().get();
        type(check, R.id.inputPhone, "13800138000");
        // A code from an earlier test may still be held, so the wait compares against the value
        // from before the tap to catch the newly sent one.
        String before = BackendServer.getLastCode();
        click(check.findViewById(R.id.btnCode));
        TestBackend.await(() -> BackendServer.getLastCode() != null && !BackendServer.getLastCode().equals(before));
        type(check, R.id.edCode, BackendServer.getLastCode());
        // next is refused (get the code first) until the code's answer has brought its session
        TestBackend.await(() -> {
            // Each poll taps next again. peekNextStartedActivity leaves the intent queued so
            // next() can still take it below.
            click(check.findViewById(R.id.btnNext));
            return shadowOf(check).peekNextStartedActivity() != null;
        });

        ForgetPasswordActivity forget = next(check, ForgetPasswordActivity.class);
        type(forget, R.id.edPassword, NEW_PASSWORD);
        type(forget, R.id.edRepeatPassword, NEW_PASSWORD);
        click(forget.findViewById(R.id.btnSubmit));
        // The reset screen finishes once the backend accepts. It has also started the login
        // screen, which is taken next.
        TestBackend.await(forget::isFinishing);

        LoginActivity login = next(forget, LoginActivity.class);
        // The login screen arrives with the new password already filled in, and logsIn succeeds
        // with it.
        assertEquals(NEW_PASSWORD, ((TextView) login.findViewById(R.id.edPassword)).getText().toString());
        logsIn(login);
    }

    @Test
    public void aChangedPasswordFillsTheLoginScreenAfterLoggingOut() throws Exception {
        TestBackend.signIn();
        MainActivity main = TestScreens.mineTab();
        click(main.findViewById(R.id.btnKey));
        UpdatePasswordActivity update = next(main, UpdatePasswordActivity.class);
        // A wrong old password is tried first, and the backend's refusal comes back as a toast.
        type(update, R.id.edOldPassword, "654321");
        type(update, R.id.edNewPassword, NEW_PASSWORD);
        type(update, R.id.edInputAgain, NEW_PASSWORD);
        click(update.findViewById(R.id.confirmPassword));
        TestBackend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        type(update, R.id.edOldPassword, "123456");
        click(update.findViewById(R.id.confirmPassword));
        // The update screen finishing marks that the change went through.
        TestBackend.await(update::isFinishing);

        click(main.findViewById(R.id.btnSetting));
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting.findViewById(R.id.btnLogout));
        LoginActivity login = next(setting, LoginActivity.class);
        // After logout the login screen holds the new password, so logging in proves the backend
        // took the change.
        assertEquals(NEW_PASSWORD, ((TextView) login.findViewById(R.id.edPassword)).getText().toString());
        logsIn(login);
    }
}
