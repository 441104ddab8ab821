// Stand-in for AppsFlyer's AppsFlyerLib: logs the session start and each in-app event that
// AppsFlyer would have received.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";

    private static volatile AppsFlyerLib instance;

    private String devKey;
    private boolean waitForCustomerUserId;
    private boolean started;
    private boolean sessionLogged;
    private String customerUserId;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerLib.class) {
                if (instance == null) {
                    instance = new AppsFlyerLib();
                }
            }
        }
        return instance;
    }

    /**
     * Only logs; the listener is never called, unlike AppsFlyer, which reports attribution data to
     * it.
     */
    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        Log.i(TAG, "init devKey=" + devKey);
        this.devKey = devKey;
        return this;
    }

    /** While waiting, start holds the session back until a customer user id is set. */
    public synchronized void waitForCustomerUserId(boolean wait) {
        Log.i(TAG, "waitForCustomerUserId " + wait);
        this.waitForCustomerUserId = wait;
    }

    public void setDebugLog(boolean debug) {
        Log.i(TAG, "setDebugLog " + debug);
    }

    public synchronized void start(Context context, String devKey) {
        if (devKey != null) {
            this.devKey = devKey;
        }
        started = true;
        if (waitForCustomerUserId && customerUserId == null) {
            Log.i(TAG, "start: session held until a customer user id is set");
        } else {
            logSession();
        }
    }

    /** Logs "eventName {key=value, ...}". */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        // Only logs the event, whereas AppsFlyer would send it to its servers.
        Log.i(TAG, eventName + " " + eventValues);
    }

    public synchronized void setCustomerIdAndLogSession(String customerUserId, Context context) {
        Log.i(TAG, "setCustomerIdAndLogSession " + customerUserId);
        this.customerUserId = customerUserId;
        if (started && !sessionLogged) {
            logSession();
        }
    }

    private void logSession() {
        sessionLogged = true;
        Log.i(TAG, "session start devKey=" + devKey + " customerUserId=" + customerUserId);
    }
}
