/*
 * Each instance opens a fresh plaintext channel, blocks on the one stub method that matches its
 * RequestMethod, and shuts the channel down when the call ends. The loading dialog is shown and
 * dismissed through the same main-thread handler. Any runtime failure, from a timeout to a
 * mistyped request, takes the error path. Subclasses supply only the two callbacks.
 */
package com.game.gsdk.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.gsdk.R;
import com.game.gsdk.utils.DataManager;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GameUtils;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;
import syroTor.MobileGateway;
import syroTor.syroTorGrpc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One gateway call, sent as soon as the object is made. The call runs on a worker thread on a
 * channel to the manifest's gateway address; onSuccessResponse gets the answer on the main thread,
 * whatever its ReturnCode. A failed call shows an error dialog when asked and calls onResponseError.
 */
public abstract class RequestService {
    /**
     * A cached pool shared by all calls: each concurrent request gets a thread, and idle threads
     * are reused.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog loading;

    public RequestService(Context context, Object request, RequestMethod method, boolean showLoading, boolean showError) {
        // Read on the caller's thread before the worker starts.
        String address = DataManager.getDataConfig(context).getGateway_address();
        if (showLoading) {
            // Posted before the worker is submitted, so on the main queue it runs ahead of the
            // result post that dismisses it, and loading is set by then.
            mainHandler.post(() -> loading = ProgressDialog.show(context, null, context.getString(R.string.txt_loading)));
        }
        EXECUTOR.execute(() -> {
            ManagedChannel channel = OkHttpChannelBuilder.forTarget(address).usePlaintext().build();
            try {
                // Blocks this worker for up to 30 seconds. Past the deadline gRPC throws a
                // StatusRuntimeException, which the catch below handles.
                Object response = call(syroTorGrpc.newBlockingStub(channel).withDeadlineAfter(30, TimeUnit.SECONDS), method, request);
                mainHandler.post(() -> {
                    dismissLoading();
                    onSuccessResponse(response);
                });
            } catch (RuntimeException e) {
                // The catch takes any RuntimeException: gRPC status errors, and a
                // ClassCastException when the request does not match method.
                Log.e(GameConstant.SDK_TAG, method + " failed", e);
                mainHandler.post(() -> {
                    dismissLoading();
                    if (showError) {
                        GameUtils.showConfirmDialog(context, context.getString(R.string.txt_error), context.getString(R.string.txt_network_error));
                    }
                    onResponseError();
                });
            } finally {
                // Runs after the result is posted, whatever the outcome, so a channel never
                // outlives its one call.
                channel.shutdownNow();
            }
        });
    }

    private void dismissLoading() {
        // Null when showLoading was false.
        if (loading != null) {
            loading.dismiss();
        }
    }

    private static Object call(syroTorGrpc.syroTorBlockingStub stub, RequestMethod method, Object request) {
        switch (method) {
            case SdkInit:
                return stub.sdkInit((MobileGateway.SdkInit_Request) request);
            case Register:
                return stub.register((MobileGateway.Register_Request) request);
            case Login:
                return stub.login((MobileGateway.Login_Request) request);
            case LoginByAccessToken:
                return stub.loginByAccessToken((MobileGateway.LoginByAccessToken_Request) request);
            case Logout:
                return stub.logout((MobileGateway.Logout_Request) request);
            case DeleteAccount:
                return stub.deleteAccount((MobileGateway.DeleteAccount_Request) request);
            case InstallGameLog:
                return stub.installGameLog((MobileGateway.InstallGameLog_Request) request);
            case OpenGameLog:
                return stub.openGameLog((MobileGateway.OpenGameLog_Request) request);
            case CatchLogSDK:
                return stub.catchLogSDK((MobileGateway.CatchLogSDK_Request) request);
            case IAPInit:
                return stub.iAPInit((MobileGateway.IAPInit_Request) request);
            // The ten other methods have their own cases, so only FinalizeIAP reaches the default.
            default:
                return stub.finalizeIAP((MobileGateway.FinalizeIAP_Request) request);
        }
    }

    public abstract void onSuccessResponse(Object response);

    public abstract void onResponseError();
}
