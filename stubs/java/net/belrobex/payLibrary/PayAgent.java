// Stand-in for the payment library net.belrobex.payLibrary.PayAgent (Alipay and WeChat Pay): nothing is
// charged, so every payment answers unpaid (cancelled by the user) unless a test called setPaidForTest(true).
package net.belrobex.payLibrary;

import android.app.Activity;

import net.belrobex.payLibrary.listeners.OnPayListener;

public class PayAgent {
    private static PayAgent instance;
    private static boolean paidForTest;

    public static synchronized PayAgent getInstance() {
        if (instance == null) {
            instance = new PayAgent();
        }
        return instance;
    }

    // For tests only: makes the following payments answer paid.
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void startPayAliPay(Activity activity, String orderInfo, OnPayListener listener) {
        // 6001: Alipay's "user cancelled" result status.
        answer(listener, "6001", "支付取消");
    }

    public void startWechatPay(Activity activity, String prepayId, String partnerId, String packageValue,
                               String nonceStr, String timeStamp, String sign, OnPayListener listener) {
        // -2: WeChat Pay's "user cancelled" error code.
        answer(listener, "-2", "支付取消");
    }

    private void answer(OnPayListener listener, String errorCode, String errorMessage) {
        listener.onStartPay();
        if (paidForTest) {
            listener.onPaySuccess();
        } else {
            listener.onPayFail(errorCode, errorMessage);
        }
    }
}
