/*
 * Gives every Robolectric test a freshly reset SDK and a running gateway. Before each test it
 * nulls the SDK's static singletons by reflection, blanks the shared GameConstant session fields
 * and the Facebook token, clears captured logs, and starts GatewayStandIn on the port from the
 * configured gateway address. After each test it resets the billing purchase screen and stops the
 * gateway. Subclasses start the SDK with startSdk, use await to run the main looper while the
 * gateway answers on its own threads, and read Unity-bound results back from the UnitySendMessage
 * log tag.
 */
package com.zalmetec.radteamsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.android.billingclient.api.BillingClient;
import com.facebook.AccessToken;
import com.game.gsdk.utils.DataManager;
import com.game.gsdk.utils.GameConstant;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import syroTor.GatewayStandIn;

/**
 * Runs each test against a fresh gateway stand-in on the manifest's address, with the SDK's
 * process-wide singletons and session cleared, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
    /**
     * Replaced before each test. A test may stop it and assign another instance, and stopGateway
     * stops whichever one is held at the end.
     */
    protected GatewayStandIn gateway;
    /**
     * Set by startSdk or directly by a test; tests use it to drive the host activity's lifecycle
     * and read the intents it started.
     */
    protected ActivityController<ZalmetecMainActivity> controller;

    @Before
    public void startGateway() throws Exception {
        // Each pair is a class name and one of its static fields. A missing class or field throws
        // here and fails setup before the test runs.
        for (String[] singleton : new String[][]{
                {"com.game.gsdk.utils.GosuSDK", "instance"},
                {"com.game.gsdk.screen.payment.Pay", "INSTANCE"},
                {"com.game.gapi.payment.GoogleIAP", "instance"},
                {"com.game.gsoauth.GoogleManager", "instance"},
                {"com.game.gsoauth.FacebookManager", "instance"},
                {"com.zalmetec.radteamsdk.main.patch.GameSettingData", "_intance"}}) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            // A null receiver works because every listed field is static, and nulling it keeps an
            // object from the previous test from being reached through that field.
            field.set(null, null);
        }
        // startSdk waits for game_id to become non-empty, so it must start empty for that wait to
        // mean the new SdkInit answer arrived.
        GameConstant.game_id = "";
        GameConstant.username = "";
        GameConstant.response_userid = "";
        AccessToken.setCurrentAccessToken(null);
        ShadowLog.clear();
        // The port is the text after the last colon; an address ending in ":8089" gives 8089. With
        // no colon, lastIndexOf gives -1 and the whole address goes to parseInt.
        String address = DataManager.getDataConfig(RuntimeEnvironment.getApplication()).getGateway_address();
        gateway = GatewayStandIn.start(settings(), Integer.parseInt(address.substring(address.lastIndexOf(':') + 1)));
    }

    @After
    public void stopGateway() {
        // Restores a static on BillingClient so a purchase-screen choice made by one test does not
        // carry into the next.
        BillingClient.purchaseScreen = BillingClient.CANCELLING_PURCHASE_SCREEN;
        gateway.stop();
    }

    /** The gateway's settings file. */
    protected String settings() {
        return GatewayStandIn.DEFAULT_SETTINGS;
    }

    /** Runs the main looper until the condition holds, while the gateway answers on its threads. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds. The condition is checked before the deadline, so a condition
        // that becomes true on the last round still passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs tasks queued on the main looper, such as callbacks posted when a gateway
            // reply arrives; the sleep below gives the gateway's threads time to produce the next
            // one.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the host activity, which starts the SDK, and waits for SdkInit's answer. */
    protected ZalmetecMainActivity startSdk() {
        controller = Robolectric.buildActivity(ZalmetecMainActivity.class).setup();
        await(() -> !GameConstant.game_id.isEmpty());
        return controller.get();
    }

    /** The JSON texts that reached Unity, in order. */
    protected static List<JSONObject> unityMessages() throws Exception {
        List<JSONObject> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            // Each logged line reads "object.method: json", so the JSON starts two characters
            // after the first ": ".
            messages.add(new JSONObject(item.msg.substring(item.msg.indexOf(": ") + 2)));
        }
        return messages;
    }

    /**
     * Returns the last Unity message once any message carries the action, which may be a later
     * message than the matching one.
     */
    protected static JSONObject awaitUnity(String action) throws Exception {
        await(() -> {
            try {
                // BooleanSupplier cannot throw checked exceptions, so a JSON parse error is
                // rethrown as an AssertionError.
                return unityMessages().stream().anyMatch(m -> m.optString("action").equals(action));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<JSONObject> messages = unityMessages();
        return messages.get(messages.size() - 1);
    }

    /**
     * The id must name an EditText inside the dialog; otherwise the cast or the lookup fails.
     */
    protected static void type(android.app.Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    protected static void click(android.app.Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // performClick runs the click listener at once; anything that waits on the gateway still
        // needs await afterwards.
        view.performClick();
    }

    protected static android.app.Dialog latestDialog() {
        // The most recently shown dialog, which is not the sign-in dialog if another dialog was
        // shown after it.
        return ShadowDialog.getLatestDialog();
    }
}
