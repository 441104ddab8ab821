/*
 * Describes one purchasable item as the game supplies it. Product, order, amount, server, role and
 * extra info are fixed at construction, and only the currency unit can change afterwards.
 */
package com.game.gsdk.object;

/** One in-app item to pay for, as the game hands it over. */
public class GameItemIAPObject {
    private final String mProductID;
    private final String mProductName;
    private final String mOrderId;
    private final String mAmount;
    private final String mServerId;
    private final String mRoleId;
    private final String mExtraInfo;
    /**
     * The constructor does not set it, so it is null until setmCurrencyUnit is called.
     */
    private String mCurrencyUnit;

    /**
     * Stores every argument as given, without checks, so nulls or empty strings pass straight
     * through.
     */
    public GameItemIAPObject(String productId, String productName, String orderId, String amount, String serverId, String roleId, String extraInfo) {
        mProductID = productId;
        mProductName = productName;
        mOrderId = orderId;
        mAmount = amount;
        mServerId = serverId;
        mRoleId = roleId;
        mExtraInfo = extraInfo;
    }

    public String getmProductID() {
        return mProductID;
    }

    public String getmProductName() {
        return mProductName;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public String getmAmount() {
        return mAmount;
    }

    public String getmServerId() {
        return mServerId;
    }

    public String getmRoleId() {
        return mRoleId;
    }

    public String getmExtraInfo() {
        return mExtraInfo;
    }

    public String getmCurrencyUnit() {
        return mCurrencyUnit;
    }

    public void setmCurrencyUnit(String currencyUnit) {
        mCurrencyUnit = currencyUnit;
    }
}
