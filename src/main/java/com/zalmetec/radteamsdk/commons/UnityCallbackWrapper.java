package com.zalmetec.radteamsdk.commons;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the SDK's results to the Unity object and method named by init, as one JSON text:
 * {"action": ..., "status": ..., "data": ...}, data only when given.
 */
public class UnityCallbackWrapper {
    private static String unityObjectName;
    private static String unityCallbackMethod;

    public static void init(String objectName, String methodName) {
        unityObjectName = objectName;
        unityCallbackMethod = methodName;
    }

    public static void sendToUnity(String action, int status) {
        sendToUnity(action, status, null);
    }

    public static void sendToUnity(String action, int status, JSONObject data) {
        JSONObject message = new JSONObject();
        try {
            message.put("action", action);
            message.put("status", status);
            if (data != null) {
                message.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        UnityPlayer.UnitySendMessage(unityObjectName, unityCallbackMethod, message.toString());
    }
}
