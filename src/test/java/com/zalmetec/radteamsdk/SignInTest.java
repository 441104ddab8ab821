/*
 * Drives the sign-in dialog end to end against the gateway. Each test opens the dialog through
 * openSignIn, types into its fields and presses its buttons. It then checks the dialog's message
 * line, the JSON sent to Unity, and the lines logged by the gateway and analytics. Google and
 * Facebook sign-in are completed by building the sign-in activity the dialog started and feeding a
 * result back to it. nextUnity counts Unity messages before each action so that an assertion reads
 * the message that action caused.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.game.gsdk.R;
import com.game.gsdk.screen.oauth.DialogMain;
import com.game.gsoauth.FacebookManager;
import com.game.gsoauth.GoogleManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

import syroTor.GatewayStandIn;

public class SignInTest extends SdkTestCase {

    /** Log in with a gateway account; an empty field and a wrong password are told in the dialog. */
    @Test
    public void logIn() throws Exception {
        DialogMain dialog = openSignIn();

        type(dialog, R.id.etUserName, "walletuser");
        click(dialog, R.id.btnLogin);
        // The empty password is refused in the dialog before any gateway call.
        assertEquals(dialog.getContext().getString(R.string.txt_empty_field), message(dialog));

        type(dialog, R.id.etPassword, "wrong");
        click(dialog, R.id.btnLogin);
        await(() -> message(dialog).equals("Wrong user name or password"));
        // Exactly one "Login " line proves the wrong password reached the gateway and the
        // empty-field press did not.
        assertEquals(1, gatewayLines("Login ").count());
        // Failures shown in the dialog send nothing to Unity.
        assertTrue(unityMessages().isEmpty());

        // On success the Unity message's data holds userid, username and accesstoken, each
        // matching the gateway's own record for the account.
        JSONObject data = logIn(dialog, "walletuser", "secret1").getJSONObject("data");
        assertEquals(gateway.getUserId("walletuser"), data.getString("userid"));
        assertEquals("walletuser", data.getString("username"));
        assertEquals(gateway.getSessionToken("walletuser"), data.getString("accesstoken"));
        assertFalse(dialog.isShowing());
        // Exactly one Firebase login event, carrying the gateway user id as customerId and the
        // user name.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().filter(l -> l.msg.startsWith("login {")
                && l.msg.contains("customerId=" + gateway.getUserId("walletuser")) && l.msg.contains("username=walletuser")).count());
    }

    /** A sign-in call that the gateway never answers reaches Unity as login -1; the dialog stays. */
    @Test
    public void logInWithoutGateway() throws Exception {
        DialogMain dialog = openSignIn();
        // Stopping the gateway before the press leaves the login call unanswered.
        gateway.stop();
        type(dialog, R.id.etUserName, "walletuser");
        type(dialog, R.id.etPassword, "secret1");
        click(dialog, R.id.btnLogin);
        // The test waits for any Unity line rather than using nextUnity, then compares the whole
        // list, so it proves that exactly one message was sent.
        await(() -> !ShadowLog.getLogsForTag("UnitySendMessage").isEmpty());
        // The failure goes to Unity as status -1 with no data key.
        assertEquals(List.of("GameManager.OnSdkResult: {\"action\":\"login\",\"status\":-1}"),
                ShadowLog.getLogsForTag("UnitySendMessage").stream().map(l -> l.msg).collect(Collectors.toList()));
        assertTrue(dialog.isShowing());
    }

    /** Register a new account, then log in with it; a taken name is refused. */
    @Test
    public void registerThenLogIn() throws Exception {
        DialogMain dialog = openSignIn();
        type(dialog, R.id.etUserName, "walletuser");
        type(dialog, R.id.etPassword, "other");
        // Registering a name the gateway already holds is refused, and the gateway's text is shown
        // in the dialog.
        click(dialog, R.id.btnRegister);
        await(() -> message(dialog).equals("The user name walletuser is taken"));
        assertTrue(unityMessages().isEmpty());

        type(dialog, R.id.etUserName, "newplayer");
        type(dialog, R.id.etPassword, "pw2");
        click(dialog, R.id.btnRegister);
        // A successful registration reaches Unity; its data supplies the user id checked after the
        // later login.
        JSONObject registered = nextUnity().getJSONObject("data");
        assertEquals("newplayer", registered.getString("username"));
        assertTrue(gateway.hasAccount("newplayer"));

        // Sign-in is asked for again after registering, and the same DialogMain object is used to
        // log in. The user id must equal the one registration returned.
        ZalmetecSDKProxy.login();
        JSONObject loggedIn = logIn(dialog, "newplayer", "pw2");
        assertEquals(1, loggedIn.getInt("status"));
        assertEquals(registered.getString("userid"), loggedIn.getJSONObject("data").getString("userid"));
    }

    /** Google sign-in; a cancelled pick is told in the dialog. */
    @Test
    public void signInWithGoogle() throws Exception {
        DialogMain dialog = openSignIn();

        // A cancelled pick with no data shows a message containing "Sign in cancelled" and sends
        // nothing to Unity.
        pickGoogleAccount(dialog, Activity.RESULT_CANCELED, null);
        await(() -> message(dialog).contains("Sign in cancelled"));
        assertTrue(unityMessages().isEmpty());

        // The result's email, display name and ID token extras lead to the user name "google_"
        // plus the email, and to one gateway LoginByAccessToken line answered with 200.
        pickGoogleAccount(dialog, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.com")
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann")
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "google-id-token"));
        JSONObject message = nextUnity();
        assertEquals("login", message.getString("action"));
        assertEquals(1, message.getInt("status"));
        assertEquals("google_ann@example.com", message.getJSONObject("data").getString("username"));
        assertEquals(1, gatewayLines("LoginByAccessToken google ann@example.com -> 200").count());
    }

    /** Facebook sign-in. */
    @Test
    public void signInWithFacebook() throws Exception {
        DialogMain dialog = openSignIn();
        // The button starts FacebookManager.SignInActivity from the host. The test builds that
        // activity from the started intent, then answers its login-screen request with a token and
        // user id 4711, which gives the user name facebook_4711.
        click(dialog, R.id.btnFacebook);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        FacebookManager.SignInActivity signIn =
                Robolectric.buildActivity(FacebookManager.SignInActivity.class, started).setup().get();
        Intent loginScreen = shadowOf(signIn).getNextStartedActivityForResult().intent;
        shadowOf(signIn).receiveResult(loginScreen, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token")
                .putExtra(LoginManager.EXTRA_USER_ID, "4711"));

        JSONObject message = nextUnity();
        assertEquals("login", message.getString("action"));
        assertEquals(1, message.getInt("status"));
        assertEquals("facebook_4711", message.getJSONObject("data").getString("username"));
        assertEquals(1, gatewayLines("LoginByAccessToken facebook 4711 -> 200").count());
    }

    /** Log out ends the session at the gateway and shows sign-in again. */
    @Test
    public void logOut() throws Exception {
        DialogMain dialog = openSignIn();
        logIn(dialog, "walletuser", "secret1");

        assertTrue(ZalmetecSDKProxy.isSupportLogout());
        ZalmetecSDKProxy.logout();
        JSONObject message = nextUnity();
        assertEquals("logout", message.getString("action"));
        assertEquals(1, message.getInt("status"));
        // Logout ends the session at the gateway, which then holds no token for the user.
        assertNull(gateway.getSessionToken("walletuser"));
        assertTrue(dialog.isShowing());
    }

    /** Cancel keeps the account; Confirm deletes it and logs out. */
    @Test
    public void deleteAccount() throws Exception {
        DialogMain dialog = openSignIn();
        logIn(dialog, "walletuser", "secret1");

        // BUTTON_NEGATIVE is Cancel: a "cancel" line is logged under SDK:delete:failed and the
        // account remains.
        confirmDelete(DialogInterface.BUTTON_NEGATIVE);
        await(() -> ShadowLog.getLogsForTag("SDK:delete:failed").stream().anyMatch(l -> l.msg.equals("cancel")));
        assertTrue(gateway.hasAccount("walletuser"));

        // BUTTON_POSITIVE is Confirm: the deletion reaches Unity as a logout with status 1, and
        // the sign-in dialog shows again.
        confirmDelete(DialogInterface.BUTTON_POSITIVE);
        JSONObject message = nextUnity();
        assertEquals("logout", message.getString("action"));
        assertEquals(1, message.getInt("status"));
        assertFalse(gateway.hasAccount("walletuser"));
        assertTrue(dialog.isShowing());

        // The deleted account's old credentials are now refused by the gateway.
        type(dialog, R.id.etUserName, "walletuser");
        type(dialog, R.id.etPassword, "secret1");
        click(dialog, R.id.btnLogin);
        await(() -> message(dialog).equals("Wrong user name or password"));
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the SDK, as Unity does, and asks for sign-in. */
    private DialogMain openSignIn() {
        // The callback is set before login so every later result is addressed to
        // GameManager.OnSdkResult, the prefix that logInWithoutGateway compares.
        startSdk();
        ZalmetecSDKProxy.setUnityCallback("GameManager", "OnSdkResult");
        ZalmetecSDKProxy.login();
        // The dialog appears through the main looper after login(), so the wait needs it both
        // found and showing.
        await(() -> signInDialog() != null && signInDialog().isShowing());
        return signInDialog();
    }

    private static DialogMain signInDialog() {
        // Returns the first DialogMain in Robolectric's list of shown dialogs, or null if none has
        // been shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogMain) {
                return (DialogMain) dialog;
            }
        }
        return null;
    }

    private static String message(Dialog dialog) {
        // This one text view shows both local validation text and the gateway's error text.
        return ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString();
    }

    /**
     * Waits for a Unity message, so a login that sends none, such as a wrong password, fails here
     * by timeout.
     */
    private static JSONObject logIn(DialogMain dialog, String userName, String password) throws Exception {
        type(dialog, R.id.etUserName, userName);
        type(dialog, R.id.etPassword, password);
        click(dialog, R.id.btnLogin);
        return nextUnity();
    }

    /** Waits for the next message to Unity after those already sent. */
    private static JSONObject nextUnity() throws Exception {
        // The count taken before the wait gives the index of the first new message. With one
        // message already logged, the helper waits for a second and returns index 1, even if more
        // arrive.
        int before = unityMessages().size();
        await(() -> ShadowLog.getLogsForTag("UnitySendMessage").size() > before);
        return unityMessages().get(before);
    }

    private static java.util.stream.Stream<ShadowLog.LogItem> gatewayLines(String prefix) {
        // Gateway lines are matched by prefix. "Login " with its trailing space matches password
        // logins but not LoginByAccessToken.
        return ShadowLog.getLogsForTag(GatewayStandIn.TAG).stream().filter(l -> l.msg.startsWith(prefix));
    }

    /** The dialog's Google button, then the account picker answered with the result. */
    private void pickGoogleAccount(DialogMain dialog, int resultCode, Intent data) {
        click(dialog, R.id.btnGoogle);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        GoogleManager.SignInActivity signIn =
                Robolectric.buildActivity(GoogleManager.SignInActivity.class, started).setup().get();
        Intent picker = shadowOf(signIn).getNextStartedActivityForResult().intent;
        // The sign-in activity must open the account picker with the Google sign-in action.
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.getAction());
        shadowOf(signIn).receiveResult(picker, resultCode, data);
        // Both tests that call this expect the sign-in activity to finish whether the pick was
        // cancelled or succeeded.
        assertTrue(signIn.isFinishing());
    }

    private void confirmDelete(int button) {
        // deleteAccount shows a confirmation AlertDialog through the main looper, so the test
        // waits until it is showing.
        ZalmetecSDKProxy.deleteAccount();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The DialogInterface button constant chooses between Cancel and Confirm.
        confirm.getButton(button).performClick();
    }
}
