/*
 * Runs Google sign-in for a caller and reports the outcome through a callback. The caller gets a
 * shared GoogleManager with getInstance and calls signIn. signIn stores the callback in the static
 * _delegate field and starts SignInActivity. That activity signs out, shows the Google account
 * picker and reads the result in onActivityResult. It then passes the ID token, email and display
 * name, or an error code and message, to _delegate, and finishes itself. SignInActivity also has
 * static helpers that log the SHA digests of the app's signing certificates.
 */
package com.game.gsoauth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.game.gsdk.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GoogleManager {
    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to recognise
     * the picker's result.
     */
    private static final int RC_SIGN_IN = 9001;

    private static volatile GoogleManager instance;

    /**
     * Double-checked locking on the volatile field builds one instance. The activity is stored
     * only on the first call; later calls return the same instance with the first activity still
     * in place.
     */
    public static GoogleManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (GoogleManager.class) {
                if (instance == null) {
                    instance = new GoogleManager();
                    instance.mActivity = activity;
                }
            }
        }
        return instance;
    }

    /**
     * Activity used by signIn as the context for launching SignInActivity; it is set only in
     * getInstance.
     */
    Activity mActivity;

    /**
     * Lives only for one sign-in attempt: onCreate starts the picker and handleSignInResult
     * finishes the activity. It talks to the caller only through the static _delegate.
     */
    public static class SignInActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Requesting an ID token for the web client ID resource is what makes
            // account.getIdToken() non-null later; requestEmail fills account.getEmail().
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build());


            // Sign out first so the account picker is always shown
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(this,
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                                    // Runs only after signOut completes, so the picker starts
                                    // without a cached account.
                                    startActivityForResult(signInIntent, RC_SIGN_IN);
                                }
                            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Log.d("SDK:GG:activity", String.format("%d", requestCode));

            // Any other request code is reported to the delegate as failure -5.
            if (requestCode == RC_SIGN_IN) {
                // The Task returned from this call is always completed, no need to attach
                // a listener.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                handleSignInResult(task);
            } else {
                _delegate.onFail(-5, "Hệ thống bận.");
            }

        }

        /**
         * getResult(ApiException.class) rethrows a failed sign-in as ApiException, whose status
         * code goes to onFail unchanged. Other exceptions map to -3, and a null account maps to
         * -2. A missing ID token is sent as an empty string so onSuccess never gets a null token.
         */
        private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
            try {
                GoogleSignInAccount account = completedTask.getResult(ApiException.class);

                if (account != null) {
                    String email = account.getEmail();
                    String name = account.getDisplayName();
                    _delegate.onSuccess(account.getIdToken() != null ? account.getIdToken() : "", email, name);
                } else {
                    _delegate.onFail(-2, "Không thể login với Google, vui lòng thử lại sau.");
                }
            } catch (ApiException e) {
                // The ApiException status code indicates the detailed failure reason.
                // Please refer to the GoogleSignInStatusCodes class reference for more information.
                Log.w("GoogleSignIn", "signInResult:failed code=" + e.getStatusCode());
                _delegate.onFail(e.getStatusCode(), e.getMessage());
            } catch (Exception e) {
                _delegate.onFail(-3, e.getMessage());
            }
            // Reached after success and after either failure branch, so the transparent sign-in
            // screen closes and the caller's activity returns.
            closeActivity();
        }

        private void handleSignInAccount(GoogleSignInAccount account) {
            try {
                if (account != null) {
                    String email = account.getEmail();
                    String name = account.getDisplayName();
                    _delegate.onSuccess(account.getIdToken() != null ? account.getIdToken() : "", email, name);
                } else {
                    _delegate.onFail(-2, "Không thể login với Google, vui lòng thử lại sau.");
                }
            } catch (Exception e) {
                _delegate.onFail(-3, e.getMessage());
            }
            closeActivity();
        }

        private void closeActivity() {
            this.finish();
        }

        /**
         * Returns the Base64 SHA digest of the last signature in the package's signature list. It
         * returns null if the package lookup or digest throws, since every exception is only
         * logged.
         */
        public static String printKeyHash(Activity context) {
            PackageInfo packageInfo;
            String key = null;
            try {
                //getting application package name, as defined in manifest
                String packageName = context.getApplicationContext().getPackageName();

                //Retriving package info
                packageInfo = context.getPackageManager().getPackageInfo(packageName,
                        PackageManager.GET_SIGNATURES);

                Log.e("Package Name=", context.getApplicationContext().getPackageName());

                // Each signature overwrites key, so with several signing certificates only the
                // last one's hash is returned, though all are logged.
                for (Signature signature : packageInfo.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    byte[] digest = md.digest();
                    // Base64.DEFAULT appends a trailing newline to the returned key.
                    key = new String(Base64.encode(digest, Base64.DEFAULT));

                    Log.e("KeyHash=", key);
                    Log.e("KeyHash SHA1 =", byteArrayToHexString(digest));
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Name not found", e.toString());
            } catch (NoSuchAlgorithmException e) {
                Log.e("No such an algorithm", e.toString());
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }

            return key;
        }

        /**
         * Adding 0x100 before formatting forces a three-digit hex string whose first digit is
         * dropped, giving exactly two digits per byte. For example, byte 10 becomes 266 = 0x10a,
         * giving "0a". Byte -1 masks to 255, becomes 511 = 0x1ff, giving "ff". An empty array
         * returns "".
         */
        public static String byteArrayToHexString(byte[] bytes) {

            String result = "";

            for (int i = 0; i < bytes.length; i++) {
                int code = (bytes[i] & 0xff) + 0x100;
                result += Integer.toString(code, 16).substring(1);
            }

            return result;
        }
    }

    /**
     * Shared by the outer class and SignInActivity; this default only logs the email on success
     * and ignores failures until signIn replaces it.
     */
    static iLoginResult _delegate = new iLoginResult() {
        @Override
        public void onSuccess(String idToken, String email, String displayName) {
            Log.d("SUCCESS", email);
        }

        @Override
        public void onFail(int errorCode, String message) {

        }
    };

    public interface iLoginResult {
        void onSuccess(String idToken, String email, String displayName);

        void onFail(int errorCode, String message);
    }

    /**
     * The delegate must be replaced before the activity starts, because SignInActivity reads
     * _delegate when its result arrives.
     */
    public void signIn(iLoginResult resultCallback) {
        _delegate = resultCallback;

        GoogleSignIn.getLastSignedInAccount(mActivity);

        Intent intent = new Intent(mActivity, SignInActivity.class);
        mActivity.startActivity(intent);
    }
}
