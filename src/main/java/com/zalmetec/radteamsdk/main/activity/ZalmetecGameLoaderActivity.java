/*
 * Launcher activity that stores the application's AssetManager in a static field and then hands
 * off to ZalmetecMainActivity. getAssetJsonObject reads through that field, so it works only after
 * this onCreate has run. Before that, assets is null; the resulting exception is caught, logged,
 * and the call returns null.
 */
package com.zalmetec.radteamsdk.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * The launcher: keeps the assets for getAssetJsonObject, then starts ZalmetecMainActivity and
 * finishes.
 */
public class ZalmetecGameLoaderActivity extends Activity {
    private static AssetManager assets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assets = getApplicationContext().getAssets();
        startActivity(new Intent(this, ZalmetecMainActivity.class));
        finish();
    }

    /** The JSON asset name + ".json", or null when it cannot be read. */
    public static JSONObject getAssetJsonObject(String name) {
        // readLine strips line ends, so each line gets its newline back before parsing. Any open,
        // read or JSON error lands in the catch below.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(name + ".json"), "UTF-8"))) {
            StringBuilder text = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
            return new JSONObject(text.toString());
        } catch (Exception e) {
            Log.e("ZalmetecGameLoader", "getAssetJsonObject: " + name, e);
            return null;
        }
    }
}
