package com.game.gsdk.utils;

/**
 * Process-wide SDK state: set from the manifest at start, from SdkInit's answer, and from the
 * signed-in session.
 */
public class GameConstant {
    public static final String SDK_TAG = "GosuSDK";
    public static final String sdk_version = "1.0.0";
    public static final String platform = "android";
    public static final String color_white = "#FFFFFF";
    /** The environment value under which no wallet is offered (a store review build). */
    public static final String defined_submit = "submit";
    /** sdkLog types. */
    public static final String sdkInit = "sdk_init";
    public static final String iapUIShow = "iap_ui_show";

    // From the manifest and the device
    public static String client_id = "";
    public static String af_dev_key = "";
    public static String sdk_signature = "";
    public static String sdk_language = "";

    // From SdkInit
    public static String game_id = "";
    public static String secretkey = "";
    public static String partner_id = "";
    public static String currencyUnit = "";
    public static String channel = "";
    public static String ggservice_email = "";
    public static String enviroment = "";

    // The signed-in session; the access token is kept by GameUtils.
    public static String username = "";
    public static String response_userid = "";
}
