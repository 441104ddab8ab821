/*
 * Static helpers for device identity, network addresses, hashing, a private preference store and
 * alert dialogs. The access token, the fallback device id and the installed flag share the one
 * SharedPreferences file named by PREFS, so their values outlive the process. Both network lookups
 * swallow any exception and return "" in its place.
 */
package com.game.gsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.game.gsdk.R;
import com.game.gsoauth.GoogleManager;
import com.game.gstracking.GTrackingManager;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.UUID;

public class GameUtils {
    private static final String PREFS = "gosu_sdk";

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String MD5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02x treats a negative byte as unsigned, so (byte) -1 becomes "ff". Every byte gives
            // two digits, so the 16-byte digest always yields 32 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's ANDROID_ID, or an id made once and kept where the device has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Only a call that finds no ANDROID_ID creates the UUID. apply() writes to disk
        // asynchronously, but the in-memory preferences already hold the new id for the next read.
        if (id == null || id.isEmpty()) {
            id = prefs(context).getString("device_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs(context).edit().putString("device_id", id).apply();
            }
        }
        return id;
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The Wi-Fi hardware address, or "" where there is none. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0 counts, in any letter case. An interface without
                // a hardware address is skipped, and the loop goes on.
                if (nif.getName().equalsIgnoreCase("wlan0") && mac != null) {
                    StringBuilder res = new StringBuilder();
                    for (byte b : mac) {
                        res.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon, so six bytes give 17 characters such as
                    // "AA:BB:CC:DD:EE:FF". Math.max keeps an empty address from producing a
                    // negative end index.
                    return res.substring(0, Math.max(0, res.length() - 1));
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The first IPv4 address that is not a loopback one, or "". */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // IPv6 addresses are passed over, so a device with only IPv6 yields "". The
                    // first match in enumeration order wins.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The advertising id; "" on the main thread, where it cannot be read. */
    public static String getADSID(Activity activity) {
        return GTrackingManager.getInstance().getAdvertisingId();
    }

    public static String getHashKey(Activity activity) {
        return GoogleManager.SignInActivity.printKeyHash(activity);
    }

    /** The signed-in session's access token, or "". */
    public static String getAccessToken(Context context) {
        return prefs(context).getString("access_token", "");
    }

    public static void saveAccessToken(Context context, String token) {
        prefs(context).edit().putString("access_token", token).apply();
    }

    public static boolean getFlagInstalled(Activity activity) {
        return prefs(activity).getBoolean("installed", false);
    }

    /** A message with one OK button, shown on the main thread. */
    public static void showConfirmDialog(Context context, String title, String message) {
        // Posting to the main looper lets callers on worker threads use this. The context must
        // still be able to host a window, such as an Activity.
        new Handler(Looper.getMainLooper()).post(() -> new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.txt_ok, (dialog, which) -> dialog.dismiss())
                .show());
    }
}
