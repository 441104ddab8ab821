/*
 * Builds install and open game-log records from device details and from global values in
 * GameConstant and GosuSDK, and sends each record through NetworkManager with callbacks that
 * ignore the reply. One lazily created instance holds the Activity that every device ID, ad ID and
 * package lookup uses, so mActivity must be set before either log is built. It is set by init or
 * directly by GTrackingManager. init sends the install log only when GameUtils.getFlagInstalled
 * returns false. openGameLog can be called with or without server and role IDs.
 */
package com.game.gstracking;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.Log;

import com.game.gapi.NetworkManager;
import com.game.gapi.entity.GameLogEntity;
import com.game.gapi.interfaces.iRequestCallbackListener;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GameUtils;
import com.game.gsdk.utils.GosuSDK;

class GTrackingId {
    /**
     * volatile, so that the double-checked locking in getInstance hands other threads a fully
     * built object.
     */
    private static volatile GTrackingId instance;
    String appName = "";
    String appToken = "";
    /**
     * Package-private so GTrackingManager can set it directly and then call installGameLog without
     * going through init.
     */
    Activity mActivity;

    public static GTrackingId getInstance(){
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if(instance == null){
            synchronized (GTrackingId.class){
                if(instance == null)
                    instance =  new GTrackingId();
            }
        }
        return instance;
    }

    public void init(Activity activity){
        mActivity = activity;
        try{
            // If reading the flag throws, the catch below means no install log is sent.
            boolean isInstalled = GameUtils.getFlagInstalled(activity);
            if(!isInstalled){
                GTrackingId.getInstance().installGameLog();
            }
        }catch (Exception exception){}
    }

    /**
     * Needs mActivity, from init or handed on by GTrackingManager.init. If it is still null, the
     * first access throws, the outer catch swallows it, and the whole log is dropped without any
     * message.
     */
    public void installGameLog(){
        try{
            GameLogEntity gameLogEntity = new GameLogEntity();
            gameLogEntity.clientID = GameConstant.client_id;
            gameLogEntity.sdkVersion = "";
            gameLogEntity.deviceID = GameUtils.getDeviceId(mActivity);
            gameLogEntity.gameID = GameConstant.game_id;
            gameLogEntity.gameVersion = "";
            // This lookup has its own catch, so a failure keeps the gameVersion set above and the
            // log is still sent.
            try{
                PackageInfo pInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
                // For example, versionCode 12 and versionName "1.2.0" give "12(1.2.0)".
                gameLogEntity.gameVersion = String.format("%s(%s)", pInfo.versionCode, pInfo.versionName);
            }catch (Exception exception){}
            // Country comes from the device locale, e.g. "US", which setLanguage leaves in the
            // system configuration.
            String nationID = Resources.getSystem().getConfiguration().locale.getCountry();
            // Brand and model both come from getDeviceName, so the two fields carry the same
            // value.
            gameLogEntity.deviceBrand = GameUtils.getDeviceName();
            gameLogEntity.deviceModel = GameUtils.getDeviceName();
            gameLogEntity.macAddress = GameUtils.getMacAddr();
            gameLogEntity.nationalID = nationID;
            gameLogEntity.ip = GameUtils.getLocalIpAddress();
            gameLogEntity.adsid = GameUtils.getADSID(mActivity);

            // The callbacks are empty, so the outcome of the request is neither reported nor
            // retried.
            NetworkManager.getInstance().installGameLog(gameLogEntity, new iRequestCallbackListener() {
                @Override
                public void onResponseSuccess(Object response) {}

                @Override
                public void onResponseFailed(Object response) {}
            });
        }catch (Exception exception){}

    }

    public void openGameLog(String extraInfo){
        // Server and role IDs are sent as empty strings.
        this.openGameLog("", "", extraInfo);
    }

    public void openGameLog(String serverID, String roleID, String extraInfo){
        try{
            GameLogEntity gameLogEntity = new GameLogEntity();
            // Unlike the install log, this one carries account fields, username and customerId,
            // read from GameConstant at call time.
            gameLogEntity.username = GameConstant.username;
            gameLogEntity.clientID = GameConstant.client_id;
            gameLogEntity.customerId = GameConstant.response_userid;
            gameLogEntity.sdkVersion = "";
            gameLogEntity.deviceID = GameUtils.getDeviceId(mActivity);
            gameLogEntity.gameID = GameConstant.game_id;
            gameLogEntity.gameVersion = "";
            gameLogEntity.fcmToken = "";
            gameLogEntity.platformVersion = "";
            gameLogEntity.deviceBrand = GameUtils.getDeviceName();
            gameLogEntity.deviceModel = GameUtils.getDeviceName();
            gameLogEntity.macAddress = GameUtils.getMacAddr();
            gameLogEntity.serverId = serverID;
            gameLogEntity.roleId = roleID;
            // Unlike installGameLog, the country here is GosuSDK.NationalID, which init read from
            // the device locale.
            gameLogEntity.nationalID = GosuSDK.NationalID;
            // When called from GTrackingManager.doneNRU, this holds the role name.
            gameLogEntity.extraInfo = extraInfo;
            gameLogEntity.adsid = GameUtils.getADSID(mActivity);

            NetworkManager.getInstance().openGameLog(gameLogEntity, new iRequestCallbackListener() {
                @Override
                public void onResponseSuccess(Object response) {}

                @Override
                public void onResponseFailed(Object response) {}
            });
        }catch (Exception e){
            // Unlike installGameLog, a failure here is written to logcat under the tag GAMELOG.
            // String.valueOf turns a null message into "null".
            Log.d("GAMELOG", String.valueOf(e.getMessage()));
        }
    }
}
