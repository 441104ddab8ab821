/*
 * Drives one in-app purchase from public fields that the caller fills in first. showIAP validates
 * and signs them and sends IAPInit; on success it keeps the gateway transaction ID and asks the
 * listener to show the payment screen. From there payWithGoogle connects to billing and buys the
 * product, and a completed store purchase leads to finalizeIAP, which sends the store's order ID
 * and token. showIAP must run first, because it stores the activity and listener that the later
 * steps use.
 */
package com.game.gapi.payment;

import android.app.Activity;

import com.game.gapi.NetworkManager;
import com.game.gapi.entity.IAPDataEntity;
import com.game.gapi.entity.IAPFinalizeEntity;
import com.game.gapi.entity.StringManager;
import com.game.gapi.interfaces.iPaymentListener;
import com.game.gapi.interfaces.iRequestCallbackListener;
import com.game.gsdk.network.ResponseStatus;
import com.game.gsdk.screen.payment.PaymentScreen;

import syroTor.MobileGateway;

/**
 * One payment: IAPInit at the gateway, the store purchase through GoogleIAP, then FinalizeIAP.
 * Every outcome reaches the iPaymentListener given to showIAP.
 */
public class PaymentManager {
    public String clientID;
    public String partnerID;
    public String deviceID;
    public String userName;
    public String customerId;
    public String nationalId;
    public String roleId;
    public String gameId;
    public String serverId;
    public String currencyUnit;
    public String channelID;
    public String productID;
    public String productName;
    public String amount;
    public String packageName;
    public String platform;
    public String extraInfo;
    public String accessToken;
    public String orderID;
    public String secrectKey;
    public String serviceEmail;
    public PaymentScreen paymentScreen;

    private Activity activity;
    private iPaymentListener listener;
    /**
     * Empty until IAPInit succeeds, so any failure before that reports "" as the transaction ID.
     */
    private String transactionId = "";

    public static PaymentManager create() {
        return new PaymentManager();
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Copies every public field into an IAPDataEntity. Fields left unset are null here, and apart
     * from the order ID they become empty strings in the request.
     */
    public void showIAP(Activity activity, iPaymentListener listener) {
        this.activity = activity;
        this.listener = listener;
        IAPDataEntity data = new IAPDataEntity();
        data.setClientID(clientID);
        data.setDeviceID(deviceID);
        data.setUserName(userName);
        data.setAccessToken(accessToken);
        data.setCustomerId(customerId);
        data.setNationalId(nationalId);
        data.setRoleId(roleId);
        data.setGameId(gameId);
        data.setServerId(serverId);
        data.setCurrencyUnit(currencyUnit);
        data.setChannelID(channelID);
        data.setProductID(productID);
        data.setProductName(productName);
        data.setAmount(amount);
        data.setPackageName(packageName);
        data.setPlatform(platform);
        data.setExtraInfo(extraInfo);
        data.setServiceEmail(serviceEmail);
        data.setPartnerID(partnerID);
        data.setSecrectKey(secrectKey);
        data.setOrderID(orderID);
        // A non-null result is the validation message. It ends the flow with code -1 before any
        // network call.
        String error = data.validateData();
        if (error != null) {
            listener.onAppFailed(-1, transactionId, error);
            return;
        }
        // amount + productID + game_id + roleId + username + secretkey, as Pay signs it
        String signature = StringManager.MD5(amount + productID + gameId + roleId + userName + secrectKey);
        NetworkManager.getInstance().iapInit(data, signature, new iRequestCallbackListener() {
            @Override
            public void onResponseSuccess(Object response) {
                // NetworkManager passes on the typed answer only on a 200, so the cast holds. The
                // ID is kept for every later callback.
                transactionId = ((MobileGateway.IAPInit_Response) response).getTransactionID();
                listener.onShowPay();
            }

            @Override
            public void onResponseFailed(Object message) {
                listener.onServerInitFailed(-1, transactionId, String.valueOf(message));
            }
        });
    }

    /** The store purchase, started from the payment screen. */
    public void payWithGoogle() {
        // Uses the activity and listener that showIAP stored. The purchase starts only after
        // billing reports a connection.
        GoogleIAP.getInstance().connect(activity, new GoogleIAP.IapInitDelegate() {
            @Override
            public void onBillingConnectSuccess() {
                GoogleIAP.getInstance().pay(productID);
            }

            @Override
            public void onBillingConnectFailed() {
                listener.onAppFailed(-1, transactionId, "BILLINGCONNECT:FAILED");
            }

            @Override
            public void onIapPurchaseSuccess(String storeOrderId, String purchaseToken) {
                // Only a successful store purchase moves on to server verification.
                finalizeIAP(storeOrderId, purchaseToken);
            }

            @Override
            public void onIapPurchaseFailed(Integer code, String message, String description) {
                listener.onAppFailed(code, transactionId, message);
            }

            @Override
            public void onIapBeforePurchaseFailed(Integer code, String message, String description) {
                listener.onAppFailed(code, transactionId, message);
            }
        });
    }

    /** The payment screen was closed without paying. */
    public void cancel() {
        // Reports cancellation through onAppFailed with code -1, the same path as other app-side
        // failures.
        listener.onAppFailed(-1, transactionId, "cancelled");
    }

    private void finalizeIAP(String storeOrderId, String purchaseToken) {
        IAPFinalizeEntity data = new IAPFinalizeEntity();
        data.setUserName(userName);
        data.setClientID(clientID);
        data.setOrderID(orderID);
        // The store's order ID goes in the request's transaction field, while orderID stays the
        // game's own order ID.
        data.setTransactionID(storeOrderId);
        data.setOrderToken(purchaseToken);
        data.setServiceEmail(serviceEmail);
        data.setExtraInfo(extraInfo);
        // Result code 1 marks a successful store purchase; NetworkManager parses this string to an
        // integer.
        data.setResultCode("1");
        data.setErrorMessage("");
        data.setAccessToken(accessToken);
        data.setDeviceID(deviceID);
        data.setSecrectKey(secrectKey);
        // username + client_id + orderID + secretkey, as Pay signs it
        String signature = StringManager.MD5(userName + clientID + orderID + secrectKey);
        NetworkManager.getInstance().finalizeIAP(data, signature, new iRequestCallbackListener() {
            @Override
            public void onResponseSuccess(Object response) {
                // Reports 200 and isConsume true with the gateway transaction ID from IAPInit, not
                // the store order ID.
                listener.onServerVerifySuccess(ResponseStatus.STATUS_200, transactionId, true);
            }

            @Override
            public void onResponseFailed(Object message) {
                listener.onServerVerifyFailed(-1, transactionId, String.valueOf(message));
            }
        });
    }
}
