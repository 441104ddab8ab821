// Stand-in for Airbridge's user: the id, email and aliases that events are sent with.
package co.ab180.airbridge;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AirbridgeUser {
    private String id;
    private String email;
    private final Map<String, String> alias = new HashMap<>();

    AirbridgeUser() {
    }

    public void setId(String id) {
        Log.i(Airbridge.TAG, "user id=" + id);
        this.id = id;
    }

    public void setEmail(String email) {
        Log.i(Airbridge.TAG, "user email=" + email);
        this.email = email;
    }

    public void setAlias(String key, String value) {
        Log.i(Airbridge.TAG, "user alias " + key + "=" + value);
        alias.put(key, value);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public Map<String, String> getAlias() {
        return alias;
    }
}
