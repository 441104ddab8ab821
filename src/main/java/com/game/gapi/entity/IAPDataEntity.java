/*
 * Carries the fields of one in-app purchase request as strings, then checks and signs them. A
 * caller fills it through the setters, calls validateData, which names the first missing required
 * field, and then getSignature, which passes six of the fields to a native routine. OrderID starts
 * as an empty string and its getter turns null into an empty string, while every other field
 * starts null.
 */
package com.game.gapi.entity;

public class IAPDataEntity {

    private String ClientID;
    private String DeviceID;
    private String UserName;
    private String AccessToken;
    private String CustomerId;
    private String NationalId;
    private String RoleId;
    private String GameId;
    private String ServerId;
    private String CurrencyUnit;
    private String ChannelID;
    private String ProductID;
    private String ProductName;
    /**
     * Amount is kept as a string; validateData only checks that it is non-empty, and it goes to
     * the signature unchanged.
     */
    private String Amount;
    private String PackageName;
    private String Platform;
    private String ExtraInfo;
    private String ServiceEmail;
    private String PartnerID;
    /**
     * Read by validateData as the sign that system data has been loaded, and passed last to the
     * native signature routine.
     */
    private String SecrectKey;
    private String OrderID = "";

    public String getClientID() {
        return ClientID;
    }

    public void setClientID(String clientID) {
        ClientID = clientID;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getNationalId() {
        return NationalId;
    }

    public void setNationalId(String nationalId) {
        NationalId = nationalId;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String roleId) {
        RoleId = roleId;
    }

    public String getGameId() {
        return GameId;
    }

    public void setGameId(String gameId) {
        GameId = gameId;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public String getCurrencyUnit() {
        return CurrencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        CurrencyUnit = currencyUnit;
    }

    public String getChannelID() {
        return ChannelID;
    }

    public void setChannelID(String channelID) {
        ChannelID = channelID;
    }

    public String getProductID() {
        return ProductID;
    }

    public void setProductID(String productID) {
        ProductID = productID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPackageName() {
        return PackageName;
    }

    public void setPackageName(String packageName) {
        PackageName = packageName;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    public String getPartnerID() {
        return PartnerID;
    }

    public void setPartnerID(String partnerID) {
        PartnerID = partnerID;
    }

    public String getSecrectKey() {
        return SecrectKey;
    }

    public void setSecrectKey(String secrectKey) {
        SecrectKey = secrectKey;
    }

    /**
     * Returns "" rather than null, since setOrderID(null) can still store null.
     */
    public String getOrderID() {
        if(OrderID == null)
            return "";
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getServiceEmail() {
        return ServiceEmail;
    }

    public void setServiceEmail(String serviceEmail) {
        ServiceEmail = serviceEmail;
    }

    /**
     * Returns the message for the first failing check, in the order SecrectKey, RoleId, ServerId,
     * ProductID, ProductName, Amount, or null when all six are non-empty. Only presence is
     * checked, so Amount "abc" passes. For example, with the key set but RoleId and ServerId both
     * empty, the result is "RoleID cannot be empty".
     */
    public String validateData(){
        try {
            if(getSecrectKey() == null || getSecrectKey().isEmpty()){
                return "System data not loaded";
            }
            if(getRoleId() == null || getRoleId().isEmpty()){
                return "RoleID cannot be empty";
            }
            if(getServerId() == null || getServerId().isEmpty()){
                return "ServerID cannot be empty";
            }
            if(getProductID() == null || getProductID().isEmpty()){
                return "ProductID cannot be empty";
            }
            if(getProductName() == null ||getProductName().isEmpty()){
                return "ProductName cannot be empty";
            }
            if(getAmount() == null || getAmount().isEmpty()){
                return "Amount cannot be empty";
            }
        }
        catch (Exception e){
        }
        return null;
    }

    /**
     * Hands UserName, GameId, ProductID, RoleId, Amount and SecrectKey, in that order, to the
     * native method; if that call throws an Exception the result is "". Fields are not checked
     * here, and null values are passed through as they are.
     */
    public String getSignature(){
        try {
            return createSignatureFromJNI(getUserName(), getGameId(), getProductID(), getRoleId(), getAmount(), getSecrectKey());
        }
        catch (Exception e){
        }
        return "";
    }

    /**
     * Declared native, so its body comes from a loaded native library and the argument order must
     * match that implementation; the order differs from the one in IAPFinalizeEntity.
     */
    public native String createSignatureFromJNI(String username,
                                                String gameId,
                                                String productId,
                                                String roleId,
                                                String Amount,
                                                String secretKey);

}
