// Stand-in for Google Sign-In's GoogleSignIn: reads the account from the account picker's
// result and remembers the last one signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    static final String TAG = "GoogleSignIn";

    /** Action of the intent from GoogleSignInClient.getSignInIntent(). */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    /** Extra of the sign-in intent: whether the app asked for the email (boolean). */
    public static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    /**
     * Extras of the picker's result data: the account's email (required; without it the
     * sign-in counts as cancelled), display name and ID token (kept only when asked for).
     */
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_ID_TOKEN = "idToken";
    /** Status code of the ApiException when the picker returns no account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static volatile GoogleSignInAccount lastAccount;
    /** Set by the last sign-in intent; an account gets an ID token only when one was asked for. */
    static volatile String serverClientId;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        GoogleSignInAccount account = lastAccount;
        Log.i(TAG, "getLastSignedInAccount -> " + (account != null ? account.getEmail() : "none"));
        return account;
    }

    /** A completed task: the account in the picker's result, or ApiException 12501 if none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        if (email == null || email.isEmpty()) {
            Log.i(TAG, "sign-in result has no account: cancelled");
            return Task.forException(new ApiException(SIGN_IN_CANCELLED, "Sign in cancelled"));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(email,
                data.getStringExtra(EXTRA_DISPLAY_NAME),
                serverClientId != null ? data.getStringExtra(EXTRA_ID_TOKEN) : null);
        lastAccount = account;
        Log.i(TAG, "signed in " + email);
        return Task.forResult(account);
    }

    static void forgetAccount() {
        lastAccount = null;
    }
}
