/*
 * Carries the result of a completed store purchase as strings and signs it through a native
 * routine. The caller fills the fields through the setters and then calls getSignature; unlike
 * IAPDataEntity there is no validation, and every field, OrderID included, starts null.
 */
package com.game.gapi.entity;

public class IAPFinalizeEntity {

    private String UserName;
    private String ClientID;
    private String OrderID;
    /**
     * TransactionID and OrderToken both feed the signature; a null value is passed to the native
     * method as null.
     */
    private String TransactionID;
    private String OrderToken;
    private String ServiceEmail;
    private String ExtraInfo;
    private String ResultCode;
    private String ErrorMessage;
    private String AccessToken;
    private String DeviceID;
    private String SecrectKey;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getOrderToken() {
        return OrderToken;
    }

    public void setOrderToken(String orderToken) {
        OrderToken = orderToken;
    }

    public String getServiceEmail() {
        return ServiceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        ServiceEmail = serviceEmail;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getSecrectKey() {
        return SecrectKey;
    }

    public void setSecrectKey(String secrectKey) {
        SecrectKey = secrectKey;
    }

    /**
     * Passes UserName, SecrectKey, OrderID, ClientID, TransactionID and OrderToken, in that order,
     * to the native method, and returns "" if that call throws an Exception. ResultCode,
     * ErrorMessage, ServiceEmail, ExtraInfo, AccessToken and DeviceID take no part in the
     * signature.
     */
    public String getSignature() {
        try{
            return createSignatureFromJNI(getUserName(), getSecrectKey(),getOrderID(), getClientID(), getTransactionID(), getOrderToken());
        }
        catch (Exception e) {
            return "";
        }
    }

    /**
     * Declared native. The key comes second here but last in IAPDataEntity, so each native
     * implementation must match its own class's order.
     */
    public native String createSignatureFromJNI(String userName,
                                         String secretKey,
                                         String orderId,
                                         String clientId,
                                         String transactionId,
                                         String orderToken);

}
