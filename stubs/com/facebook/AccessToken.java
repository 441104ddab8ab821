// Stand-in for the Facebook SDK's AccessToken: a user's token, and the token of the user
// currently logged in.
package com.facebook;

import android.util.Log;

public final class AccessToken {
    private static volatile AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        Log.i(FacebookSdk.TAG, "current access token: "
                + (accessToken != null ? "user " + accessToken.getUserId() : "none"));
        // Kept only in memory, unlike the Facebook SDK, which caches the current token across app
        // restarts.
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }
}
