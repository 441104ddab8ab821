/*
 * Keeps one process-wide instance that binds the SDK to a host Activity and routes sign-in,
 * logout, in-app purchase, account deletion and language setup through it. initSdk or onlyInitSdk
 * must run first: they store the activity that every other method dereferences, fill shared
 * GameConstant fields and start the remote init. A successful init applies the stored language,
 * loads Pay and can show sign-in. The one DialogMain made by showSignIn is reused by logout and
 * onActivityResult, and the replaceable OAuth listener receives login, logout, error and
 * delete-account outcomes.
 */
package com.game.gsdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import com.game.gapi.NetworkManager;
import com.game.gapi.entity.AccountRequestEntity;
import com.game.gapi.interfaces.iPaymentListener;
import com.game.gapi.interfaces.iRequestCallbackListener;
import com.game.gapi.payment.PaymentManager;
import com.game.gsdk.inteface.IGameOauthListener;
import com.game.gsdk.inteface.IGamePaymentListener;
import com.game.gsdk.object.GameItemIAPObject;
import com.game.gsdk.screen.oauth.DialogMain;
import com.game.gsdk.screen.oauth.DialogUtils;
import com.game.gsdk.screen.payment.Pay;
import com.game.gsdk.screen.payment.PaymentScreen;
import com.game.gstracking.GTrackingManager;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import org.json.JSONObject;

public class GosuSDK {

    public Activity activity;
    private static volatile GosuSDK instance;
    /**
     * Empty until initSdkAndShowSign fills it with the device country code; showIAP sends it as
     * the payment's nationalId.
     */
    public static String NationalID = "";
    public static String ADSID = "";
    public static String TokenFirebase = "";
    public static boolean LOG_TAG = true;
    /**
     * Created lazily on the UI thread by showSignIn and then reused. While it is null, logout
     * shows nothing and activity results are dropped.
     */
    private DialogMain mDialogMain = null;

    /**
     * Double-checked locking: the second null test inside the lock stops two racing threads from
     * each creating an instance, and the volatile field makes the finished object visible to other
     * threads.
     */
    public static GosuSDK getInstance() {
        if (instance == null) {
            synchronized (GosuSDK.class) {
                if (instance == null) {
                    instance = new GosuSDK();
                }
            }
        }
        return instance;
    }


    /**
     * Default listener only writes to the log. It receives init failure, logout and delete-account
     * results until setOauthListener replaces it.
     */
    IGameOauthListener _oauthListener = new IGameOauthListener() {
        @Override
        public void onLoginSuccess(String accountId, String userName, String accessToken) {
            Log.d("OAuth:onLoginSuccess", "OK");
        }

        @Override
        public void onLogout() {
            Log.d("OAuth:onLogout", "OK");
        }

        @Override
        public void onError() {
            Log.d("OAuth:onLogout", "OK");
        }

        @Override
        public void onDeleteAccount(String result){
            Log.d("OAuth:onDeleteAccount", "status");
        }
    };

    /**
     * Passing null here makes later onError, onLogout and onDeleteAccount calls throw
     * NullPointerException.
     */
    public void setOauthListener(IGameOauthListener oAuthListener){
        this._oauthListener = oAuthListener;
    }

    /**
     * Same setup as onlyInitSdk, except the sign-in dialog opens once the remote init succeeds.
     */
    public void initSdk(Activity activity) {
        initSdkAndShowSign(activity, true);
    }

    public void onlyInitSdk(Activity activity) {
        initSdkAndShowSign(activity, false);
    }

    private void initSdkAndShowSign(Activity activity, Boolean isShowSignIn) {
        // Must be assigned before setDefaultLanguage, because setLanguage reads
        // activity.getResources().
        this.activity = activity;
        // default lang;
        GosuSDK.getInstance().setDefaultLanguage();

        // client_id has to be set here because callInitSdk below receives it.
        GameConstant.client_id = DataManager.getDataConfig(this.activity).getClient_id();
        GameConstant.af_dev_key = GosuSDK.afDevKey();

        // SDK signature
        GameConstant.sdk_signature = GameUtils.getHashKey(this.activity);

        // National: the device's country, which setLanguage leaves in the system configuration
        NationalID = Resources.getSystem().getConfiguration().locale.getCountry();

        // Firebase
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        // Tracking
        GTrackingManager.getInstance().init(this.activity);

        // Only the success path loads Pay and shows sign-in. A failed init reaches the OAuth
        // listener's onError.
        DialogUtils.callInitSdk(this.activity, GameConstant.client_id, new DialogUtils.OnCallbackInitListener() {
            @Override
            public void onCallbackSuccessful() {
                // Only the log call is posted to the UI thread. The language, Pay and sign-in
                // steps run on the callback's own thread, and showSignIn posts its UI work itself.
                GosuSDK.this.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.callInitLog(GosuSDK.this.activity);
                    }
                });

                // Set language
                if (GameConstant.sdk_language != null && GameConstant.sdk_language.length() > 0) {
                    GosuSDK.getInstance().setLanguage(GameConstant.sdk_language);
                }

                // init
                Pay.getInstance(GosuSDK.this.activity);

                if(isShowSignIn){
                    showSignIn();
                }

            }
            @Override
            public void onCallbackError(int code, String status) {
                _oauthListener.onError();
            }
        });
    }

    /**
     * DialogMain receives the listener only when it is built, so calling setOauthListener after
     * the first showSignIn does not reach the existing dialog.
     */
    public void showSignIn() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialogMain == null) {
                    mDialogMain = new DialogMain(activity,_oauthListener);
                }
                mDialogMain.showDialog();
            }
        });
    }
    /**
     * Success notifies the SDK listener, then the GameCommont listener if one is set, then reopens
     * the sign-in dialog. No callback exists for a failed logout.
     */
    public void logout() {
        DialogUtils.callLogout(activity, new DialogUtils.OnCallbackListener() {
            @Override
            public void onCallbackSuccessful() {
                _oauthListener.onLogout();
                if (GameCommont.iGosuOauthListener != null) {
                    GameCommont.iGosuOauthListener.onLogout();
                }
                if (mDialogMain != null) {
                    mDialogMain.showDialog();
                }
            }
        });
    }

    /**
     * Switches the activity to landscape before the request is built. Any exception thrown while
     * building or starting the request, such as a null item, is reported as onPaymentError with
     * the exception message.
     */
    public void showIAP(GameItemIAPObject gameItemIAPObject, IGamePaymentListener callback) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        try {
            PaymentManager paymentManager = PaymentManager.create();
            paymentManager.clientID = GameConstant.client_id;
            paymentManager.partnerID = GameConstant.partner_id;
            paymentManager.deviceID = GameUtils.getDeviceId(activity);
            paymentManager.userName = GameConstant.username;
            paymentManager.customerId = GameConstant.response_userid;
            paymentManager.nationalId = NationalID;
            paymentManager.roleId = gameItemIAPObject.getmRoleId();
            paymentManager.gameId = GameConstant.game_id;
            paymentManager.serverId = gameItemIAPObject.getmServerId();
            paymentManager.currencyUnit = GameConstant.currencyUnit;
            paymentManager.channelID = GameConstant.channel;
            paymentManager.productID = gameItemIAPObject.getmProductID();
            paymentManager.productName = gameItemIAPObject.getmProductName();
            paymentManager.amount = gameItemIAPObject.getmAmount();
            paymentManager.packageName = activity.getApplicationContext().getPackageName();
            paymentManager.platform = GameConstant.platform;
            paymentManager.extraInfo = gameItemIAPObject.getmExtraInfo();
            paymentManager.accessToken = GameUtils.getAccessToken(activity);

            paymentManager.orderID = gameItemIAPObject.getmOrderId();
            paymentManager.secrectKey = GameConstant.secretkey;
            paymentManager.serviceEmail = GameConstant.ggservice_email;

            // Show iap process
            paymentManager.showIAP(this.activity, new iPaymentListener() {
                @Override
                public void onAppFailed(Integer code, String transactionID, String message) {
                    callback.onPaymentError(message);
                }

                @Override
                public void onServerInitFailed(Integer code, String transactionID, String message) {
                    callback.onPaymentError(message);
                }

                // Dismisses any previous payment screen, then on the UI thread builds a new one
                // linked both ways with paymentManager so that the verify callbacks can close it.
                // It then sends an iapUIShow event. Both steps swallow their exceptions, so a
                // failed log does not stop the payment.
                @Override
                public void onShowPay() {
                    Log.d("SDK:ShowIAP", "onShowPay");

                    // This dismissal runs on the listener's thread, not through runOnUiThread.
                    try {
                        if (paymentManager.paymentScreen != null) {
                            paymentManager.paymentScreen.dismiss();
                            paymentManager.paymentScreen= null;
                        }
                    } catch (Exception e) {
                    }

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                PaymentScreen screen = new PaymentScreen(activity);
                                screen.paymentManager = paymentManager;
                                paymentManager.paymentScreen = screen;
                                screen.show();
                            } catch (Exception e) {
                                Log.d("SDK:ShowIAP", e.toString());
                            }
                            try {
                                JSONObject object = new JSONObject();
                                object.put("transactionID", paymentManager.getTransactionId());
                                object.put("username", GameConstant.username);
                                object.put("orderID", paymentManager.orderID);
                                object.put("productID", paymentManager.productID);
                                NetworkManager.getInstance().sdkLog(GameConstant.client_id, GameConstant.iapUIShow, object.toString(), GameConstant.username);
                            } catch (Exception e) {
                            }
                        }
                    });
                }

                // Clears the screen reference as well as dismissing, so a later onShowPay will not
                // dismiss a stale screen.
                @Override
                public void onServerVerifyFailed(Integer code, String transactionID, String message) {
                    try {
                        if (paymentManager.paymentScreen != null) {
                            paymentManager.paymentScreen.dismiss();
                            paymentManager.paymentScreen = null;
                        }
                    } catch (Exception e) {
                    }
                    callback.onPaymentError(message);
                }

                @Override
                public void onServerVerifySuccess(Integer code, String transactionID, boolean isConsume) {
                    try {
                        if (paymentManager.paymentScreen != null) {
                            paymentManager.paymentScreen.dismiss();
                            paymentManager.paymentScreen = null;
                        }
                    } catch (Exception e) {
                    }

                    callback.onPaymentSuccess(transactionID);
                }
            });

        } catch (Exception e) {
            callback.onPaymentError(e.getMessage());
        }
    }

    /**
     * The host activity must forward its results here so the sign-in dialog can finish a login
     * flow. Results that arrive before showSignIn has built the dialog are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDialogMain != null) {
            mDialogMain.checCallbackLoginResult(requestCode, resultCode, data);
        }
    }

    public String version() {
        return GameConstant.sdk_version;
    }

    /**
     * Lowercases the input and maps it onto the supported codes. "zh-TW" becomes "zh-tw" and then
     * "tw", while unknown codes such as "fr", and null, fall back to "vi".
     */
    private String formatLanguage(String deviceLang) {
        String language = "vi";
        String lang = "vi";
        if (deviceLang != null) {
            lang = deviceLang.toLowerCase();
        }
        switch (lang) {
            case "vi":
                language = "vi";
                break;
            case "th":
                language = "th";
                break;
            case "en":
                language = "en";
                break;
            case "km":
                language = "km";
                break;
            case "zh-tw":
            case "zh-rtw":
            case "zh-rcn":
            case "zh-hant":
                language = "tw";
                break;
            default:
                language = "vi";
                break;
        }
        return language;
    }

    public void setDefaultLanguage() {
        // With a device in English this yields "en", which formatLanguage keeps as "en".
        String sLanguage = Locale.getDefault().getLanguage();
        setLanguage(sLanguage);
    }

    /**
     * ukey must be non-null. An input of zero or one character falls back to the default locale's
     * language, then to "vi". Example: "zh-rTW" is formatted to "tw" and Locale("tw") becomes the
     * JVM default, but the exact, case-sensitive checks give the activity resources Locale.TAIWAN
     * instead. A lowercase "zh-rtw" keeps Locale("tw").
     */
    public void setLanguage(String ukey) {
        if (ukey.length() <= 1) {
            ukey = Locale.getDefault().getLanguage();
            if (ukey.length() <= 1) {
                ukey = "vi";
            }
        }
        String temp = formatLanguage(ukey);
        Locale locale = new Locale(temp);
        // Changing the JVM default means later setDefaultLanguage calls read the SDK's own code,
        // not the device's original language.
        Locale.setDefault(locale);
        if (ukey.equals("zh-rTW")) {
            locale = Locale.TAIWAN;
        } else if (ukey.equals("zh-rCN")) {
            locale = Locale.CHINA;
        }
        GameConstant.sdk_language = temp;
        Resources res = activity.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        res.updateConfiguration(conf, activity.getResources().getDisplayMetrics());
    }

    // Get AF Dev Key

    public static String afDevKey() {
        return "YOUR_APPSFLYER_DEV_KEY";
    }

    /**
     * Builds and shows the confirmation dialog on the UI thread. Confirm sends a delete request
     * carrying the stored username, client ID, secret and access token.
     */
    public void deleteAccount() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Alert");
                builder.setMessage("Your account will be permanently deleted after click confirm. are you sure?");
                builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AccountRequestEntity accountRequestEntity = new AccountRequestEntity();
                        accountRequestEntity.userName = GameConstant.username;
                        accountRequestEntity.clientID = GameConstant.client_id;
                        accountRequestEntity.secrectKey = GameConstant.secretkey;
                        accountRequestEntity.accessToken = GameUtils.getAccessToken(activity);

                        NetworkManager.getInstance().deleteAccount(accountRequestEntity, new iRequestCallbackListener() {
                            @Override
                            public void onResponseSuccess(Object jsonObject) {
                                Log.d("SDK:delete:failed", "ok");
                                _oauthListener.onDeleteAccount("success");
                                logout();
                                dialog.dismiss();
                            }

                            @Override
                            public void onResponseFailed(Object errMsg) {
                                Log.d("SDK:delete:failed", errMsg.toString());
                                _oauthListener.onDeleteAccount("failed");
                                dialog.dismiss();
                            }
                        });
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel reports the same "failed" result as a failed request, so the listener
                    // cannot tell the two apart.
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("SDK:delete:failed", "cancel");
                        _oauthListener.onDeleteAccount("failed");
                    }
                });
                builder.create().show();
            }
        });
    }
}
