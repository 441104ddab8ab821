/*
 * Sends debug messages to logcat under the fixed ZalmetecSDK tag.
 */
package com.zalmetec.radteamsdk.main.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "ZalmetecSDK";

    public static void Log(String message) {
        Log.d(TAG, message);
    }
}
