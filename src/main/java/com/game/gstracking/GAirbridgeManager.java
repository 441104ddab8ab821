/*
 * Forwards login, checkout, purchase and free-form events to the Airbridge SDK through one lazily
 * created shared instance. init must run first. It configures the SDK and stores the activity; the
 * JSON-string logEvent checks that activity before tracking. Each method wraps its SDK calls in
 * try/catch, so failures never reach the caller. Only the two logEvent methods log a failure, and
 * they do so to the debug log.
 */
package com.game.gstracking;

import android.app.Activity;
import android.util.Log;

import co.ab180.airbridge.Airbridge;
import co.ab180.airbridge.AirbridgeConfig;
import co.ab180.airbridge.event.StandardEventCategory;
import co.ab180.airbridge.event.model.Product;
import co.ab180.airbridge.event.model.SemanticAttributes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

class GAirbridgeManager {
    Activity mActivity;
    private static volatile GAirbridgeManager instance;

    public static GAirbridgeManager getInstance() {
        if (instance == null) {
            synchronized (GAirbridgeManager.class) {
                if (instance == null) {
                    instance = new GAirbridgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * Session timeout is 300 seconds; debug log level makes the SDK verbose. The SDK is
     * initialised on the Application, not the activity.
     */
    public void init(Activity activity, String appName, String appToken) {
        mActivity = activity;

        try {
            AirbridgeConfig config = new AirbridgeConfig.Builder(appName, appToken)
                    .setSessionTimeoutSeconds(300L).setLogLevel(Log.DEBUG).build();
            Airbridge.init(mActivity.getApplication(), config);
        } catch (Exception e) {
        }
    }


    public void registerPushToken(String token) {
        try {
            Airbridge.registerPushToken(token);
            Log.d("AB FCM", "Airbridge register FCM uninstall");
        } catch (Exception e) {
        }
    }

    /**
     * expireUser runs first so the previous user's identity and attributes are cleared before the
     * new ID, email and alias are set. The SIGN_IN event is then attributed to the new user.
     */
    public void trackingLogin(String customerId, String customerName, String accessToken) {
        try {
            Airbridge.expireUser(); //clear User's database before setUserId
            Airbridge.getCurrentUser().setId(customerId);
            // The access token is stored as the user's email.
            Airbridge.getCurrentUser().setEmail(accessToken);
            Airbridge.getCurrentUser().setAlias("username", customerName);
            Airbridge.trackEvent(StandardEventCategory.SIGN_IN);

        } catch (Exception e) {
        }
    }

    /**
     * Records a single-quantity product at position 0 under a custom "checkout" event, with
     * customerId passed as a custom option.
     */
    public void trackingCheckout(String productId, String productName, String productPrice, String currency, String customerId) {
        try {
            Product product = new Product();
            product.setId(productId);
            product.setName(productName);
            product.setQuantity(1);
            product.setCurrency(currency);
            product.setPosition(0);

            // Price falls back to 0 when the string is null or not a number. For example, "19.99"
            // becomes 19.99f, while "abc" becomes 0.
            try {
                product.setPrice(Float.parseFloat(productPrice));
            } catch (Exception ex) {
                product.setPrice(0);
            }
            Map<String, Object> options = new HashMap<>();

            SemanticAttributes attributes = new SemanticAttributes();
            // The product name also serves as the product list ID.
            attributes.setProductListId(productName);
            attributes.setProducts(Arrays.asList(product));
            options.put("customerId", customerId);
            Airbridge.trackEvent("checkout", null, null, null, options, attributes);
        } catch (Exception e) {
        }
    }

    /**
     * Same product setup as trackingCheckout, plus total value, currency and a total quantity of 1
     * on the semantic attributes, sent as the "charged" event.
     */
    public void trackingPurchase(String productId, String productName, String productPrice, String currency, String customerId) {
        try {
            Product product = new Product();
            product.setId(productId);
            product.setName(productName);
            product.setQuantity(1);
            product.setCurrency(currency);
            product.setPosition(0);
            try {
                product.setPrice(Float.parseFloat(productPrice));
            } catch (Exception ex) {
                product.setPrice(0);
            }

            Map<String, Object> options = new HashMap<>();

            SemanticAttributes attributes = new SemanticAttributes();
            attributes.setProductListId(productName);
            attributes.setProducts(Arrays.asList(product));
            options.put("customerId", customerId);
            // Parsed separately from the product price with the same fallback, so an unparsable
            // price gives 0 for both.
            float totalPrice = 0;
            try {
                totalPrice = Float.parseFloat(productPrice);
            } catch (Exception ignored) {
            }

            attributes.setTotalValue(totalPrice);
            attributes.setCurrency(currency);
            attributes.setTotalQuantity(1);
            Airbridge.trackEvent("charged", null, null, null, options, attributes);
        } catch (Exception e) {
        }
    }

    //TRACK JSON
    public void logEvent(String name, JSONObject data) {
        // Each JSON value is copied as a string, via getString, into the custom options. If data
        // is null or a key fails, the keys copied so far are kept and the event is still sent,
        // possibly with no options.
        try {
            Map<String, Object> options = new HashMap<>();
            SemanticAttributes attributes = new SemanticAttributes();
            try {
                Iterator<?> keys = data.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    options.put(key, data.getString(key));
                }
            } catch (Exception ignored) {
            }
            Airbridge.trackEvent(name, null, null, 0, options, attributes);
        } catch (Exception e) {
            Log.d("Air-logEvent-error", e.getMessage());
        }
    }

    /**
     * Throws, and logs, when init has not run. A malformed string or an empty object such as "{}"
     * is caught inside and tracked with empty options, so the event is still sent.
     */
    public void logEvent(String eventName, String jsonString) {
        try {
            if(mActivity == null)
            {
                throw new Exception("Vui lòng khởi tạo Firebase Activity");
            }

            Map<String, Object> options = new HashMap<>();
            SemanticAttributes attributes = new SemanticAttributes();

            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.length() < 1) {
                    throw new Exception("Empty");
                }

                // Lặp qua tất cả các khóa trong đối tượng JSON
                Iterator<?> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // Lấy giá trị của khóa hiện tại
                    String value = jsonObject.getString(key);

                    options.put(key, value);
                }
            } catch (Exception e) {
            }
            Airbridge.trackEvent(eventName, null, null, 0, options, attributes);
        } catch (Exception e) {
            Log.d("Air-errorEvent", e.getMessage());
        }
    }
}
