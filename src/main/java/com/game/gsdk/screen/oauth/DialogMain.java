/*
 * Builds a dialog that can't be cancelled, whose four buttons lead to one of three gateway sign-in
 * requests. The name-and-password buttons build a Login or Register request. The Google and
 * Facebook buttons first get a provider token, then send LoginByAccessToken. All three go through
 * signIn, which parses the answer and stores the user name, user ID and access token. It then
 * reports the sign-in to tracking and closes the dialog before telling the listener. Errors show
 * in the message text, and the dialog stays open for another try.
 */
package com.game.gsdk.screen.oauth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.game.gsdk.R;
import com.game.gsdk.inteface.IGameOauthListener;
import com.game.gsdk.network.RequestMethod;
import com.game.gsdk.network.RequestService;
import com.game.gsdk.network.ResponseStatus;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GameUtils;
import com.game.gsoauth.FacebookManager;
import com.game.gsoauth.GoogleManager;
import com.game.gstracking.GTrackingManager;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import org.json.JSONObject;

import syroTor.MobileGateway;

/**
 * The sign-in screen: log in or register a gateway account, or sign in with Google or Facebook.
 * A signed-in session is kept in GameConstant and GameUtils before the listener hears of it.
 */
public class DialogMain extends Dialog implements View.OnClickListener {
    private final Activity activity;
    private final IGameOauthListener oauthListener;
    private final EditText etUserName;
    private final EditText etPassword;
    private final TextView tvMessage;

    public DialogMain(Activity activity, IGameOauthListener oauthListener) {
        super(activity);
        this.activity = activity;
        this.oauthListener = oauthListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches cannot close it; in this class it closes only after a
        // successful sign-in.
        setCancelable(false);
        setContentView(R.layout.dialog_main);
        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        tvMessage = findViewById(R.id.tvMessage);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        findViewById(R.id.btnRegister).setOnClickListener(this);
        findViewById(R.id.btnGoogle).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);
    }

    public void showDialog() {
        // Clears the message left by an earlier attempt.
        tvMessage.setText("");
        show();
    }

    /**
     * Google and Facebook sign-in get their results in their own activities, so the host
     * activity's results need nothing here.
     */
    public void checCallbackLoginResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The provider buttons are checked before the fields are read, so they work with both
        // fields empty.
        if (id == R.id.btnGoogle) {
            signInWithGoogle();
            return;
        }
        if (id == R.id.btnFacebook) {
            signInWithFacebook();
            return;
        }
        // The user name is trimmed, but the password is sent exactly as typed.
        String userName = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // If either field is empty, no request is sent and a prompt appears instead.
        if (userName.isEmpty() || password.isEmpty()) {
            tvMessage.setText(R.string.txt_empty_field);
            return;
        }
        if (id == R.id.btnLogin) {
            signIn(MobileGateway.Login_Request.newBuilder()
                    .setClientID(GameConstant.client_id)
                    .setDeviceID(GameUtils.getDeviceId(activity))
                    .setUserName(userName)
                    .setPassword(password)
                    .build(), RequestMethod.Login);
        } else {
            // Only four buttons have this listener, so the else branch is the register button.
            signIn(MobileGateway.Register_Request.newBuilder()
                    .setClientID(GameConstant.client_id)
                    .setDeviceID(GameUtils.getDeviceId(activity))
                    .setUserName(userName)
                    .setPassword(password)
                    .build(), RequestMethod.Register);
        }
    }

    private void signInWithGoogle() {
        GoogleManager.getInstance(activity).signIn(new GoogleManager.iLoginResult() {
            @Override
            public void onSuccess(String idToken, String email, String displayName) {
                // The Google ID token serves as the provider token, and the email as the provider
                // user ID.
                signInByAccessToken("google", idToken, email);
            }

            @Override
            public void onFail(int errorCode, String message) {
                tvMessage.setText(message);
            }
        });
    }

    private void signInWithFacebook() {
        FacebookManager.getInstance(activity).signIn(new FacebookManager.iLoginResult() {
            @Override
            public void onSuccess(String accessToken, JSONObject data) {
                // optString returns an empty string when the Facebook data has no id.
                signInByAccessToken("facebook", accessToken, data.optString("id"));
            }

            // A cancelled Facebook sign-in leaves the dialog as it was, with no message.
            @Override
            public void onCancelled() {
            }

            @Override
            public void onFail(int code, String message) {
                tvMessage.setText(message);
            }
        });
    }

    private void signInByAccessToken(String provider, String token, String providerUserId) {
        signIn(MobileGateway.LoginByAccessToken_Request.newBuilder()
                .setClientID(GameConstant.client_id)
                .setDeviceID(GameUtils.getDeviceId(activity))
                .setProvider(provider)
                .setProviderToken(token)
                .setProviderUserID(providerUserId)
                .build(), RequestMethod.LoginByAccessToken);
    }

    private void signIn(MessageLite request, RequestMethod method) {
        // Shows the loading dialog and, on a network failure, RequestService's error dialog before
        // onResponseError runs.
        new RequestService(activity, request, method, true, true) {
            @Override
            public void onSuccessResponse(Object object) {
                // The answers of Login, Register and LoginByAccessToken have the same fields, so
                // each reads as a Login_Response.
                MobileGateway.Login_Response response;
                try {
                    response = MobileGateway.Login_Response.parseFrom(((MessageLite) object).toByteString());
                } catch (InvalidProtocolBufferException e) {
                    tvMessage.setText(e.getMessage());
                    return;
                }
                // Any non-200 code shows the gateway's message and keeps the dialog open.
                if (response.getReturnCode() != ResponseStatus.STATUS_200) {
                    tvMessage.setText(response.getMessage());
                    return;
                }
                // The session is stored before the listener runs, so code that reacts to
                // onLoginSuccess already sees it.
                GameConstant.username = response.getUserName();
                GameConstant.response_userid = response.getUserID();
                GameUtils.saveAccessToken(activity, response.getAccessToken());
                GTrackingManager.getInstance().trackingSignIn(response.getUserID(), response.getUserName(), response.getAccessToken());
                dismiss();
                // The token passed on is read back from storage after saveAccessToken, not taken
                // straight from the response.
                oauthListener.onLoginSuccess(response.getUserID(), response.getUserName(), GameUtils.getAccessToken(activity));
            }

            @Override
            public void onResponseError() {
                // After a network failure the dialog stays open; only the listener is told.
                oauthListener.onError();
            }
        };
    }
}
