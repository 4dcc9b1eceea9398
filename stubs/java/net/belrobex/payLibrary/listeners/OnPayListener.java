// Stand-in for the payment library's net.belrobex.payLibrary.listeners.OnPayListener.
package net.belrobex.payLibrary.listeners;

public interface OnPayListener {
    void onStartPay();

    void onPaySuccess();

    void onPayFail(String errorCode, String errorMessage);
}
