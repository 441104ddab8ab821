/*
 * Checks that facade tracking calls fan out to the logging services and the gateway, and that push
 * messages and notification setup behave. Airbridge, AppsFlyer and FirebaseAnalytics each log one
 * line per event under their own tag, starting with the event name and a space; events and
 * assertAtAllThree read the lines back by that prefix. The log is cleared after startSdk so
 * startup events are not counted.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.game.gstracking.GFirebaseManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import syroTor.MobileGateway;

/** Tracking from the facade, and push messages. */
public class TrackingTest extends SdkTestCase {
    /**
     * Log tags of the three tracking services.
     */
    private static final String[] SERVICES = {"Airbridge", "AppsFlyer", "FirebaseAnalytics"};

    /** The lines each tracking stand-in logged for the event, since the last clear. */
    private static List<String> events(String service, String event) {
        // The trailing space in the prefix keeps "level_up" from also matching longer event names
        // that start with it.
        return ShadowLog.getLogsForTag(service).stream().map(i -> i.msg)
                .filter(m -> m.startsWith(event + " ")).collect(Collectors.toList());
    }

    private static void assertAtAllThree(String event, String... params) {
        for (String service : SERVICES) {
            List<String> lines = events(service, event);
            // Exactly one line per service; each parameter is then only a substring check on that
            // line.
            assertEquals(service + " " + event, 1, lines.size());
            for (String param : params) {
                assertTrue(service + ": " + lines.get(0), lines.get(0).contains(param));
            }
        }
    }

    @Test
    public void facadeTrackingReachesTheServicesAndTheGateway() {
        startSdk();
        ShadowLog.clear();
        ZalmetecSDKProxy.trackAFEvent("level_up", "{\"level\":5,\"hero\":\"Mai\"}");
        // The assertions below expect type 0 to log start_trial and type 1 to log
        // tutorial_completion, each with game_id=hvht.
        ZalmetecSDKProxy.trackingAFLevelEvent(0, 3);
        ZalmetecSDKProxy.trackingAFLevelEvent(1, 3);
        ZalmetecSDKProxy.trackingAFLevelEvent(2, 3);
        // A Firebase event goes only to FirebaseAnalytics, and the JSON is logged as "open_shop
        // {tab=gems}".
        ZalmetecSDKProxy.trackingFirebaseEvent("open_shop", "{\"tab\":\"gems\"}");
        ZalmetecSDKProxy.subscribeToTopicFirebase("news_vi");
        ZalmetecSDKProxy.subscribeToTopicFirebase("events");
        // Subscribing and then unsubscribing leaves "events" out of the subscribed topics, while
        // news_vi stays.
        ZalmetecSDKProxy.unsubscribeFromTopicFirebase("events");
        ZalmetecSDKProxy.trackingDoneNRU("s1", "r42", "Hero");
        // Idling runs any tracking work posted to the main looper before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertAtAllThree("level_up", "level", "5", "hero", "Mai");
        assertAtAllThree("start_trial", "game_id=hvht");
        assertAtAllThree("tutorial_completion", "game_id=hvht");
        assertAtAllThree("done_nru", "server_id=s1", "role_id=r42", "role_name=Hero");
        for (String service : SERVICES) {
            // Level event 2 (level achieved) sends nothing: one line each for the four events above.
            assertEquals(service, 4, ShadowLog.getLogsForTag(service).stream()
                    .filter(i -> !i.msg.startsWith("open_shop ")).count());
        }
        assertEquals(List.of("open_shop {tab=gems}"), events("FirebaseAnalytics", "open_shop"));
        assertTrue(events("Airbridge", "open_shop").isEmpty());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("news_vi"));
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("events"));
        // Removes the topic this test added; startGateway does not reset FirebaseMessaging's
        // subscribed topics.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("news_vi");

        // done_nru also sends one open-game log to the gateway. The role name travels as
        // extraInfo.
        await(() -> gateway.getOpenGameLogs().size() == 1);
        MobileGateway.OpenGameLog_Request log = gateway.getOpenGameLogs().get(0);
        assertEquals("s1", log.getServerID());
        assertEquals("r42", log.getRoleID());
        assertEquals("Hero", log.getExtraInfo());
        assertEquals("velvoza-hvht", log.getClientID());
    }

    /**
     * Builds a RemoteMessage whose notification body sits under the gcm key, plus an optional data
     * key set to "1".
     */
    private static RemoteMessage push(String body, String dataKey) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.body", body);
        if (dataKey != null) {
            bundle.putString(dataKey, "1");
        }
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushShowsItsBodyExceptAirbridgeUninstallTracking() {
        startSdk();
        // A message carrying airbridge-uninstall-tracking shows no dialog.
        GFirebaseManager.getInstance().firebasePushNotificationMessage(push("uninstall check", "airbridge-uninstall-tracking"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A message with any other data key shows its body in an AlertDialog.
        GFirebaseManager.getInstance().firebasePushNotificationMessage(push("Event starts at 20:00", "campaign"));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Event starts at 20:00", shadowOf(dialog).getMessage().toString());

        // An AppCompat host is asked for the notification permission when tracking starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        GFirebaseManager.getInstance().init(host);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        String[] token = new String[1];
        // A one-element array lets the lambda store the token; the callback must receive the token
        // FirebaseMessaging reports.
        GFirebaseManager.getInstance().getFcmToken(t -> token[0] = t);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), token[0]);
    }
}
