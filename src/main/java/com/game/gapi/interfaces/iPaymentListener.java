/*
 * PaymentManager reports each payment stage here, from app-side failure to server verification,
 * with the gateway transaction ID.
 */
package com.game.gapi.interfaces;

public interface iPaymentListener {
    void onAppFailed(Integer code, String transactionID, String message);

    void onServerInitFailed(Integer code, String transactionID, String message);

    void onShowPay();

    void onServerVerifyFailed(Integer code, String transactionID, String message);

    void onServerVerifySuccess(Integer code, String transactionID, boolean isConsume);
}
