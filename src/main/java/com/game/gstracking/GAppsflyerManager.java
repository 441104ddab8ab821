/*
 * Sends login, checkout, purchase and free-form events to the AppsFlyer SDK through one lazily
 * created shared instance. init must run before the others because every event passes the stored
 * activity as its context. Each method catches its own exceptions, so tracking failures are only
 * printed or logged.
 */
package com.game.gstracking;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class GAppsflyerManager {
    Activity mActivity;
    private static volatile GAppsflyerManager instance;

    public static GAppsflyerManager getInstance() {
        if (instance == null) {
            synchronized (GAppsflyerManager.class) {
                if (instance == null) {
                    instance = new GAppsflyerManager();
                }
            }
        }
        return instance;
    }

    /**
     * waitForCustomerUserId(true) makes AppsFlyer hold session reporting until a customer user ID
     * is set. trackingLogin supplies that ID through setCustomerIdAndLogSession.
     */
    public void init(Activity activity,String devKey) {
        mActivity = activity;

        try {
            //Init the appsflyer
            AppsFlyerLib.getInstance().init(devKey, null, mActivity);
            AppsFlyerLib.getInstance().waitForCustomerUserId(true);
            AppsFlyerLib.getInstance().setDebugLog(true);
            AppsFlyerLib.getInstance().start(mActivity.getApplication(),devKey);
        } catch (Exception e) {
        }
    }


    //TRACK APPSFLYER
    public void trackingLogin(String customerId, String customerName, String accessToken) {
        // The event is logged before the customer ID is set, so af_customer_user_id is passed
        // explicitly in the event data.
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("af_customer_user_id", customerId);
            data.put("af_content", customerName);
            data.put("af_description", accessToken);
            AppsFlyerLib.getInstance().logEvent(mActivity, "af_login", data);
            AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, mActivity);
        } catch (Exception e) {
        }

    }

    /**
     * Revenue is passed on as the raw string without parsing.
     */
    public void trackingCheckout(String contentId, String contentType, String revenue, String currency, String customerId) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("af_revenue", revenue);
            data.put("af_content_id", contentId);
            data.put("af_content_type", contentType);
            data.put("af_currency", currency);
            data.put("af_customer_user_id", customerId);
            AppsFlyerLib.getInstance().logEvent(mActivity, "af_initiated_checkout", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackingPurchase(String contentId, String contentType, String revenue, String currency, String customerId) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("af_revenue", revenue);
            data.put("af_content_id", contentId);
            data.put("af_content_type", contentType);
            data.put("af_currency", currency);
            data.put("af_customer_user_id", customerId);
            AppsFlyerLib.getInstance().logEvent(mActivity, "af_purchase", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //TRACK JSON
    public void logEvent(String name, JSONObject data) {
        // Copies each JSON value as a string. A null object or failing key leaves the options
        // partly or fully empty, and the event is still logged.
        try {
            Map<String, Object> options = new HashMap<>();
            try {
                Iterator<?> keys = data.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    options.put(key, data.getString(key));
                }
            } catch (Exception ignored) {
            }
            AppsFlyerLib.getInstance().logEvent(mActivity, name, options);
        } catch (Exception e) {
            Log.d("AF-logEvent-error1", e.getMessage());
        }
    }

    /**
     * Unlike the Airbridge version, this does not check that init ran. A malformed or empty JSON
     * string leads to an event with no parameters.
     */
    public void logEvent(String eventName, String jsonString) {
        try
        {
            Map<String, Object> options = new HashMap<>();

            // Tạo một JSONObject từ chuỗi JSON
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if(jsonObject.length() < 1)
                {
                    throw new Exception("Empty");
                }

                // Lặp qua tất cả các khóa trong đối tượng JSON
                Iterator<?> keys = jsonObject.keys();
                while( keys.hasNext() ) {
                    String key = (String)keys.next();
                    // Lấy giá trị của khóa hiện tại
                    String value = jsonObject.getString(key);

                    options.put(key, value);
                }
            } catch (Exception e) {
            }
            AppsFlyerLib.getInstance().logEvent(mActivity, eventName, options);
        }
        catch(Exception e)
        {
            Log.d("AF-logEvent-error2", e.getMessage());
        }
    }
}
