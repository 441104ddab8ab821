// Stand-in for Unity's UnityPlayer: holds the activity Unity runs in and logs each message
// that the Java side sends to Unity, where the game scripts would have received it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    private static final String TAG = "UnitySendMessage";

    /** The activity Unity runs in; set by the player activity's onCreate. */
    public static Activity currentActivity;

    /** Logs the message with tag "UnitySendMessage" as "gameObject.method: message". */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + ": " + message);
    }
}
