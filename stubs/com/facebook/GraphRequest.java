// Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered with what the
// stand-in knows of the token's user (its id, and the name and email learnt at login).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    /** Profile fields known per user id: what the Graph API would answer for that user. */
    private static final Map<String, Map<String, String>> knownProfiles = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Records a profile field (such as "name" or "email") of a user, as learnt at login, so that
     * "me" requests for that user can answer it. A null value forgets the field.
     */
    public static void rememberProfileField(String userId, String field, String value) {
        synchronized (knownProfiles) {
            Map<String, String> profile = knownProfiles.get(userId);
            if (profile == null) {
                profile = new HashMap<>();
                knownProfiles.put(userId, profile);
            }
            if (value != null) {
                profile.put(field, value);
            } else {
                profile.remove(field);
            }
        }
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /**
     * Answers on the main thread with a JSONObject holding "id" and those of the requested
     * "fields" that are known; fields it does not know are left out.
     */
    public void executeAsync() {
        String fields = parameters.getString("fields", "id");
        final String userId = accessToken != null ? accessToken.getUserId() : null;
        Log.i(FacebookSdk.TAG, "GET /me fields=" + fields + " user=" + userId);
        final JSONObject object = new JSONObject();
        try {
            object.put("id", userId);
            synchronized (knownProfiles) {
                Map<String, String> profile = knownProfiles.get(userId);
                for (String field : fields.split(",")) {
                    field = field.trim();
                    if (profile != null && profile.containsKey(field)) {
                        object.put(field, profile.get(field));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final GraphResponse response = new GraphResponse(object);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(object, response);
                }
            }
        });
    }
}
