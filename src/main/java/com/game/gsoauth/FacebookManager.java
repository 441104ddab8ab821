/*
 * Runs Facebook login through a helper Activity and reports the outcome to a static iLoginResult
 * delegate that the singleton manager and the activity share. signIn stores the caller's callback
 * and starts SignInActivity. That activity first tries to reuse an existing login and otherwise
 * falls back to an interactive login, then fetches profile fields with a Graph request and hands
 * the token and profile to the delegate. requestMeByApi fetches the same fields over HTTPS on a
 * worker thread, with no activity involved.
 */
package com.game.gsoauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookManager {
    Activity mActivity;
    /**
     * Static so SignInActivity, which is started by Intent and holds no manager reference, can
     * reach it. The default does nothing. Because signIn keeps the old value when given null, an
     * earlier callback can receive a later result.
     */
    static iLoginResult _delegate = new iLoginResult() {
        @Override
        public void onSuccess(String accessToken, JSONObject data) {

        }

        @Override
        public void onCancelled() {

        }

        @Override
        public void onFail(int code, String message) {

        }
    };
    private static volatile FacebookManager instance;

    /**
     * The first Activity passed is kept for the life of the process; the activity given on later
     * calls is ignored.
     */
    public static FacebookManager getInstance(Activity activity) {
        if (instance == null) {
            synchronized (FacebookManager.class) {
                if (instance == null) {
                    instance = new FacebookManager(activity);
                }
            }
        }
        return instance;
    }


    public FacebookManager(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * A null or empty key leaves the SDK's current application ID unchanged. Errors are swallowed,
     * and the method returns this for chaining.
     */
    public FacebookManager setApplicationId(String ukey) {
        try {
            if (ukey == null || ukey.isEmpty()) {
                throw new Exception("use default");
            }
            FacebookSdk.setApplicationId(ukey);
        } catch (Exception ignored) {
        }
        return this;
    }

    public void signIn(iLoginResult resultCallback) {
        if (resultCallback != null) {
            _delegate = resultCallback;
        }
        Intent intent = new Intent(this.mActivity, SignInActivity.class);
        this.mActivity.startActivity(intent);
    }

    /**
     * Blocks the calling thread until the fetch ends or 60 seconds pass, then interrupts it.
     * Success is posted to the main looper, so when called from the main thread it runs only after
     * this method returns. onFail runs directly on the worker thread: a non-200 status gives (-2,
     * "Error 2") and a body with no parseable line gives (-2, "Error 3").
     */
    public void requestMeByApi(String accessToken, iLoginResult resutCallback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JSONObject responseJson = null;
                HttpsURLConnection urlConnection = null;
                try {
                    URL url = new URL(String.format("https://graph.Facebook.com/v20.0/me?access_token=%s&fields=id,name,email,token_for_business,ids_for_business", accessToken));
                    urlConnection = (HttpsURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");

                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode != HttpsURLConnection.HTTP_OK) {
                        throw new Exception("Error 2");
                    }

                    InputStream in = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line = null;
                    // The last line that parses as JSON is kept as the response
                    while ((line = reader.readLine()) != null) {
                        try {
                            responseJson = new JSONObject(line);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (responseJson == null) {
                        throw new Exception("Error 3");
                    }
                    JSONObject finalResponseJson = responseJson;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            resutCallback.onSuccess(accessToken, finalResponseJson);
                        }
                    });

                } catch (Exception e) {
                    resutCallback.onFail(-2, e.getMessage());
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
            }
        };
        // A fresh one-thread pool is made on each call and shut down right after the submit, so no
        // threads outlive the call.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.submit(runnable);
        executor.shutdown();
        try {
            if (!executor.awaitTermination(60, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
        }
    }


    public interface iLoginResult {
        void onSuccess(String accessToken, JSONObject data);

        void onCancelled();

        void onFail(int code, String message);
    }

    /**
     * Must be declared in the app manifest to be started by signIn. Every outcome ends in
     * finish(), so the user returns to the calling screen.
     */
    public static class SignInActivity extends AppCompatActivity {
        CallbackManager callbackManager;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Log.d("SDK:Facebook:login", "OK");
            // An existing login skips the login screen and goes straight to the profile fetch.
            // Both failure paths start an interactive login.
            LoginManager.getInstance().retrieveLoginStatus(SignInActivity.this, new LoginStatusCallback() {
                @Override
                public void onCompleted(@NonNull AccessToken accessToken) {
                    Log.d("SDK:Facebook:login", "onCompleted");
                    getFacebookProfile(accessToken);
                }

                @Override
                public void onFailure() {
                    requestFacebookLogin();
                }

                @Override
                public void onError(@NonNull Exception exception) {
                    requestFacebookLogin();
                }
            });
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            // Forwards the result to the callbackManager that requestFacebookLogin registered,
            // which then calls the FacebookCallback. A recreated activity has none until its
            // login status check falls back to requestFacebookLogin, which asks again.
            if (this.callbackManager != null) {
                this.callbackManager.onActivityResult(requestCode, resultCode, data);
            }
            super.onActivityResult(requestCode, resultCode, data);
            Log.d("SDK:Facebook:login", "onActivityResult");
        }

        /**
         * The activity finishes right after the request starts, without waiting for it. The
         * callback therefore runs after the activity is gone and uses only the captured token.
         */
        private void getFacebookProfile(AccessToken accessToken) {
            GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                @Override
                public void onCompleted(JSONObject object, GraphResponse response) {
                    _delegate.onSuccess(accessToken.getToken(), object);
                }
            });

            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,email,token_for_business,ids_for_business");
            request.setParameters(parameters);
            request.executeAsync();
            closeActivity();
        }

        private void requestFacebookLogin() {
            // Logs out any current token so the login runs fresh instead of reusing the old
            // session.
            if (AccessToken.getCurrentAccessToken() != null) {
                LoginManager.getInstance().logOut();
            }
            // The callback manager has to be created and registered before
            // logInWithReadPermissions, so the result forwarded by onActivityResult reaches this
            // FacebookCallback.
            this.callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    getFacebookProfile(loginResult.getAccessToken());
                    closeActivity();
                }

                @Override
                public void onCancel() {
                    _delegate.onCancelled();
                    closeActivity();
                }

                @Override
                public void onError(FacebookException error) {
                    _delegate.onFail(-2, error.getMessage());
                    closeActivity();
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(this, this.callbackManager, Collections.singletonList("public_profile, email"));
        }

        /**
         * Called on every login outcome; the profile path also calls it, so a successful login
         * calls it twice.
         */
        private void closeActivity() {
            finish();
        }
    }
}
