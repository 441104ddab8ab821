// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push as delivered in a Bundle, with
// its data entries and its notification (the "gcm.notification." keys).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";
    private static final String NOTIFICATION_BODY = "gcm.notification.body";
    private static final String NOTIFICATION_TITLE = "gcm.notification.title";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /** The bundle's string entries, without the notification keys. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    /** Non-null only when the push has a notification body. */
    public Notification getNotification() {
        String body = bundle.getString(NOTIFICATION_BODY);
        if (body == null) {
            return null;
        }
        return new Notification(bundle.getString(NOTIFICATION_TITLE), body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
