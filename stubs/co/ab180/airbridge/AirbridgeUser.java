// Stand-in for Airbridge's user: logs the id, email and aliases that events would be sent with.
package co.ab180.airbridge;

import android.util.Log;

public class AirbridgeUser {

    AirbridgeUser() {
    }

    public void setId(String id) {
        Log.i(Airbridge.TAG, "user id=" + id);
    }

    public void setEmail(String email) {
        Log.i(Airbridge.TAG, "user email=" + email);
    }

    public void setAlias(String key, String value) {
        Log.i(Airbridge.TAG, "user alias " + key + "=" + value);
    }
}
