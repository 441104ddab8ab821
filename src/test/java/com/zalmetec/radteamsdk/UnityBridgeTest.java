/*
 * Checks the Unity-facing side of ZalmetecSDKProxy: the exact text sent for each result, metadata
 * lookups, and ZalmetecMainActivity's forwarding of activity results and lifecycle calls. The
 * forwarding test swaps the private static channelSdkProxy for a recording dynamic proxy, so each
 * forwarded call becomes a string in a list.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.game.gsdk.R;
import com.game.gsdk.utils.GosuSDK;
import com.zalmetec.radteamsdk.commons.ISdkProxy;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** What Unity hears, the manifest's values, and the host activity's forwarding. */
public class UnityBridgeTest extends SdkTestCase {

    /** The raw lines at the Unity stand-in: "object.method: json". */
    private static List<String> unityLines() {
        // Raw text is compared, so key order and absent keys count in the assertions.
        return ShadowLog.getLogsForTag("UnitySendMessage").stream().map(i -> i.msg).collect(Collectors.toList());
    }

    @Test
    public void resultsReachTheGivenObjectAndMethodAsJson() throws Exception {
        startSdk();
        ZalmetecSDKProxy.setUnityCallback("GameManager", "OnSdkResult");
        ZalmetecSDKProxy.login();
        // login() was the last call to show a dialog, so the latest dialog is the sign-in dialog.
        Dialog signIn = latestDialog();
        type(signIn, R.id.etUserName, "walletuser");
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnLogin);
        awaitUnity("login");
        // The token is read before logout because logout removes it at the gateway.
        String token = gateway.getSessionToken("walletuser");
        ZalmetecSDKProxy.logout();
        awaitUnity("logout");

        List<String> lines = unityLines();
        // Exactly two messages were sent, one for login and one for logout.
        assertEquals(2, lines.size());
        String userId = gateway.getUserId("walletuser");
        assertEquals("GameManager.OnSdkResult: {\"action\":\"login\",\"status\":1,\"data\":{\"userid\":\""
                + userId + "\",\"username\":\"walletuser\",\"accesstoken\":\"" + token + "\"}}", lines.get(0));
        // Without data, the message has no "data" key.
        assertEquals("GameManager.OnSdkResult: {\"action\":\"logout\",\"status\":1}", lines.get(1));
    }

    @Test
    public void metadataChannelIdAndVersionComeFromTheManifestAndSdk() {
        startSdk();
        // Values are read from the manifest's meta-data; an unknown key gives null.
        assertEquals("velvoza-hvht", ZalmetecSDKProxy.getMetadata("gosu_client_id"));
        assertNull(ZalmetecSDKProxy.getMetadata("no_such_key"));
        assertEquals("gosu_android", ZalmetecSDKProxy.getChannelId());
        assertEquals("1.0.0", GosuSDK.getInstance().version());
    }

    @Test
    public void activityResultsAndLifecycleReachTheChannel() throws Exception {
        ZalmetecMainActivity activity = startSdk();
        List<String> calls = new ArrayList<>();
        // The proxy records each call as the method name followed by its arguments, and returns
        // null.
        ISdkProxy recorder = (ISdkProxy) Proxy.newProxyInstance(ISdkProxy.class.getClassLoader(),
                new Class<?>[]{ISdkProxy.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        Field channel = ZalmetecSDKProxy.class.getDeclaredField("channelSdkProxy");
        channel.setAccessible(true);
        // The static field is replaced with a null receiver, so the activity's later calls go to
        // the recorder.
        channel.set(null, recorder);

        Intent request = new Intent("pick");
        Intent answer = new Intent("picked");
        activity.startActivityForResult(request, 7);
        // RESULT_OK is -1, which is why the expected entry reads "onActivityResult[7, -1, …]".
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        // The expected list records pause, resume, pause and destroy; stop adds no entry.
        controller.pause().resume().pause().stop().destroy();

        assertEquals(Arrays.asList("onActivityResult[7, -1, " + answer + "]", "onActivityPause",
                "onActivityResume", "onActivityPause", "onActivityDestroy"), calls);
    }
}
