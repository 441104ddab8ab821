package com.zalmetec.radteamsdk.main.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Util {
    /** The application's meta-data value for key, as text, or null when there is none. */
    public static String getMetadata(Activity activity, String key) {
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
