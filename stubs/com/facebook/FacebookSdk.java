// Stand-in for the Facebook SDK's FacebookSdk: holds the app's Facebook application id.
package com.facebook;

import android.util.Log;

public final class FacebookSdk {
    static final String TAG = "Facebook";

    private static volatile String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String applicationId) {
        Log.i(TAG, "setApplicationId " + applicationId);
        FacebookSdk.applicationId = applicationId;
    }

    public static String getApplicationId() {
        return applicationId;
    }
}
