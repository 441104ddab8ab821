/*
 * Reads the four SDK settings from the application's manifest meta-data once, into an object that
 * cannot change afterwards. Objects are built only through getDataConfig, so each getter returns
 * the value read at that time.
 */
package com.game.gsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The SDK's configuration, read from the application's meta-data in the manifest.
 */
public class DataManager {
    private final String client_id;
    private final String airb_app_name;
    private final String airb_app_token;
    private final String gateway_address;

    private DataManager(Bundle meta) {
        client_id = meta.getString("gosu_client_id", "");
        airb_app_name = meta.getString("airbridge_app_name", "");
        airb_app_token = meta.getString("airbridge_app_token", "");
        gateway_address = meta.getString("gateway_address", "");
    }

    public static DataManager getDataConfig(Context context) {
        Bundle meta = null;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // A missing package or an app without meta-data gives an empty Bundle. Every getString
        // then falls back to "", so no getter returns null.
        return new DataManager(meta != null ? meta : new Bundle());
    }

    public String getClient_id() {
        return client_id;
    }

    public String getAirb_app_name() {
        return airb_app_name;
    }

    public String getAirb_app_token() {
        return airb_app_token;
    }

    /** host:port of the game gateway. */
    public String getGateway_address() {
        return gateway_address;
    }
}
