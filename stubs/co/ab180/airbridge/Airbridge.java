// Stand-in for Airbridge's SDK entry point: keeps the current user and logs each event that
// Airbridge would have received. Before init, events are dropped as the real SDK drops them.
package co.ab180.airbridge;

import android.app.Application;
import android.util.Log;

import co.ab180.airbridge.event.model.SemanticAttributes;

import java.util.Map;

public final class Airbridge {
    static final String TAG = "Airbridge";

    private static volatile AirbridgeConfig config;
    private static volatile AirbridgeUser currentUser = new AirbridgeUser();

    private Airbridge() {
    }

    public static void init(Application application, AirbridgeConfig airbridgeConfig) {
        Log.i(TAG, "init app=" + airbridgeConfig.getAppName() + " token=" + airbridgeConfig.getAppToken()
                + " sessionTimeout=" + airbridgeConfig.getSessionTimeoutSeconds() + "s");
        config = airbridgeConfig;
    }

    public static void registerPushToken(String token) {
        Log.i(TAG, "registerPushToken " + token);
    }

    /** Forgets the current user; later events go with a new, empty one. */
    public static void expireUser() {
        Log.i(TAG, "expireUser");
        currentUser = new AirbridgeUser();
    }

    public static AirbridgeUser getCurrentUser() {
        return currentUser;
    }

    public static void trackEvent(String category) {
        trackEvent(category, null, null, null, null, null);
    }

    /** Logs "category customAttributes". */
    public static void trackEvent(String category, String action, String label, Number value,
                                  Map<String, Object> customAttributes,
                                  SemanticAttributes semanticAttributes) {
        if (config == null) {
            Log.w(TAG, "not initialised; dropped event " + category);
            return;
        }
        Log.i(TAG, category + " " + customAttributes);
    }
}
