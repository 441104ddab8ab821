/*
 * Checks PermissionManager through the activity's own onRequestPermissionsResult, with Robolectric
 * granting and denying permissions on the application. Requests are read back from the shadow
 * activity. Each denial is checked by the alert it raises, whose message joins readable names of
 * the denied permissions.
 */
package com.zalmetec.radteamsdk;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.zalmetec.radteamsdk.commons.PermissionManager;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Runtime permissions, answered as Android would answer the activity. */
public class PermissionTest extends SdkTestCase {

    @Test
    public void deniedBatchNamesThePermissionsAndTryAgainAsksAgain() {
        ZalmetecMainActivity activity = startSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        // READ_PHONE_STATE is already granted, so the batch request carries only the two missing
        // permissions.
        PermissionManager.requestRuntimePermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, READ_PHONE_STATE});
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Batch requests use MULTIPLE_REQUEST_PERMISSION; single ones use
        // SINGLE_REQUEST_PERMISSION, as checked further down.
        assertEquals(PermissionManager.MULTIPLE_REQUEST_PERMISSION, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, request.requestedPermissions);

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Permission needed", shadowOf(alert).getTitle().toString());
        // Names keep the order of the request and are joined by ", " into the %s of the language
        // text.
        assertEquals("The game needs these permissions to run: Storage, Microphone.", shadowOf(alert).getMessage().toString());

        // Storage granted meanwhile: try again asks for the SDK's permissions still missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ_PHONE_STATE);
        // The new request drops the now-granted storage and adds phone state, though phone state
        // was not in the denied batch.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the click queued has run before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO, READ_PHONE_STATE}, request.requestedPermissions);
    }

    @Test
    public void grantedAnswersShowNothingAndSingleDenialNamesOne() {
        ZalmetecMainActivity activity = startSdk();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO);
        PermissionManager.requestRuntimePermission(activity, RECORD_AUDIO);
        PermissionManager.requestRuntimePermissions(activity, new String[]{RECORD_AUDIO});
        // Both calls find RECORD_AUDIO granted and request nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Results in which every entry is granted raise no alert and log "All Permission Granted."
        // under the Unity tag, for request codes 1 and 0 alike.
        activity.onRequestPermissionsResult(1, new String[]{RECORD_AUDIO, READ_PHONE_STATE},
                new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(0, new String[]{READ_PHONE_STATE}, new int[]{PERMISSION_GRANTED});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, ShadowLog.getLogsForTag("Unity").stream()
                .filter(i -> i.msg.equals("All Permission Granted.")).count());

        PermissionManager.requestRuntimePermission(activity, READ_PHONE_STATE);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A single request uses its own code, and denying it names only that permission.
        assertEquals(PermissionManager.SINGLE_REQUEST_PERMISSION, request.requestCode);
        // The answer is built from the recorded request, so its code and permission match what was
        // asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("The game needs these permissions to run: Phone.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
