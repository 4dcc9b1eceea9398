/*
 * Tests the account screens against the local backend, reading the stored parent record as JSON
 * through parent(). Submitting an account needs the account text and sends an identity chosen on a
 * wheel dialog. Changing an account needs a texted code and refuses a wrong code with a toast.
 * With the right code, both the backend record and the account screen that opened the change must
 * show the new account.
 */
package com.minevex.parent.activity.mine;

import static org.junit.Assert.assertEquals;
import static com.minevex.parent.Touch.click;
import static com.minevex.parent.Touch.drag;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minevex.parent.R;
import com.minevex.parent.TestBackend;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZFBActivityTest {

    /**
     * Parses the backend's current parent data on each call, so polling it sees later updates.
     */
    static JsonObject parent(BackendServer server) {
        return JsonParser.parseString(server.data("parent")).getAsJsonObject();
    }

    @Test
    public void anIdentityTurnedOnTheWheelIsSentWithTheAccount() throws Exception {
        TestBackend.signIn();
        BackendServer server = TestBackend.start();
        SubmitZFBActivity activity = Robolectric.buildActivity(SubmitZFBActivity.class).setup().get();
        click(activity.findViewById(R.id.tvRight));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.edAccount)).setText("submit@example.com");
        click(activity.findViewById(R.id.btnSelectIdentity));
        Dialog wheel = ShadowDialog.getLatestDialog();
        // two rows (44dp each) up: the third identity
        drag(wheel.findViewById(R.id.wheelRank), -2 * 44 * activity.getResources().getDisplayMetrics().density);
        click(wheel.findViewById(R.id.btnConfirm));
        assertEquals("孩子爷爷", ((TextView) activity.findViewById(R.id.btnSelectIdentity)).getText().toString());
        click(activity.findViewById(R.id.tvRight));

        // The stored alipay field matching shows the submit reached the backend. The identity sent
        // with it must then be 3, matching the third wheel entry chosen above.
        TestBackend.await(() -> parent(server).get("alipay").getAsString().equals("submit@example.com"));
        assertEquals(3, parent(server).get("identity").getAsInt());
    }

    @Test
    public void theAccountIsShownAndChangedWithTheTextedCode() throws Exception {
        TestBackend.signIn();
        BackendServer server = TestBackend.start();
        ZFBActivity account = Robolectric.buildActivity(ZFBActivity.class).setup().get();
        // Waits until the identity label is filled, showing the account data has loaded before the
        // change screen is opened.
        TestBackend.await(() -> ((TextView) account.findViewById(R.id.tvIdentity)).length() > 0);
        click(account.findViewById(R.id.btnChangeAccount));
        UpdateZFBActivity update = Robolectric.buildActivity(UpdateZFBActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();

        ((TextView) update.findViewById(R.id.edAccount)).setText("update@example.com");
        ((TextView) update.findViewById(R.id.edPhone)).setText("13800138000");
        click(update.findViewById(R.id.btnCode));
        // The code button turning disabled is taken as the sign the code request was handled, so
        // getLastCode can be read.
        TestBackend.await(() -> !update.findViewById(R.id.btnCode).isEnabled());
        ((TextView) update.findViewById(R.id.edCheckCode)).setText("x" + BackendServer.getLastCode());
        click(update.findViewById(R.id.tvRight));
        TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        ((TextView) update.findViewById(R.id.edCheckCode)).setText(BackendServer.getLastCode());
        click(update.findViewById(R.id.tvRight));
        // The account screen that started the change must show the new account, and the backend's
        // parent record must hold it too.
        TestBackend.await(() -> ((TextView) account.findViewById(R.id.tvAccount)).getText().toString().equals("update@example.com"));
        assertEquals("update@example.com", parent(server).get("alipay").getAsString());
    }
}
