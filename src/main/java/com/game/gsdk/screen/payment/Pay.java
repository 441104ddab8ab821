/*
 * Runs an in-app purchase from request to confirmation by combining the Google Play Billing client
 * with the game backend's gateway calls. startBilling stores the item and the caller's listener,
 * then callInitIAP registers the order with the backend. Depending on the wallet data returned, it
 * either opens DialogPay or goes straight to the Play flow through querySkuDetailsAsync and
 * launchBillingFlow. Play reports results to mPurchasesUpdatedListener, which consumes the
 * purchases and calls VerifyGApp to finalize them with the backend. Play calls go through
 * executeServiceRequest, which reconnects when the client is not ready, and the item, listener and
 * OrderID fields carry state between these asynchronous steps.
 */
package com.game.gsdk.screen.payment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.game.gsdk.R;
import com.game.gsdk.network.RequestMethod;
import com.game.gsdk.network.RequestService;
import com.game.gsdk.network.ResponseStatus;
import com.game.gsdk.object.GameItemIAPObject;
import com.game.gsdk.utils.GameConstant;
import com.game.gsdk.utils.GameUtils;
import com.game.gsdk.utils.GosuSDK;
import com.game.gstracking.GTrackingManager;
import com.google.common.collect.ImmutableList;

import syroTor.MobileGateway;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class Pay {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile Pay INSTANCE = null;
    public Context mContext;
    public GameItemIAPObject gosuItemIAPObject = null;
    public SPPurchasesListener mSpPurchasesListener;
    private DialogPay dialogPay = null;
    protected int wallet_active = 0;
    public BillingClient mBillingClient;
    private SPPurchasesListener mSPPurchasesListener;
    String OrderID = null;

    /**
     * Only the first call's Activity is kept; later calls return the same instance whatever
     * context they pass.
     */
    public static Pay getInstance(Activity context) {
        if (Pay.INSTANCE == null) {
            synchronized (Pay.class) {
                if (Pay.INSTANCE == null) {
                    Pay.INSTANCE = new Pay(context);
                }
            }
        }
        return Pay.INSTANCE;
    }

    /**
     * The connection starts right away with no follow-up task, so a successful setup only triggers
     * the sweep of unconsumed purchases.
     */
    public Pay(Activity activity) {
        mContext = activity;
        startServiceConnection(null);
    }

    /**
     * Builds a new BillingClient on each call, replacing mBillingClient, and registers
     * mPurchasesUpdatedListener for purchase results. On an OK setup it first queues
     * queryPurchases and then runs the pending task. On any other result the task is dropped and
     * the debug message goes to showTips.
     */
    private void startServiceConnection(final Runnable _runnable) {

        mBillingClient = BillingClient.newBuilder(mContext).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            // A disconnect is not acted on here; the next executeServiceRequest sees isReady()
            // false and reconnects.
            public void onBillingServiceDisconnected() {
            }

            public void onBillingSetupFinished(BillingResult billingResult) {
                int billingResponseCode = billingResult.getResponseCode();

                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases();
                    if (_runnable != null) {
                        _runnable.run();
                    }
                } else {
                    String message = billingResult.getDebugMessage();
                    showTips(message);
                }
            }
        });
    }

    /**
     * Entry point for a purchase. The item and listener are kept in fields because later callbacks
     * (purchase updates, finalization, error tips) read them there rather than receiving them as
     * arguments.
     */
    public void startBilling(GameItemIAPObject item, final SPPurchasesListener listener) {
        this.gosuItemIAPObject = item;
        this.mSpPurchasesListener = listener;
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                callInitIAP(item);
            }
        });
    }

    /**
     * Looks up a single INAPP product id and launches the Play flow for each product details entry
     * returned. A non-OK code is reported with the code and message joined directly, so code 3
     * with message "x" yields "responseCode : 3x". An OK answer with a null or empty list reports
     * "Can not load item."
     */
    public void querySkuDetailsAsync(final String sku) {
        executeServiceRequest(new Runnable() {
            public void run() {
                ImmutableList<QueryProductDetailsParams.Product> products = ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(sku)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build()
                );
                QueryProductDetailsParams queryProductDetailsParams =
                        QueryProductDetailsParams.newBuilder()
                                .setProductList(products)
                                .build();

                mBillingClient.queryProductDetailsAsync(
                        queryProductDetailsParams,
                        new ProductDetailsResponseListener() {
                            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                                int responseCode = billingResult.getResponseCode();
                                String debugMessage = billingResult.getDebugMessage();
                                if (responseCode != BillingClient.BillingResponseCode.OK) {
                                    showTips("responseCode : " + responseCode + debugMessage);
                                } else if (productDetailsList != null && productDetailsList.size() > 0) {
                                    for(ProductDetails productDetails: productDetailsList) {
                                        launchBillingFlow(productDetails);
                                    }
                                } else {
                                    showTips("Can not load item.");
                                }
                            }
                        });
            }
        });
    }

    /**
     * mContext is cast to Activity because launchBillingFlow needs one; the constructor only
     * accepts an Activity, so the cast holds.
     */
    public void launchBillingFlow(ProductDetails productDetails) {
        executeServiceRequest(new Runnable() {
            public void run() {
                ImmutableList productDetailsParamsList =
                        ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                                        .setProductDetails(productDetails)
                                        .build()
                        );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();

                mBillingClient.launchBillingFlow((Activity) mContext, billingFlowParams);
            }
        });
    }

    /**
     * Failures reach the caller only after startBilling has set a listener. Before that, for
     * example on a setup failure during construction, they are dropped.
     */
    protected void showTips(String s) {
        if (mSpPurchasesListener != null) {
            mSpPurchasesListener.onFailed(s);
        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        // On OK, all returned purchases are first queued for consumption and then tracked and
        // finalized one by one. Tracking pairs the backend OrderID with Play's own order id.
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d("SDK", "BUY-OK");
                consumeAsync(purchases);
                for (Purchase purchase : purchases) {
                    String orderID = purchase.getOrderId();
                    String orderToken = purchase.getPurchaseToken();
                    // Tracking and finalization run only when a caller listener exists, which
                    // startBilling sets.
                    if (mSpPurchasesListener != null) {
                        GTrackingManager.getInstance().purchase(
                                Pay.this.OrderID,
                                purchase.getOrderId(),
                                Pay.this.gosuItemIAPObject.getmProductID(),
                                Pay.this.gosuItemIAPObject.getmAmount(),
                                GameConstant.currencyUnit,
                                GameConstant.response_userid);
                        // The "inap" type selects the Google Play success message in VerifyGApp.
                        VerifyGApp(orderToken, orderID, "inap");

                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                // A user cancel is only logged; the listener receives no callback.
                Log.d("SDK", "BUY-CANCEL");
            } else {
                // Each listed failure code maps to a fixed message; for example,
                // ITEM_ALREADY_OWNED becomes "Error 7, ITEM_ALREADY_OWNED on your product.", and
                // any unlisted code keeps "Pay Error".
                String message = "Pay Error";
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
                    message = "Error 2, SERVICE UNAVAILABLE on your device.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    message = "Error 3, BILLING_UNAVAILABLE on your device.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                    message = "Error 4, ITEM_UNAVAILABLE on your product.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                    message = "Error 5, DEVELOPER_ERROR.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                    message = "Error 7, ITEM_ALREADY_OWNED on your product.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
                    message = "Error 8, ITEM_NOT_OWNED on your product.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                    message = "Error -1, SERVICE DISCONNECTED on your device.";
                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    message = "Error -2, FEATURE_NOT_SUPPORTED on your device.";
                }

                showTips(message);
            }
        }
    };

    /**
     * Fetches the INAPP purchases the account still owns and hands them to consumption without
     * checking the result code. A null list is filtered out by consumeAsyncPurchases.
     */
    public void queryPurchases() {
        executeServiceRequest(new Runnable() {
            public void run() {
                mBillingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build(),
                        new PurchasesResponseListener() {
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                                consumeAsyncPurchases(purchases);
                            }
                        });
            }
        });
    }

    public void consumeAsyncPurchases(List<Purchase> purchases) {
        if (purchases != null) {
            consumeAsync(purchases);
        }
    }

    /**
     * When the client is ready, the task runs synchronously on the calling thread. Otherwise a
     * fresh connection is started and the task runs only after a successful setup, so a failed
     * setup means it never runs.
     */
    private void executeServiceRequest(Runnable _runnable) {
        if (mBillingClient.isReady()) {
            _runnable.run();
        } else {
            startServiceConnection(_runnable);
        }
    }

    public interface SPPurchasesListener {
        void onSuccess(String msg);
        void onFailed(String msg);
    }

    /**
     * Only purchases in PURCHASED state are consumed, and pending ones are left alone. Each
     * consume is a separate request whose response is ignored, so a purchase whose consume fails
     * is still owned and is retried by the next queryPurchases sweep.
     */
    public void consumeAsync(List<Purchase> purchases) {
        for (Purchase p : purchases) {
            if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                executeServiceRequest(new Runnable() {
                    public void run() {
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(p.getPurchaseToken())
                                        .build();
                        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Registers the order with the backend before any Play UI appears. With an empty username it
     * shows error 506 and stops without calling the listener.
     */
    private void callInitIAP(final GameItemIAPObject gosuItemIAPObject) {
        if (GameConstant.username.length() <= 0) {
            GameUtils.showConfirmDialog(mContext, mContext.getResources().getString(R.string.txt_error), mContext.getResources().getString(R.string.txt_error_content_506));
            return;
        }
        String country = this.mContext.getResources().getConfiguration().locale.getCountry();

        //amount + productID + game_id + roleId + username + secretkey
        String signature = "";
        try {
            // The MD5 input is the plain string concatenation in the order noted above. If hashing
            // throws, signature stays empty and the request is still sent.
            signature = GameUtils.MD5(gosuItemIAPObject.getmAmount() + gosuItemIAPObject.getmProductID() + GameConstant.game_id + gosuItemIAPObject.getmRoleId() + GameConstant.username + GameConstant.secretkey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        gosuItemIAPObject.setmCurrencyUnit(GameConstant.currencyUnit);
        // The later setNationalID call overwrites the locale country set earlier, because a
        // protobuf builder keeps the last value given for a field.
        MobileGateway.IAPInit_Request iapInit_request = MobileGateway.IAPInit_Request
                .newBuilder()
                .setClientID(GameConstant.client_id)
                .setDeviceID(GameUtils.getDeviceId(mContext))
                .setUserName(GameConstant.username)
                .setCustomerID(GameConstant.response_userid)
                .setNationalID(country)
                .setCharacterID(gosuItemIAPObject.getmRoleId())
                .setGameID(GameConstant.game_id)
                .setServerID(gosuItemIAPObject.getmServerId())
                .setCurrencyUnit(GameConstant.currencyUnit)
                .setChannelID(GameConstant.channel)
                .setProductID(gosuItemIAPObject.getmProductID())
                .setProductName(gosuItemIAPObject.getmProductName())
                .setAmount(gosuItemIAPObject.getmAmount())
                .setPackageName(mContext.getApplicationContext().getPackageName())
                .setPlatform(GameConstant.platform)
                .setExtraInfo(gosuItemIAPObject.getmExtraInfo())
                .setNationalID(GosuSDK.NationalID)
                .setSignature(signature)
                .setAccessToken(GameUtils.getAccessToken(mContext))
                .setOrderID(gosuItemIAPObject.getmOrderId())
                .build();
        // Logs a copy rebuilt without the access token; toBuilder works on a copy, so the request
        // sent below still carries the token.
        Log.d("SDK:IAPInit_Request", iapInit_request.toBuilder().clearAccessToken().build().toString());
        new RequestService(mContext, iapInit_request, RequestMethod.IAPInit, true, true) {
            @Override
            public void onSuccessResponse(Object object) {
                MobileGateway.IAPInit_Response response = (MobileGateway.IAPInit_Response) object;
                Log.d("SDK:IAPInit_Response", response.toString());
                if (GosuSDK.LOG_TAG == true) Log.d(GameConstant.SDK_TAG, "onInitPay:" + response.toString());
                if (response.getReturnCode() == ResponseStatus.STATUS_200) {
                    GTrackingManager.getInstance().checkout(
                            gosuItemIAPObject.getmOrderId(),
                            gosuItemIAPObject.getmProductID(),
                            gosuItemIAPObject.getmAmount(),
                            gosuItemIAPObject.getmCurrencyUnit(),
                            GameConstant.response_userid);

                    // OrderID is set only here, and VerifyGApp refuses to finalize without it.
                    Pay.this.OrderID = gosuItemIAPObject.getmOrderId();
                    if (response.getInitDataList().size() > 0) {
                        // Only the entry at wallet_active (0 unless changed) decides the route.
                        // For example, s = 1 and b = 50.0 outside the submit environment opens
                        // DialogPay, while s = 1 with b = 0 goes straight to Play.
                        int bType = response.getInitData(wallet_active).getS();
                        double balance = response.getInitData(wallet_active).getB();

                        if ((bType == 1) && balance > 0 && !GameConstant.enviroment.equalsIgnoreCase(GameConstant.defined_submit)) {
                            dialog_wallet(response);
                        } else {
                            callPayINAP();
                        }
                    } else {
                        callPayINAP();
                    }
                } else {
                    // Any non-200 code shows error 503 and ends the purchase without a listener
                    // callback.
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_503));
                }
            }

            @Override
            public void onResponseError() {

            }
        };
    }

    /**
     * Reached from callInitIAP or from DialogPay's pay row. It relies on the gosuItemIAPObject
     * stored by startBilling and prints any exception instead of reporting it.
     */
    protected void callPayINAP() {
        try {
            querySkuDetailsAsync(gosuItemIAPObject.getmProductID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finalizes a Play purchase with the backend using the stored OrderID together with Play's
     * purchase token and order id.
     */
    protected void VerifyGApp(String orderToken, String transactionId, String types) {
        // OrderID comes only from a 200 IAPInit response, so a purchase update that arrives
        // without one shows error 504 and stops.
        if (OrderID == null) {
            GameUtils.showConfirmDialog(mContext, mContext.getResources().getString(R.string.txt_error), mContext.getResources().getString(R.string.txt_error_content_504));
            return;
        }
        String signature = "";
        try {
            // This signature covers the username, client id, OrderID and secret key only, not the
            // Play token or transaction id.
            signature = GameUtils.MD5(GameConstant.username + GameConstant.client_id + OrderID + GameConstant.secretkey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        final String type = types;
        MobileGateway.FinalizeIAP_Request request = MobileGateway.FinalizeIAP_Request
                .newBuilder()
                .setUserName(GameConstant.username)
                .setClientID(GameConstant.client_id)
                .setOrderID(OrderID)
                .setTransactionID(transactionId)
                .setOrderToken(orderToken)
                .setServiceEmail(GameConstant.ggservice_email)
                .setExtraInfo(gosuItemIAPObject.getmExtraInfo())
                .setResultCode(1)
                .setErrorMessage("errorMesage")
                .setSignature(signature)
                .setAccessToken(GameUtils.getAccessToken(mContext))
                .build();
        Log.d("SDK Finalize Request:", request.toBuilder().clearAccessToken().build().toString());
        new RequestService(mContext, request, RequestMethod.FinalizeIAP, true, true) {
            @Override
            public void onSuccessResponse(Object object) {
                MobileGateway.Empty_Response response = (MobileGateway.Empty_Response) object;
                if (GosuSDK.LOG_TAG == true) Log.d(GameConstant.SDK_TAG, "onFinalizeIAP:" + response.toString());
                // The wallet dialog is closed for any finalize answer, success or error.
                if (dialogPay != null) {
                    dialogPay.dismiss();
                }
                if (response.getReturnCode() == ResponseStatus.STATUS_200) {
                    String msg = "";
                    // type is "gg" for wallet payments and anything else, such as "inap", for
                    // Play; only the message text differs.
                    if (type.equals("gg")) {
                        msg = "Congratulation, You have paid success on Wallet GOSU.";
                    } else {
                        msg = "Congratulation, You have paid success on Google Play.";
                    }

                    // onSuccess is called only for a 200. The other codes each show their own
                    // error dialog, and the listener is not told.
                    mSpPurchasesListener.onSuccess(msg);
                } else if (response.getReturnCode() == ResponseStatus.STATUS_201) {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_509));
                } else if (response.getReturnCode() == ResponseStatus.STATUS_202) {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_510));
                } else if (response.getReturnCode() == ResponseStatus.STATUS_203) {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_511));
                } else if (response.getReturnCode() == ResponseStatus.STATUS_204) {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_512));
                } else if (response.getReturnCode() == ResponseStatus.STATUS_207) {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), "AddGold Fail (207)");
                } else {
                    GameUtils.showConfirmDialog(Pay.this.mContext, Pay.this.mContext.getResources().getString(R.string.txt_error), Pay.this.mContext.getResources().getString(R.string.txt_error_content_505));
                }
            }

            @Override
            public void onResponseError() {

            }
        };
    }

    /**
     * Passes the singleton so that the dialog's pay row calls back into this Pay. Exceptions while
     * building or showing the dialog are only printed.
     */
    private void dialog_wallet(MobileGateway.IAPInit_Response initPayResponse) {
        try {
            dialogPay = new DialogPay(mContext, INSTANCE, initPayResponse.getInitDataList());
            dialogPay.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
