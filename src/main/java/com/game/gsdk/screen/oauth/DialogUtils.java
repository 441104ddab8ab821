/*
 * Static helpers that send SdkInit, the SDK's start log and Logout, each building its request from
 * GameConstant and device data. SdkInit fills GameConstant with the game's settings, and Logout
 * clears the session that sign-in stored. Results go to small callback interfaces rather than to
 * iRequestCallbackListener.
 */
package com.game.gsdk.screen.oauth;

import static com.google.common.base.Strings.nullToEmpty;

import android.app.Activity;
import android.util.Log;

import com.game.gapi.NetworkManager;
import com.game.gsdk.network.RequestMethod;
import com.game.gsdk.network.RequestService;
import com.game.gsdk.network.ResponseStatus;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GameUtils;

import org.json.JSONObject;

import syroTor.MobileGateway;

/** The SDK start and log-out calls. */
public class DialogUtils {

    /**
     * Gets either success, or the gateway's code and message; code -1 comes from a network
     * failure.
     */
    public interface OnCallbackInitListener {
        void onCallbackSuccessful();

        void onCallbackError(int code, String status);
    }

    public interface OnCallbackListener {
        void onCallbackSuccessful();
    }

    /** SdkInit: on 200 the game's settings go to GameConstant. */
    public static void callInitSdk(Activity activity, String clientId, OnCallbackInitListener listener) {
        MobileGateway.SdkInit_Request request = MobileGateway.SdkInit_Request.newBuilder()
                .setClientID(nullToEmpty(clientId))
                .setDeviceID(GameUtils.getDeviceId(activity))
                .setPlatform(GameConstant.platform)
                .setSignature(nullToEmpty(GameConstant.sdk_signature))
                .build();
        // No loading dialog, but RequestService shows its error dialog on a network failure before
        // onResponseError.
        new RequestService(activity, request, RequestMethod.SdkInit, false, true) {
            @Override
            public void onSuccessResponse(Object object) {
                // Cast directly, since RequestService hands over the stub's typed SdkInit answer.
                MobileGateway.SdkInit_Response response = (MobileGateway.SdkInit_Response) object;
                // A non-200 answer passes on the gateway's own code and message and leaves
                // GameConstant untouched.
                if (response.getReturnCode() != ResponseStatus.STATUS_200) {
                    listener.onCallbackError(response.getReturnCode(), response.getMessage());
                    return;
                }
                GameConstant.game_id = response.getGameID();
                GameConstant.secretkey = response.getSecretKey();
                GameConstant.partner_id = response.getPartnerID();
                GameConstant.currencyUnit = response.getCurrencyUnit();
                GameConstant.channel = response.getChannel();
                GameConstant.ggservice_email = response.getServiceEmail();
                GameConstant.enviroment = response.getEnvironment();
                listener.onCallbackSuccessful();
            }

            @Override
            public void onResponseError() {
                listener.onCallbackError(-1, "network error");
            }
        };
    }

    /** The SDK's init log, through CatchLogSDK. */
    public static void callInitLog(Activity activity) {
        JSONObject data = new JSONObject();
        // Failures in put are ignored, so the log is sent with whatever fields were added.
        try {
            data.put("sdk_version", GameConstant.sdk_version);
            data.put("device_id", GameUtils.getDeviceId(activity));
            data.put("device_name", GameUtils.getDeviceName());
            data.put("language", GameConstant.sdk_language);
        } catch (Exception ignored) {
        }
        // sdkLog takes no listener, so the outcome of this log is never reported.
        NetworkManager.getInstance().sdkLog(GameConstant.client_id, GameConstant.sdkInit, data.toString(), GameConstant.username);
    }

    /** Logout with the session; on 200, or 204 when the gateway has no session left, the session is cleared. */
    public static void callLogout(Activity activity, OnCallbackListener listener) {
        MobileGateway.Logout_Request request = MobileGateway.Logout_Request.newBuilder()
                .setClientID(GameConstant.client_id)
                .setUserName(GameConstant.username)
                .setAccessToken(GameUtils.getAccessToken(activity))
                .build();
        // Shows both the loading dialog and the error dialog.
        new RequestService(activity, request, RequestMethod.Logout, true, true) {
            @Override
            public void onSuccessResponse(Object object) {
                MobileGateway.Empty_Response response = (MobileGateway.Empty_Response) object;
                // Any other code is only logged: the listener is not called, and the stored
                // session stays.
                if (response.getReturnCode() != ResponseStatus.STATUS_200 && response.getReturnCode() != ResponseStatus.STATUS_204) {
                    Log.d(GameConstant.SDK_TAG, "logout: " + response.getMessage());
                    return;
                }
                // Cleared before the listener runs, so the caller already sees an empty user name
                // and token.
                GameConstant.username = "";
                GameConstant.response_userid = "";
                GameUtils.saveAccessToken(activity, "");
                listener.onCallbackSuccessful();
            }

            // A network failure does nothing beyond RequestService's error dialog; the listener is
            // not called.
            @Override
            public void onResponseError() {
            }
        };
    }
}
