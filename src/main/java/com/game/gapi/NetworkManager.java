/*
 * Turns SDK entities into gateway protobuf requests and sends each through the shared helper send.
 * send wraps a RequestService, checks the answer's ReturnCode and reports to an
 * iRequestCallbackListener on the main thread. Every string field except the IAP order ID goes
 * through nullToEmpty, because generated protobuf setters reject null. The log calls run without a
 * loading dialog, while the account and payment calls show one. None of them asks RequestService
 * for its error dialog, so failures reach the listener only as text. The single instance has no
 * other fields, so one call never depends on another.
 */
package com.game.gapi;

import static com.google.common.base.Strings.nullToEmpty;

import com.game.gapi.entity.AccountRequestEntity;
import com.game.gapi.entity.GameLogEntity;
import com.game.gapi.entity.IAPDataEntity;
import com.game.gapi.entity.IAPFinalizeEntity;
import com.game.gapi.interfaces.iRequestCallbackListener;
import com.game.gsdk.R;
import com.game.gsdk.network.RequestMethod;
import com.game.gsdk.network.RequestService;
import com.game.gsdk.network.ResponseStatus;
import com.game.gsdk.utils.GosuSDK;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import syroTor.MobileGateway;

/**
 * The gateway calls that answer through iRequestCallbackListener: onResponseSuccess with the
 * response on ReturnCode 200, else onResponseFailed with the gateway's message. They run on the
 * activity that GosuSDK keeps.
 */
public class NetworkManager {
    /**
     * Volatile, so a thread that sees a non-null instance also sees it fully constructed under the
     * double-checked locking in getInstance.
     */
    private static volatile NetworkManager instance;

    public static NetworkManager getInstance() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from each making an instance.
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public void installGameLog(GameLogEntity log, iRequestCallbackListener listener) {
        // Sent without a loading dialog. A GameLogEntity with unset fields sends empty strings
        // instead of making the builder throw.
        send(MobileGateway.InstallGameLog_Request.newBuilder()
                .setClientID(nullToEmpty(log.clientID))
                .setSdkVersion(nullToEmpty(log.sdkVersion))
                .setDeviceID(nullToEmpty(log.deviceID))
                .setGameID(nullToEmpty(log.gameID))
                .setGameVersion(nullToEmpty(log.gameVersion))
                .setDeviceBrand(nullToEmpty(log.deviceBrand))
                .setDeviceModel(nullToEmpty(log.deviceModel))
                .setMacAddress(nullToEmpty(log.macAddress))
                .setNationalID(nullToEmpty(log.nationalID))
                .setIP(nullToEmpty(log.ip))
                .setADSID(nullToEmpty(log.adsid))
                .build(), RequestMethod.InstallGameLog, false, listener);
    }

    public void openGameLog(GameLogEntity log, iRequestCallbackListener listener) {
        // Like installGameLog, but it also sends the user, customer, role, server, push-token and
        // extra-info fields, which only this request reads.
        send(MobileGateway.OpenGameLog_Request.newBuilder()
                .setUserName(nullToEmpty(log.username))
                .setClientID(nullToEmpty(log.clientID))
                .setCustomerID(nullToEmpty(log.customerId))
                .setSdkVersion(nullToEmpty(log.sdkVersion))
                .setDeviceID(nullToEmpty(log.deviceID))
                .setGameID(nullToEmpty(log.gameID))
                .setGameVersion(nullToEmpty(log.gameVersion))
                .setFcmToken(nullToEmpty(log.fcmToken))
                .setPlatformVersion(nullToEmpty(log.platformVersion))
                .setDeviceBrand(nullToEmpty(log.deviceBrand))
                .setDeviceModel(nullToEmpty(log.deviceModel))
                .setMacAddress(nullToEmpty(log.macAddress))
                .setServerID(nullToEmpty(log.serverId))
                .setRoleID(nullToEmpty(log.roleId))
                .setNationalID(nullToEmpty(log.nationalID))
                .setExtraInfo(nullToEmpty(log.extraInfo))
                .setADSID(nullToEmpty(log.adsid))
                .build(), RequestMethod.OpenGameLog, false, listener);
    }

    /** CatchLogSDK: one SDK log line; nobody hears the answer. */
    public void sdkLog(String clientId, String type, String data, String userName) {
        // With a null listener, send's callbacks return at once, so both the answer and any
        // failure are dropped.
        send(MobileGateway.CatchLogSDK_Request.newBuilder()
                .setClientID(nullToEmpty(clientId))
                .setType(nullToEmpty(type))
                .setData(nullToEmpty(data))
                .setUserName(nullToEmpty(userName))
                .build(), RequestMethod.CatchLogSDK, false, null);
    }

    public void deleteAccount(AccountRequestEntity account, iRequestCallbackListener listener) {
        // Shows the loading dialog while the call runs. A null session field is sent as an empty
        // string.
        send(MobileGateway.DeleteAccount_Request.newBuilder()
                .setClientID(nullToEmpty(account.clientID))
                .setUserName(nullToEmpty(account.userName))
                .setAccessToken(nullToEmpty(account.accessToken))
                .build(), RequestMethod.DeleteAccount, true, listener);
    }

    /** IAPInit; the answer is an IAPInit_Response. */
    public void iapInit(IAPDataEntity data, String signature, iRequestCallbackListener listener) {
        // The order ID alone skips nullToEmpty, so it must be non-null or the generated setter
        // throws NullPointerException before anything is sent. On success the listener gets the
        // IAPInit_Response object itself.
        send(MobileGateway.IAPInit_Request.newBuilder()
                .setClientID(nullToEmpty(data.getClientID()))
                .setDeviceID(nullToEmpty(data.getDeviceID()))
                .setUserName(nullToEmpty(data.getUserName()))
                .setCustomerID(nullToEmpty(data.getCustomerId()))
                .setNationalID(nullToEmpty(data.getNationalId()))
                .setCharacterID(nullToEmpty(data.getRoleId()))
                .setGameID(nullToEmpty(data.getGameId()))
                .setServerID(nullToEmpty(data.getServerId()))
                .setCurrencyUnit(nullToEmpty(data.getCurrencyUnit()))
                .setChannelID(nullToEmpty(data.getChannelID()))
                .setProductID(nullToEmpty(data.getProductID()))
                .setProductName(nullToEmpty(data.getProductName()))
                .setAmount(nullToEmpty(data.getAmount()))
                .setPackageName(nullToEmpty(data.getPackageName()))
                .setPlatform(nullToEmpty(data.getPlatform()))
                .setExtraInfo(nullToEmpty(data.getExtraInfo()))
                .setSignature(nullToEmpty(signature))
                .setAccessToken(nullToEmpty(data.getAccessToken()))
                .setOrderID(data.getOrderID())
                .build(), RequestMethod.IAPInit, true, listener);
    }

    public void finalizeIAP(IAPFinalizeEntity data, String signature, iRequestCallbackListener listener) {
        // The result code comes as a string and goes through Integer.parseInt, so it must hold an
        // integer; PaymentManager passes "1". A null or non-numeric value throws
        // NumberFormatException on the caller's thread before the request is made.
        send(MobileGateway.FinalizeIAP_Request.newBuilder()
                .setUserName(nullToEmpty(data.getUserName()))
                .setClientID(nullToEmpty(data.getClientID()))
                .setOrderID(nullToEmpty(data.getOrderID()))
                .setTransactionID(nullToEmpty(data.getTransactionID()))
                .setOrderToken(nullToEmpty(data.getOrderToken()))
                .setServiceEmail(nullToEmpty(data.getServiceEmail()))
                .setExtraInfo(nullToEmpty(data.getExtraInfo()))
                .setResultCode(Integer.parseInt(data.getResultCode()))
                .setErrorMessage(nullToEmpty(data.getErrorMessage()))
                .setSignature(nullToEmpty(signature))
                .setAccessToken(nullToEmpty(data.getAccessToken()))
                .build(), RequestMethod.FinalizeIAP, true, listener);
    }

    /**
     * Builds an anonymous RequestService, which starts the call in its constructor. The request's
     * type must match method, because RequestService casts it by that value. showError is false,
     * so no error dialog appears from here.
     */
    private void send(MessageLite request, RequestMethod method, boolean showLoading, iRequestCallbackListener listener) {
        new RequestService(GosuSDK.getInstance().activity, request, method, showLoading, false) {
            @Override
            public void onSuccessResponse(Object response) {
                // Checked first, so calls with no listener, such as sdkLog, skip parsing.
                if (listener == null) {
                    return;
                }
                // Every answer of the gateway has ReturnCode and Message as its fields 1 and 2, so
                // each reads as an Empty_Response.
                MobileGateway.Empty_Response status;
                try {
                    // Re-serialises the typed answer and parses its bytes as an Empty_Response,
                    // which reads ReturnCode and Message without a cast per method. If parsing
                    // fails, the exception text is reported as the failure.
                    status = MobileGateway.Empty_Response.parseFrom(((MessageLite) response).toByteString());
                } catch (InvalidProtocolBufferException e) {
                    listener.onResponseFailed(e.getMessage());
                    return;
                }
                // Only 200 counts as success, and the listener then gets the original typed
                // response, not the Empty_Response view. Example: ReturnCode 204 with Message "x"
                // calls onResponseFailed("x").
                if (status.getReturnCode() == ResponseStatus.STATUS_200) {
                    listener.onResponseSuccess(response);
                } else {
                    listener.onResponseFailed(status.getMessage());
                }
            }

            @Override
            public void onResponseError() {
                if (listener != null) {
                    // A transport failure, including a timeout or a request of the wrong type,
                    // becomes the localized network-error string taken from the activity that
                    // GosuSDK holds.
                    listener.onResponseFailed(GosuSDK.getInstance().activity.getString(R.string.txt_network_error));
                }
            }
        };
    }
}
