// Stand-in for the Facebook SDK's LoginManager: starts the login screen for a result and turns
// that result into the FacebookCallback's onSuccess, onCancel or onError.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.LoginStatusCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final String TAG = "Facebook";

    /** Action of the intent that opens the login screen. */
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    /** Request code the login screen is started with. */
    public static final int LOGIN_REQUEST_CODE = 64206;
    /** Extra of the login intent: the permissions asked for (ArrayList of String). */
    public static final String EXTRA_PERMISSIONS = "permissions";
    /** Extra of the login intent: the app's Facebook application id. */
    public static final String EXTRA_APPLICATION_ID = "application_id";
    /** Extras of the login screen's RESULT_OK data: the access token and the user id. */
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    /** Optional extras of the RESULT_OK data: profile fields that "me" requests then answer. */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_EMAIL = "email";
    /** Extra of the result data when the login failed: the error message. */
    public static final String EXTRA_ERROR = "error";

    private static volatile LoginManager instance;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    /** Answers onCompleted with the current token when there is one, else onFailure. */
    public void retrieveLoginStatus(Context context, LoginStatusCallback callback) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        Log.i(TAG, "retrieveLoginStatus -> " + (current != null ? "user " + current.getUserId() : "none"));
        if (current != null) {
            callback.onCompleted(current);
        } else {
            callback.onFailure();
        }
    }

    public void logOut() {
        Log.i(TAG, "logOut");
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                return onLoginResult(resultCode, data, callback);
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, CallbackManager callbackManager,
                                         Collection<String> permissions) {
        Log.i(TAG, "logInWithReadPermissions " + permissions
                + " application=" + FacebookSdk.getApplicationId());
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions))
                .putExtra(EXTRA_APPLICATION_ID, FacebookSdk.getApplicationId());
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        if (error != null) {
            Log.i(TAG, "login error: " + error);
            callback.onError(new FacebookException(error));
            return true;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            Log.i(TAG, "login cancelled");
            callback.onCancel();
            return true;
        }
        String token = data != null ? data.getStringExtra(EXTRA_ACCESS_TOKEN) : null;
        String userId = data != null ? data.getStringExtra(EXTRA_USER_ID) : null;
        if (resultCode != Activity.RESULT_OK || token == null || userId == null) {
            Log.i(TAG, "login failed: result " + resultCode + " without token and user id");
            callback.onError(new FacebookException("Login result has no access token or user id"));
            return true;
        }
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), userId);
        GraphRequest.rememberProfileField(userId, EXTRA_NAME, data.getStringExtra(EXTRA_NAME));
        GraphRequest.rememberProfileField(userId, EXTRA_EMAIL, data.getStringExtra(EXTRA_EMAIL));
        AccessToken.setCurrentAccessToken(accessToken);
        Log.i(TAG, "logged in user " + userId);
        callback.onSuccess(new LoginResult(accessToken));
        return true;
    }
}
