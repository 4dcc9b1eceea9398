/*
 * Covers fee payment: the fee list, the details screen each row's pay button opens, and the
 * outcomes of paying. Payment goes through the payment agent and the backend, both of which
 * default to unpaid and can be switched to paid for a test. One test runs the full path from the
 * unpaid prompt on the main screen to the fee marked as paid. Another drives a payment started
 * from a web page's script bridge. The helpers run in order: fees loads the list, pay opens a
 * row's details, and payWith pays from them.
 */
package com.minevex.parent.activity.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.minevex.parent.R;
import com.minevex.parent.TestBackend;
import com.minevex.parent.TestScreens;
import com.minevex.parent.activity.MainActivity;
import com.minevex.parent.activity.WebDetailsActivity;
import com.minevex.parent.app.JavascriptClass;
import com.minevex.parent.adapter.PayCostAdapter;

import backend.BackendServer;

import net.belrobex.library.utils.PreferencesUtils;
import net.belrobex.library.widget.dialog.ShowPromptDialog;
import net.belrobex.payLibrary.PayAgent;
import net.belrobex.pullrefresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayCostActivityTest {

    /**
     * Both paid flags are switched back after every test, because a flag left on would make later
     * payments succeed.
     */
    @After
    public void unpaidAgain() {
        PayAgent.setPaidForTest(false);
        BackendServer.setPaidForTest(false);
    }

    /** The fee rows of the screen's list (behind the pull-to-refresh header). */
    private static PayCostAdapter fees(Activity activity) throws Exception {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pullListView)).getRefreshableView();
        // The list wraps its adapter to add the pull header, so it is unwrapped to reach the fee
        // rows by their own positions.
        PayCostAdapter fees = (PayCostAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // At least two rows must load, since the tests use rows 0 and 1.
        TestBackend.await(() -> fees.getCount() >= 2);
        return fees;
    }

    /** Taps the pay button of fee row N and opens the details screen it starts. */
    private static PayCostDetailsActivity pay(Application app, PayCostAdapter fees, int row) throws Exception {
        // The row is rendered with no parent, and the started intent is read from the application
        // rather than from an activity.
        fees.getView(row, null, null).findViewById(R.id.btnPay).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PayCostDetailsActivity.class, details).setup().get();
    }

    private static void payWith(PayCostDetailsActivity details, int check) throws Exception {
        details.findViewById(check).performClick();
        // The main looper is idled so the chosen payment method is applied before pay is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.btnPay).performClick();
        // A failed or cancelled payment re-enables the pay button, while a successful one shows a
        // prompt dialog, and either one ends the wait.
        TestBackend.await(() -> details.findViewById(R.id.btnPay).isEnabled() || ShadowDialog.getLatestDialog() instanceof ShowPromptDialog);
    }

    @Test
    public void eachFeesPayButtonOpensItsOwnDetailsAndBillingAnswersUnpaid() throws Exception {
        Application app = TestBackend.signIn();
        PayCostAdapter fees = fees(Robolectric.buildActivity(PayCostActivity.class).setup().get());

        PayCostDetailsActivity details = pay(app, fees, 1);
        assertEquals("春季保育费", fees.getItem(1).getTitle());
        assertEquals("春季保育费", ((TextView) details.findViewById(R.id.payProjectName)).getText().toString());

        // With both flags unpaid, ZFB reports a cancel and WX a failure. The screen stays open
        // with pay enabled for another try.
        payWith(details, R.id.btnZFBCheck);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        payWith(details, R.id.btnWXCheck);
        assertEquals("支付失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertTrue(details.findViewById(R.id.btnPay).isEnabled());
        assertFalse(details.isFinishing());
    }

    @Test
    public void aPaidSoftwareFeeShowsTheFeesPaidAndClearsIsPay() throws Exception {
        Application app = TestBackend.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The unpaid software fee sets isPay on the main screen and shows a prompt, which is kept
        // for later.
        TestBackend.await(() -> PreferencesUtils.getBooleanValues(app, "isPay"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        TestScreens.showTab(main, 1);
        // Tab 1 shows linePay while isPay is set. It must be visible before payment so that its
        // hiding afterwards shows the change.
        View albumLocked = main.findViewById(R.id.linePay);
        TestBackend.await(() -> albumLocked.getVisibility() == View.VISIBLE);
        // The fee list is loaded before paying so its rows can be seen to refresh afterwards.
        PayCostAdapter fees = fees(Robolectric.buildActivity(PayCostActivity.class).setup().get());

        // The prompt's right button opens the details for the fee being paid.
        prompt.findViewById(R.id.btnRight).performClick();
        PayCostDetailsActivity details = Robolectric.buildActivity(PayCostDetailsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The payment agent now reports success, so payWith ends on the success prompt.
        PayAgent.setPaidForTest(true);
        payWith(details, R.id.btnZFBCheck);
        // the payment reaches the backend through its own notice, not through the app
        BackendServer.setPaidForTest(true);
        // Confirming the success prompt finishes the details screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRight).performClick();

        assertTrue(details.isFinishing());
        // isPay is cleared only when the backend reports paid, which is why the backend flag is
        // set before confirming.
        TestBackend.await(() -> !PreferencesUtils.getBooleanValues(app, "isPay"));
        assertFalse(PreferencesUtils.getBooleanValues(app, "isPay"));
        assertEquals(View.GONE, albumLocked.getVisibility());
        // The paid fee in row 0 turns to payed 1, and its button shows the already-paid text and
        // is disabled.
        TestBackend.await(() -> fees.getCount() > 0 && fees.getItem(0).getPayed() == 1);
        TextView button = fees.getView(0, null, null).findViewById(R.id.btnPay);
        assertEquals(app.getString(R.string.already_pay_cost), button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void anAdvancePaymentFromAPageLoadsTheFailedOrTheSuccessPage() throws Exception {
        TestBackend.signIn();
        Intent intent = new Intent().putExtra(WebDetailsActivity.WEB_URL, "http://127.0.0.1/m/advance");
        WebDetailsActivity web = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        // This bridge object is the one a page's script calls, so calling toPay directly acts as a
        // page asking for an advance payment.
        JavascriptClass page = new JavascriptClass(web);
        WebView view = web.findViewById(R.id.pullWebView);

        // The first argument names the bill and comes back as the ids parameter of the failed
        // page.
        page.toPay("n1", "adv1", "300.00", "叁佰元整", "0", "王小明");
        TestBackend.await(() -> shadowOf(view).getLastLoadedUrl().contains("payFailed"));
        assertEquals("http://www.parent-app.example/m/onlinePay/payFailed?ids=n1", shadowOf(view).getLastLoadedUrl());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // With the agent paid, the same call loads the success page, whose payNum starts with T.
        PayAgent.setPaidForTest(true);
        page.toPay("n1", "adv1", "300.00", "叁佰元整", "0", "王小明");
        TestBackend.await(() -> shadowOf(view).getLastLoadedUrl().contains("paySuccess"));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://www.parent-app.example/m/onlinePay/paySuccess?payNum=T"));
    }
}
