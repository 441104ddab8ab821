package com.zalmetec.radteamsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.game.gsdk.R;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;
import com.zalmetec.radteamsdk.main.activity.ZalmetecGameLoaderActivity;
import com.zalmetec.radteamsdk.main.activity.ZalmetecMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Unity's part, and no more: launch the game, hand the SDK a callback, ask for sign-in, sign in on
 * the dialog, and print what reached Unity. Run with: mvn -q test -Dtest=UnityHostExample
 */
public class UnityHostExample extends SdkTestCase {

    @Test
    public void signInAsUnityWould() throws Exception {
        // The launcher starts the host activity, whose onCreate starts the SDK.
        ZalmetecGameLoaderActivity loader = Robolectric.buildActivity(ZalmetecGameLoaderActivity.class).setup().get();
        Intent host = shadowOf(loader).getNextStartedActivity();
        controller = Robolectric.buildActivity(ZalmetecMainActivity.class, host).setup();
        await(() -> !com.game.gsdk.utils.GameConstant.game_id.isEmpty());

        // What a Unity script calls.
        ZalmetecSDKProxy.setUnityCallback("GameManager", "OnSdkResult");
        ZalmetecSDKProxy.login();

        Dialog signIn = latestDialog();
        System.out.println("Sign-in dialog:");
        for (int id : new int[]{R.id.etUserName, R.id.etPassword}) {
            System.out.println("  field:  " + ((TextView) signIn.findViewById(id)).getHint());
        }
        for (int id : new int[]{R.id.btnLogin, R.id.btnRegister, R.id.btnGoogle, R.id.btnFacebook}) {
            System.out.println("  button: " + ((TextView) signIn.findViewById(id)).getText());
        }

        // The player types the account and presses Log in.
        type(signIn, R.id.etUserName, "walletuser");
        type(signIn, R.id.etPassword, "secret1");
        click(signIn, R.id.btnLogin);
        awaitUnity("login");

        System.out.println("Unity received:");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnitySendMessage")) {
            System.out.println("  " + item.msg);
        }
    }
}
