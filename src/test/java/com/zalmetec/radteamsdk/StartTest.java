/*
 * Checks SDK startup. The launcher hands off to the host activity, and the gateway's SdkInit
 * answer fills GameConstant, sends install and init logs, and starts the billing connection. A
 * gateway that does not know the client id leaves the SDK unconfigured and reports login -1 to
 * Unity. Both tests poll gateway records or logs with await because the answers arrive on other
 * threads.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.game.gsdk.screen.oauth.DialogMain;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GosuSDK;
import com.zalmetec.radteamsdk.main.GosuSdkProxy;
import com.zalmetec.radteamsdk.main.activity.ZalmetecGameLoaderActivity;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Properties;

import syroTor.GatewayStandIn;
import syroTor.MobileGateway;

public class StartTest extends SdkTestCase {

    /** The launcher starts the host activity, which starts the SDK against the gateway. */
    @Test
    public void launcherStartsTheSdk() {
        // The loader only starts ZalmetecMainActivity and finishes itself.
        ZalmetecGameLoaderActivity loader = Robolectric.buildActivity(ZalmetecGameLoaderActivity.class).setup().get();
        Intent started = shadowOf(loader).getNextStartedActivity();
        assertEquals(ZalmetecMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(loader.isFinishing());

        // The host is built from the launcher's intent, so it sees whatever extras the launcher
        // passed.
        controller = Robolectric.buildActivity(ZalmetecMainActivity.class, started).setup();
        // The settings and the init log are checked separately, so the test waits for both to
        // arrive.
        await(() -> !GameConstant.game_id.isEmpty() && !gateway.getCatchLogs().isEmpty());

        // Each value comes from the gateway's default settings for the manifest's client id,
        // velvoza-hvht.
        assertEquals("hvht", GameConstant.game_id);
        assertEquals("7f8q4l4s9n4t7347bups", GameConstant.secretkey);
        assertEquals("VND", GameConstant.currencyUnit);
        assertEquals("gosu_android", GameConstant.channel);
        assertEquals("iap-service@velvoza-hvht.iam.gserviceaccount.com", GameConstant.ggservice_email);
        assertEquals("production", GameConstant.enviroment);
        assertEquals("velvoza-hvht", gateway.getInstallGameLogs().get(0).getClientID());
        MobileGateway.CatchLogSDK_Request initLog = gateway.getCatchLogs().get(0);
        assertEquals(GameConstant.sdkInit, initLog.getType());
        assertEquals("velvoza-hvht", initLog.getClientID());
        // The billing connection is started as part of init.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(l -> l.msg.equals("startConnection")));
        // onlyInitSdk: no sign-in until the game asks for it.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogMain));
    }

    /** A gateway that does not know the manifest's client id: no settings, no sign-in; Unity hears login -1. */
    @Test
    public void unknownClientShowsNoSignIn() throws Exception {
        // The port is reused because the manifest's gateway address fixes it.
        int port = gateway.getPort();
        gateway.stop();
        // Empty Properties means no client is known, so SdkInit is answered with UNAUTHORIZED.
        gateway = new GatewayStandIn(new Properties());
        gateway.serve(port);

        // A plain Activity stands in for the host, so the listener is set and initSdk is called
        // directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GosuSDK.getInstance().setOauthListener(new GosuSdkProxy());
        GosuSDK.getInstance().initSdk(activity);
        await(() -> ShadowLog.getLogsForTag(GatewayStandIn.TAG).stream()
                .anyMatch(l -> l.msg.equals("SdkInit velvoza-hvht -> " + GatewayStandIn.UNAUTHORIZED)));
        // Let the answer come back to the main looper.
        long settled = System.currentTimeMillis() + 500;
        // await keeps idling the main looper for 500 ms, so posted callbacks run before the
        // absence checks below.
        await(() -> System.currentTimeMillis() > settled);

        // No settings were applied, so game_id keeps the empty value startGateway gave it.
        assertEquals("", GameConstant.game_id);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof DialogMain);
        }
        // The init log is never sent when SdkInit is refused.
        assertTrue(gateway.getCatchLogs().isEmpty());
        assertEquals(-1, awaitUnity("login").getInt("status"));
    }
}
