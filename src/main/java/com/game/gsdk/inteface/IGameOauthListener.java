package com.game.gsdk.inteface;

public interface IGameOauthListener {
    /** Called with the account id, the user name and the access token, in that order. */
    void onLoginSuccess(String accountId, String userName, String accessToken);

    void onLogout();

    void onError();

    void onDeleteAccount(String result);
}
