// Stand-in for Google Sign-In's GoogleSignInClient: makes the intent that opens the account
// picker, and signs out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /**
     * The intent to start for a result; whoever plays the account picker answers it with the
     * account in the extras named on GoogleSignIn.
     */
    public Intent getSignInIntent() {
        Log.i(GoogleSignIn.TAG, "getSignInIntent from " + activity.getPackageName()
                + " requestEmail=" + options.isEmailRequested()
                + " serverClientId=" + options.getServerClientId());
        GoogleSignIn.serverClientId = options.getServerClientId();
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.isEmailRequested());
    }

    public Task<Void> signOut() {
        Log.i(GoogleSignIn.TAG, "signOut");
        GoogleSignIn.forgetAccount();
        return Task.forResult(null);
    }
}
