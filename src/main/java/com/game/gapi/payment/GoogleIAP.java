/*
 * Wraps the Play Billing client for one-time in-app products behind a single shared instance and
 * reports results to an IapInitDelegate. connect must run first: it builds and connects the
 * client, then queries owned purchases and consumes them. pay looks up a product on a worker
 * thread and launches the purchase screen; the store answers through onPurchasesUpdated, which
 * hands purchased items to handlePurchase for a success callback and consumption. mBillingClient,
 * mContext and the delegate are shared fields set by connect and read by the other methods.
 */
package com.game.gapi.payment;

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
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class GoogleIAP implements PurchasesUpdatedListener {

    /**
     * Null until connect runs; queryPurchases, billingConsumeAsync and pay call it without a null
     * check, so connect must come first.
     */
    BillingClient mBillingClient;
    /**
     * Set only when connect builds a new client, and cast back to Activity in pay to launch the
     * purchase screen.
     */
    Context mContext;

    public interface IapInitDelegate {
        void onBillingConnectSuccess();
        void onBillingConnectFailed();
        void onIapPurchaseSuccess(String orderId, String purchaseToken);
        void onIapPurchaseFailed(Integer code, String message, String description);
        void onIapBeforePurchaseFailed(Integer code, String message, String description);
    }
    private static volatile GoogleIAP instance;
    /**
     * Starts as a do-nothing delegate, so callbacks never hit null before connect supplies one;
     * passing a null delegate to connect keeps the current one.
     */
    private IapInitDelegate _delegate = new IapInitDelegate() {
        @Override
        public void onBillingConnectSuccess() {
        }

        @Override
        public void onBillingConnectFailed() {
        }

        @Override
        public void onIapPurchaseSuccess(String orderId, String purchaseToken) {
        }

        @Override
        public void onIapPurchaseFailed(Integer code, String message, String description) {
        }

        @Override
        public void onIapBeforePurchaseFailed(Integer code, String message, String description) {
        }
    };

    private GoogleIAP() {

    }

    public static GoogleIAP getInstance() {
        if (instance == null) {
            synchronized (GoogleIAP.class) {
                if (instance == null) {
                    instance = new GoogleIAP();
                }
            }
        }
        return instance;
    }

    /**
     * If the existing client is ready, only the success callback fires. Otherwise a new client
     * replaces the old one, with this object as purchase listener, and setup runs asynchronously.
     * The delegate is replaced before that choice, but the context is stored only when the client
     * is rebuilt.
     */
    public void connect(Activity context, IapInitDelegate delegate) {
        if (delegate != null) {
            this._delegate = delegate;
        }

        // Reuse a ready client, otherwise build a new one and connect
        if (mBillingClient != null && mBillingClient.isReady()) {
            this._delegate.onBillingConnectSuccess();
        } else {
            mContext = context;
            mBillingClient = BillingClient.newBuilder(context)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    _delegate.onBillingConnectFailed();
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Success is reported whatever the response code is; only an OK result also
                    // starts the sweep of unconsumed purchases.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryPurchases();
                    }
                    _delegate.onBillingConnectSuccess();
                }
            });
        }
    }

    /**
     * Asks for owned INAPP purchases and consumes each one, so items left unconsumed by an earlier
     * session can be bought again; no delegate callback reports these.
     */
    public void queryPurchases() {
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            //Purchase product which have not been consumed
                            for (Purchase p : list) {
                                billingConsumeAsync(p);
                            }
                        }
                    }
                }
        );
    }

    /**
     * Consumes by purchase token and only logs the outcome; a null purchase is ignored and a
     * thrown exception is swallowed.
     */
    public void billingConsumeAsync(Purchase purchase) {
        if (purchase == null)
            return;
        try {
            ConsumeParams tempConsumeP = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.consumeAsync(tempConsumeP, new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d("IAP-INIT", "renew item success!");
                    } else {
                        Log.d("IAP-INIT", "renew item fail!");
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {

        String message = "";
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if (list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                    return;
                }
                message = "BILLINGPURCHASE:-00";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                message = "BILLINGPURCHASE:" + billingResult.getResponseCode();
                break;
            // An owned item blocks a new purchase of it, so any returned purchases are consumed to
            // free it, but the failure is still reported.
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                message = "BILLINGPURCHASE:" + billingResult.getResponseCode();
                if (list != null) {
                    for (Purchase purchase : list) {
                        billingConsumeAsync(purchase);
                    }
                }
                break;
            // Codes not listed, such as ERROR or NETWORK_ERROR, report the fixed text
            // "BILLINGPURCHASE:6", while the real code still goes to the delegate as the first
            // argument.
            default:
                message = "BILLINGPURCHASE:6";
                break;
        }
        _delegate.onIapPurchaseFailed(billingResult.getResponseCode(), message, message);
    }

    /**
     * Only PURCHASED items reach the success callback, which fires before consumption starts;
     * consumption is then submitted from a new single-thread executor, its result is ignored and
     * exceptions are only logged.
     */
    public void handlePurchase(final Purchase purchase) {
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Grant entitlement to the user.
            _delegate.onIapPurchaseSuccess(purchase.getOrderId(), purchase.getPurchaseToken());
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        ConsumeParams consumeParams =
                                ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.getPurchaseToken())
                                        .build();
                        ConsumeResponseListener listener = new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(BillingResult billingResult, String s) {
                            }
                        };
                        mBillingClient.consumeAsync(consumeParams, listener);
                    } catch (Exception e) {
                        Log.d("IAP ERROR", e.getMessage());
                    }
                }
            });
        } else {
            String message = "";
            // PENDING reports "BILLINGHANDLE:2" and any other state "BILLINGHANDLE:ANY"; the
            // description appends "::" and the state number, and none of these purchases is
            // consumed here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                message = "BILLINGHANDLE:2";//Waiting payment do not process anything
            } else {
                message = "BILLINGHANDLE:ANY";
            }

            _delegate.onIapPurchaseFailed(purchase.getPurchaseState(), message, message + "::" + purchase.getPurchaseState());
        }
    }

    /**
     * A null or empty sku reports code -1 with "APPIAPPURCHASE:-1" at once. Otherwise the product
     * query starts from a new single-thread executor, and its answer either launches the purchase
     * screen or goes to onIapBeforePurchaseFailed. The purchase result itself arrives through
     * onPurchasesUpdated, not here.
     */
    public void pay(final String sku) {

        if (sku != null && !sku.isEmpty()) {
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                    productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(sku)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());
                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {

                        @Override
                        public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                try {
                                    ProductDetails productDetails = null;
                                    // Picks the first returned product whose id matches sku,
                                    // ignoring case; if none matches, the thrown exception reaches
                                    // onIapBeforePurchaseFailed with the OK code and the message
                                    // "ProductId <sku> does not exists in GoogleStore".
                                    for (ProductDetails detail : list) {
                                        if (detail.getProductId().equalsIgnoreCase(sku)) {
                                            productDetails = detail;
                                            break;
                                        }
                                    }

                                    if (productDetails == null)
                                        throw new Exception(String.format("ProductId %s does not exists in GoogleStore", sku));

                                    ImmutableList productDetailsParamsList = ImmutableList.of(
                                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(productDetails)
                                                    .build()
                                    );

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setProductDetailsParamsList(productDetailsParamsList)
                                            .build();

                                    // Needs mContext to be the Activity passed to connect; any
                                    // exception here, a failed cast included, lands in the catch
                                    // below with the OK response code.
                                    mBillingClient.launchBillingFlow((Activity) mContext, billingFlowParams);
                                } catch (Exception ex) {
                                    _delegate.onIapBeforePurchaseFailed(billingResult.getResponseCode(), ex.getMessage(), ex.getMessage());
                                }
                            } else {
                                // ERROR and DEVELOPER_ERROR give the same description text and
                                // every other non-OK code gives "Payment ERROR"; all three use
                                // "BILLINGPURCHASE:" plus the code as the message.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ERROR) {
                                    _delegate.onIapBeforePurchaseFailed(billingResult.getResponseCode(), "BILLINGPURCHASE:" + billingResult.getResponseCode(), "BillingResponseCode.DEVELOPER_ERROR");
                                } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                                    _delegate.onIapBeforePurchaseFailed(billingResult.getResponseCode(), "BILLINGPURCHASE:" + billingResult.getResponseCode(), "BillingResponseCode.DEVELOPER_ERROR");
                                } else {
                                    _delegate.onIapBeforePurchaseFailed(billingResult.getResponseCode(), "BILLINGPURCHASE:" + billingResult.getResponseCode(), "Payment ERROR");
                                }
                            }
                        }
                    });
                }
            });
        } else {
            _delegate.onIapBeforePurchaseFailed(-1, "APPIAPPURCHASE:-1", "SKU is empty");
        }

    }
}
