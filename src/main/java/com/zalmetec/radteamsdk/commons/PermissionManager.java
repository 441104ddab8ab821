package com.zalmetec.radteamsdk.commons;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Static state: handleDenied, mapString and the dialog all read the context saved by the last
 * request call, so a request must come first.
 */
public class PermissionManager {
    private static Context context;

    /**
     * Request codes sent with requestPermissions; the activity's onRequestPermissionsResult gets
     * them back, so it can tell the two paths apart.
     */
    public static final int SINGLE_REQUEST_PERMISSION = 0;

    public static final int MULTIPLE_REQUEST_PERMISSION =1;

    //call this method to ask again for the permissions that the SDK names
    public static void requestRuntimePermissions(Context con) {
        context = con;
        requestRuntimePermissions(con, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE});
    }

    public static void requestRuntimePermission(Context con, String permission) {
        context = con;
        // Asks only when the permission is missing; a granted permission shows no dialog.
        if (!hasPermission(permission)) {
            UnityPlayer.currentActivity.requestPermissions(new String[]{permission},SINGLE_REQUEST_PERMISSION);
        }
    }

    //call this method to request one or more permission
    public static void requestRuntimePermissions(Context con, String[] permissions) {
        context = con;
        //For each permission, we call the hasPermission method to check if this permission has been granted. If it returns false, we add that permission to the list.

        List<String> missingPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                missingPermissions.add(permission);
            }
        }

        if (!missingPermissions.isEmpty()) {
            //The missingPermissions list is converted into a String array and passed to requestPermissions, which shows the permission dialog to the user.
            // The result is delivered to the activity's onRequestPermissionsResult method
            UnityPlayer.currentActivity.requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]),MULTIPLE_REQUEST_PERMISSION);
        }
    }

    /**
     * Checks through UnityPlayer.currentActivity, not the context passed to the request methods.
     */
    public static boolean hasPermission(String permission) {

        //Below marshmallow, permissions are granted at install time, so we return true immediately.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        //On marshmallow or higher, we check whether the permission has been granted.
        return UnityPlayer.currentActivity.getApplicationContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only logs; nothing else is triggered.
     */
    public static void handleGranted() {
        Log.i("Unity", "All Permission Granted.");
    }

    public static void handleDenied(List<String> permissions) {
        StringBuilder permissionDenied = new StringBuilder();

        // Separator logic: a list of A and B becomes "A, B" with no leading comma.
        boolean isStart = true;

        for (String permission : permissions) {
            if (isStart) {
                isStart = false;
            } else {
                permissionDenied.append(", ");
            }
            permissionDenied.append(mapString(permission));
        }

        Log.i("Unity", "Permission Denied:" + permissionDenied.toString());

        String contentFormat = getString(context, "permission_popup_content");
        // The popup_content string must hold a format placeholder for the joined names.
        String message = String.format(contentFormat, permissionDenied);
        String title = getString(context, "permission_popup_title");
        ShowAlert(title, message);
    }

    /**
     * The name must exist as a string resource in the package. getIdentifier returns 0 for an
     * unknown name, and getString(0) throws.
     */
    public static String getString(Context con, String name) {
        int strId = con.getResources().getIdentifier(name, "string", con.getPackageName());
        return con.getResources().getString(strId);
    }

    /**
     * Only the three listed permissions have display names.
     */
    private static String mapString(String permissionString){
        String result = null;
        switch (permissionString){
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
               result = getString(PermissionManager.context, "permission_WRITE_EXTERNAL_STORAGE");
               break;
            case Manifest.permission.RECORD_AUDIO:
                result = getString(PermissionManager.context, "permission_RECORD_AUDIO");
                break;
            case Manifest.permission.READ_PHONE_STATE:
                result = getString(PermissionManager.context, "permission_READ_PHONE_STATE");
                break;
        }
        return result;
    }

    private static void ShowAlert(String title, String message) {
        final Activity unityActivity = UnityPlayer.currentActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(unityActivity);
        // Not cancelable, so the dialog can only be closed with the try-again button.
        builder.setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(PermissionManager.context,"tryAgain") , new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionManager.requestRuntimePermissions(PermissionManager.context);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
