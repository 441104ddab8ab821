/*
 * Wraps Firebase Analytics and Firebase Cloud Messaging behind one lazily created shared instance.
 * init stores the activity, gets the analytics object and registers the notification-permission
 * request. Every later tracking call uses the analytics object, so calls made before init fail and
 * are swallowed or logged. firebasePushNotificationMessage hands incoming notification bodies to
 * firebaseListener. By default that listener shows them in an alert dialog, and the caller can
 * replace it. The FCM token and topic methods run asynchronously and report back through their own
 * callback interfaces.
 */
package com.game.gstracking;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;

import org.json.JSONObject;

public class GFirebaseManager {

    /**
     * Used as the dialog context, the permission-check context and the marker that init has run.
     */
    Activity mActivity;
    private FirebaseAnalytics mFirebaseAnalytics;

    private static volatile GFirebaseManager instance;

    public static GFirebaseManager getInstance() {
        if (instance == null) {
            synchronized (GFirebaseManager.class) {
                if (instance == null) {
                    instance = new GFirebaseManager();
                }
            }
        }
        return instance;
    }

    /**
     * The analytics object must be set before cloudMessageInit and before any logEvent or tracking
     * call.
     */
    public void init(Activity activity) {
        mActivity = activity;
        /// INIT ANALYTIC OBJECT
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        cloudMessageInit();
    }

    /**
     * The default handler skips null bodies. It builds the dialog inside runOnUiThread because
     * messages can arrive off the main thread.
     */
    gFirebaseListener firebaseListener = new gFirebaseListener() {
        @Override
        public void onReceiveNotification(String message) {
            Log.d("Firebase Notification", message);
            if (message != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                            builder.setMessage(message);
                            builder.setTitle("Thông báo!");
                            builder.setNegativeButton("Đóng", (d, w) -> {
                                d.cancel();
                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } catch (Exception ee) {
                            if (ee.getMessage() != null)
                                Log.d("ERROR", ee.getMessage());
                        }
                    }
                });
            }
        }
    };

    public void listener(gFirebaseListener listener) {
        firebaseListener = listener;
    }

    //TRACK JSON
    public void logEvent(String name, String jsonString) {
        // All values are stored as strings in the Bundle. An empty object is not rejected here, so
        // "{}" logs the event with no parameters, and a malformed string does the same.
        try {
            if(mActivity == null)
            {
                throw new Exception("Vui lòng khởi tạo Firebase Activity");
            }

            Bundle bundle = new Bundle();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);

                // Lặp qua tất cả các khóa trong đối tượng JSON
                Iterator<?> keys = jsonObject.keys();
                while( keys.hasNext() ) {
                    String key = (String)keys.next();

                    // Lấy giá trị của khóa hiện tại
                    String value = jsonObject.getString(key);

                    bundle.putString(key, value);
                }
            } catch (Exception e) {
            }
            mFirebaseAnalytics.logEvent(name, bundle);
        } catch (Exception e) {
            Log.d("FirebaseManager", e.getMessage());
        }
    }

    /**
     * Same as the string version but starts from a parsed object. A null data is caught inside and
     * logs an empty bundle.
     */
    public void logEvent(String name, JSONObject data) {
        try {
            if(mActivity == null)
            {
                throw new Exception("Vui lòng khởi tạo Firebase Activity");
            }

            Bundle bundle = new Bundle();
            try {
                Iterator<?> keys = data.keys();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    bundle.putString(key, data.getString(key));
                }
            } catch (Exception ignored) {
            }
            mFirebaseAnalytics.logEvent(name, bundle);
        } catch (Exception e) {
            Log.d("FirebaseManager", e.getMessage());
        }

    }

    //TRACK FIREBASE
    public void trackingLogin(String customerId, String customerName, String accessToken) {
        try {
            // The user ID is set before the login event so that event is attributed to this
            // customer. The access token is sent under the "email" key.
            mFirebaseAnalytics.setUserId(customerId);
            Bundle bundle = new Bundle();
            bundle.putString("customerId", customerId);
            bundle.putString("username", customerName);
            bundle.putString("email", accessToken);
            mFirebaseAnalytics.logEvent("login", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Price stays a string in the bundle; Firebase receives it unparsed.
     */
    public void trackingCheckout(String productId, String productName, String productPrice, String currency, String customerId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", productId);
            bundle.putString("item_name", productName);
            bundle.putString("price", productPrice);
            bundle.putString("currency", currency);
            bundle.putString("customerId", customerId);
            mFirebaseAnalytics.logEvent("checkout", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Same parameters as trackingCheckout, logged under the event name "charged".
     */
    public void trackingPurchase(String productId, String productName, String productPrice, String currency, String customerId) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("item_id", productId);
            bundle.putString("item_name", productName);
            bundle.putString("price", productPrice);
            bundle.putString("currency", currency);
            bundle.putString("customerId", customerId);
            mFirebaseAnalytics.logEvent("charged", bundle);
        } catch (Exception e) {
        }
    }

    public interface gFirebaseListener {
        void onReceiveNotification(String message);
    }

    /**
     * Created in cloudMessageInit and must exist before askNotificationPermission launches it.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;

    private void askNotificationPermission() {
        // The POST_NOTIFICATIONS runtime permission exists only from API 33, so older devices skip
        // the request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.POST_NOTIFICATIONS)) {
                // TODO: display an educational UI explaining to the user the features that will be enabled
                //       by them granting the POST_NOTIFICATION permission. This UI should provide the user
                //       "OK" and "No thanks" buttons. If the user selects "OK," directly request the permission.
                //       If the user selects "No thanks," allow the user to continue without notifications.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    /**
     * The cast throws ClassCastException for a plain Activity, which the catch swallows so no
     * permission is requested. AndroidX also throws if registerForActivityResult is called after
     * the activity has started; that case is swallowed too.
     */
    private void cloudMessageInit() {
        try {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mActivity;
            if (appCompatActivity == null) {
                throw new Exception("NULL");
            }

            requestPermissionLauncher = appCompatActivity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    // FCM SDK (and your app) can post notifications.
                } else {
                    // TODO: Inform user that that your app will not show notifications.
                }
            });
            askNotificationPermission();
        } catch (Exception ignored) {
        }
    }

    /**
     * Messages whose data carries the Airbridge uninstall-tracking key are ignored. Others reach
     * the listener only when they have a notification payload, and data-only messages are dropped.
     */
    public void firebasePushNotificationMessage(RemoteMessage remoteMessage) {
        try {
            if (remoteMessage.getData().containsKey("airbridge-uninstall-tracking")) {
                //Skip Airbridge Key
            } else {
                // Check if message contains a notification payload.
                if (remoteMessage.getNotification() != null) {
                    firebaseListener.onReceiveNotification(remoteMessage.getNotification().getBody());
                }
            }
        } catch (Exception ex) {
            Log.d("FirebasePushError", ex.getMessage() != null ? ex.getMessage() : "");
        }
    }

    public interface iFcmTokenResult {
        void onSuccess(String token);
    }

    /**
     * The callback runs only on success. On failure the error is logged and result is never
     * called.
     */
    public void getFcmToken(iFcmTokenResult result) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w("FirebaseManager", "Fetching FCM registration token failed", task.getException());
                    return;
                }

                // Get new FCM registration token
                String token = task.getResult();

                Log.d("FirebaseManager", "FCM Registration token: " + token);

                result.onSuccess(token);
            }
        });
    }

    public interface OnFirebaseTopicListener {
        void onSuccessful(String message);

        void onFailed(String error);
    }

    /**
     * Static, so it works without init. The listener gets a fixed success string or the exception
     * message.
     */
    public static void firebaseSubscribeToTopic(String topic, OnFirebaseTopicListener listener) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        listener.onSuccessful("Subscribe Topic Success");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Mirror of firebaseSubscribeToTopic with its own fixed success string.
     */
    public static void firebaseUnSubscribeToTopic(String topic, OnFirebaseTopicListener listener) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        listener.onSuccessful("UnSubscribe Topic Success");
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailed(e.getMessage());
                    }
                });
    }
}
