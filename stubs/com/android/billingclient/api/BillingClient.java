// Stand-in for Google Play Billing's BillingClient: connects at once, answers product and
// purchase queries, consumes, and hands purchase flows to a replaceable purchase screen
// (BillingClient.purchaseScreen) whose default answers that the user cancelled.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    private static final String TAG = "BillingClient";

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    /**
     * The store's purchase screen, which is not rebuilt here. It gets the flow's activity and
     * params, and must answer once through the listener: BillingResponseCode.OK with the
     * purchases made, or another code with null.
     */
    public interface PurchaseScreen {
        void show(Activity activity, BillingFlowParams params, PurchasesUpdatedListener listener);
    }

    /** Answers every flow as cancelled by the user, on the main thread. Nothing is paid. */
    public static final PurchaseScreen CANCELLING_PURCHASE_SCREEN = new PurchaseScreen() {
        @Override
        public void show(Activity activity, BillingFlowParams params, final PurchasesUpdatedListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED,
                            "No purchase screen in this build; the purchase was not made."), null);
                }
            });
        }
    };

    /** The screen that launchBillingFlow shows; tests may replace it and should restore it. */
    public static volatile PurchaseScreen purchaseScreen = CANCELLING_PURCHASE_SCREEN;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;
    /** Purchases this client holds and has not consumed yet, by purchase token. */
    private final Map<String, Purchase> heldPurchases = new LinkedHashMap<>();
    /** Product type of each product id offered in a purchase flow. */
    private final Map<String, String> productTypes = new HashMap<>();

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        Log.i(TAG, "startConnection");
        ready = true;
        listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        Log.i(TAG, "queryPurchasesAsync productType=" + params.getProductType());
        List<Purchase> purchases = new ArrayList<>();
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), purchases);
            return;
        }
        synchronized (heldPurchases) {
            for (Purchase purchase : heldPurchases.values()) {
                if (params.getProductType().equals(productTypes.get(purchase.getProductId()))) {
                    purchases.add(purchase);
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener listener) {
        Log.i(TAG, "queryProductDetailsAsync products=" + params.getProductList());
        List<ProductDetails> details = new ArrayList<>();
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), details);
            return;
        }
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        Log.i(TAG, "consumeAsync purchaseToken=" + token);
        if (!ready) {
            listener.onConsumeResponse(disconnected(), token);
            return;
        }
        Purchase consumed;
        synchronized (heldPurchases) {
            consumed = heldPurchases.remove(token);
        }
        if (consumed != null) {
            listener.onConsumeResponse(result(BillingResponseCode.OK, ""), token);
        } else {
            listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED,
                    "No unconsumed purchase with this token."), token);
        }
    }

    /**
     * Shows the purchase screen and answers OK at once; the flow's outcome reaches the
     * PurchasesUpdatedListener given to the builder. Purchases it brings are held until consumed.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "launchBillingFlow " + params);
        if (!ready) {
            return disconnected();
        }
        synchronized (heldPurchases) {
            for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
                ProductDetails details = item.getProductDetails();
                productTypes.put(details.getProductId(), details.getProductType());
            }
        }
        purchaseScreen.show(activity, params, new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                Log.i(TAG, "purchase flow finished: " + billingResult + ", purchases=" + purchases);
                if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
                    synchronized (heldPurchases) {
                        for (Purchase purchase : purchases) {
                            heldPurchases.put(purchase.getPurchaseToken(), purchase);
                        }
                    }
                }
                purchasesUpdatedListener.onPurchasesUpdated(billingResult, purchases);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder()
                .setResponseCode(responseCode)
                .setDebugMessage(debugMessage)
                .build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected; call startConnection.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }
}
