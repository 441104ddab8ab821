/*
 * Fans tracking calls out to three analytics wrappers (GAirbridgeManager, GAppsflyerManager and
 * GFirebaseManager) and to the custom game logs in GTrackingId. init must run first: it stores the
 * Activity, starts the three wrappers with their config and keys, hands the Activity to
 * GTrackingId, sends an install log and requests a Firebase push token for Airbridge. Many event
 * methods build a JSONObject of IDs from GameConstant and pass it to trackingEvent, which forwards
 * the same name and value to each wrapper in turn. level, vip and the one-argument purchase turn a
 * number or product ID into an event name.
 */
package com.game.gstracking;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.game.gsdk.utils.DataManager;
import com.game.gsdk.utils.GameConstant;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import org.json.JSONObject;

public class GTrackingManager {
    /**
     * volatile for the same double-checked locking reason as in GTrackingId.
     */
    private static volatile GTrackingManager instance;
    Activity mActivity;

    public static GTrackingManager getInstance() {
        if (instance == null) {
            synchronized (GTrackingManager.class) {
                if (instance == null)
                    instance = new GTrackingManager();
            }
        }
        return instance;
    }

    private Bundle getMeta(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        String packageName = activity.getPackageName();
        Bundle bundle = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            bundle = applicationInfo.metaData;
        } catch (Exception exception) {}
        return bundle;
    }

    public void init(Activity activity) {
        mActivity = activity;
        //Airbridge
        GAirbridgeManager.getInstance().init(mActivity, DataManager.getDataConfig(mActivity).getAirb_app_name(), DataManager.getDataConfig(mActivity).getAirb_app_token());
        //Appsflyer
        GAppsflyerManager.getInstance().init(mActivity, GameConstant.af_dev_key);
        //Firebase
        GFirebaseManager.getInstance().init(mActivity);
        //Custom install log
        GTrackingId.getInstance().mActivity = mActivity;
        // This calls installGameLog directly rather than GTrackingId.init, so the install log is
        // sent on every init without checking GameUtils.getFlagInstalled.
        GTrackingId.getInstance().installGameLog();
        //Push token for Airbridge
        fetchFcmPushTokenBefore();
    }

    public void fetchFcmPushTokenBefore(){
        // The token arrives asynchronously and only success is handled, so on failure nothing is
        // registered with Airbridge here.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String s) {
                GAirbridgeManager.getInstance().registerPushToken(s);
            }
        });
    }

    /**
     * Sends the event verify_Install with only client_id in its payload.
     */
    public void trackingShowSignInSDK() {
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("client_id", GameConstant.client_id);
            this.trackingEvent("verify_Install", dataJson);
        }catch (Exception exception){}
    }

    public void trackingSignIn(String customerID, String customerName, String accessToken) {
        // All three wrappers share one try in a fixed order, so if an earlier wrapper throws, the
        // later ones are skipped.
        try{
            //Login
            GAirbridgeManager.getInstance().trackingLogin(customerID, customerName, accessToken);
            GAppsflyerManager.getInstance().trackingLogin(customerID, customerName, accessToken);
            GFirebaseManager.getInstance().trackingLogin(customerID, customerName, accessToken);
        }catch (Exception exception){}
    }

    public void checkout(String orderID, String productID, String amount, String currency, String customerID) {
        // Same shared-try order as trackingSignIn: an exception in Airbridge skips AppsFlyer and
        // Firebase.
        try{
            GAirbridgeManager.getInstance().trackingCheckout(orderID, productID, amount, currency, customerID);
            GAppsflyerManager.getInstance().trackingCheckout(orderID, productID, amount, currency, customerID);
            GFirebaseManager.getInstance().trackingCheckout(orderID, productID, amount, currency, customerID);
        }catch (Exception exception){}
    }

    public void purchase(String orderID, String transactionID, String productID, String amount, String currency, String customerID) {
        try{
            GAirbridgeManager.getInstance().trackingPurchase(orderID, productID, amount, currency, customerID);
            GAppsflyerManager.getInstance().trackingPurchase(orderID, productID, amount, currency, customerID);
            GFirebaseManager.getInstance().trackingPurchase(orderID, productID, amount, currency, customerID);
        }catch (Exception exception){}
    }

    public void doneNRU(String serverID, String roleID, String roleName) {
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("customer_id", GameConstant.response_userid);
            dataJson.put("server_id", serverID);
            dataJson.put("role_id", roleID);
            dataJson.put("role_name", roleName);
            // If this event call throws, the catch also skips the open game log below.
            this.trackingEvent("done_nru", dataJson);
            // roleName is passed as extraInfo, so the game log records the role name in that
            // field.
            GTrackingId.getInstance().openGameLog(serverID, roleID, roleName);
        }catch (Exception exception){}
    }

    /**
     * Sends verify_login with customer_id and username read from GameConstant when called.
     */
    public void verifyLogin(){
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("customer_id", GameConstant.response_userid);
            dataJson.put("username", GameConstant.username);
            this.trackingEvent("verify_login", dataJson);
        }catch (Exception exception){}
    }

    /**
     * start_trial and tutorial_completion send the same three fields, customer_id, username and
     * game_id.
     */
    public void trackingStartTrial(){
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("customer_id", GameConstant.response_userid);
            dataJson.put("username", GameConstant.username);
            dataJson.put("game_id", GameConstant.game_id);
            this.trackingEvent("start_trial", dataJson);
        }catch (Exception exception){}
    }

    public void trackingTutorialCompleted(){
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("customer_id", GameConstant.response_userid);
            dataJson.put("username", GameConstant.username);
            dataJson.put("game_id", GameConstant.game_id);
            this.trackingEvent("tutorial_completion", dataJson);
        }catch (Exception exception){}
    }

    public void level(Integer level_id){
        // level 5 gives "level_5". A null Integer is formatted as "null", giving "level_null".
        String event = String.format("level_%d", level_id);
        this.trackingEvent(event);
    }

    public void vip(Integer vip_id){
        // vip 3 gives "vip_3".
        String event = String.format("vip_%d", vip_id);
        this.trackingEvent(event);
    }

    public void purchase(String productID){
        // This overload shares a name with the six-argument purchase but only logs an event:
        // product "gem_100" gives "app_gem_100" and is sent to no purchase tracker.
        String event = String.format("app_%s", productID);
        this.trackingEvent(event);
    }

    /**
     * Adds customer_id as the only payload field, so level, vip and product events all carry the
     * user ID.
     */
    public void trackingEvent(String eventName){
        try{
            JSONObject dataJson = new JSONObject();
            dataJson.put("customer_id", GameConstant.response_userid);
            this.trackingEvent(eventName, dataJson);
        }catch (Exception exception){}
    }

    /**
     * Neither trackingEvent overload has a try, so an exception from one wrapper skips the
     * wrappers after it and reaches the caller.
     */
    public void trackingEvent(String eventName, String value){
        //Airbridge
        GAirbridgeManager.getInstance().logEvent(eventName, value);
        //Appsflyer
        GAppsflyerManager.getInstance().logEvent(eventName, value);
        //Firebase
        GFirebaseManager.getInstance().logEvent(eventName, value);
    }

    /**
     * The callers in this class wrap calls to this overload in their own try blocks.
     */
    public void trackingEvent(String eventName, JSONObject value){
        //Airbridge
        GAirbridgeManager.getInstance().logEvent(eventName, value);
        //Appsflyer
        GAppsflyerManager.getInstance().logEvent(eventName, value);
        //Firebase
        GFirebaseManager.getInstance().logEvent(eventName, value);
    }

    public void getFcmToken(final GFirebaseManager.iFcmTokenResult result) {
        // Only delegates; the result arrives through the callback that GFirebaseManager invokes.
        GFirebaseManager.getInstance().getFcmToken(result);
    }

    public String getAdvertisingId() {
        String advertisingId = "";
        try {
            // Uses mActivity, so init must run first. The lookup throws on the main thread, and
            // any exception leaves the empty result set above.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(mActivity);
            advertisingId = info.getId();
        } catch (Exception exception) {}
        return advertisingId;
    }
}
