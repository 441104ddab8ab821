package com.game.gsdk.network;

/** One value a gateway call. */
public enum RequestMethod {
    SdkInit,
    Register,
    Login,
    LoginByAccessToken,
    Logout,
    DeleteAccount,
    InstallGameLog,
    OpenGameLog,
    CatchLogSDK,
    IAPInit,
    FinalizeIAP
}
