/*
 * Drives payments end to end under Robolectric. Sign-in goes through the SDK's own DialogMain,
 * storePays replaces the store's purchase screen, and a local GatewayStandIn records orders.
 * Results are read from the JSON pay messages sent to Unity, from the dialogs shown and from the
 * gateway's order list. The activity field carries the started SDK between helpers, and bought
 * numbers every simulated purchase so that store order ids and tokens never repeat within a test.
 */
package com.zalmetec.radteamsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.game.gsdk.R;
import com.game.gsdk.object.GameItemIAPObject;
import com.game.gsdk.screen.oauth.DialogMain;
import com.game.gsdk.screen.payment.DialogPay;
import com.game.gsdk.screen.payment.Pay;
import com.game.gsdk.screen.payment.PaymentScreen;
import com.game.gsdk.utils.GameConstant;
import com.zalmetec.radteamsdk.main.ZalmetecSDKProxy;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import syroTor.GatewayStandIn;

/** Payment through ZalmetecSDKProxy.pay and Pay.startBilling, against the gateway stand-in. */
public class PaymentTest extends SdkTestCase {
    private Activity activity;
    private int bought;

    // ---------------------------------------------------------------- ZalmetecSDKProxy.pay

    @Test
    public void payCompletesTheOrderAndTellsUnity() throws Exception {
        signIn("walletuser", "secret1", false);
        storePays(null);
        // Arguments are token, productId, serverId, orderId, productName, amount, roleId and a
        // last value that the tests never vary.
        ZalmetecSDKProxy.pay("token", "gem_10", "s1", "ord-1", "10 gems", "22000", "role-7", "x");
        // Tapping the Google Play row starts the store flow, which storePays answers on the main
        // looper with purchase GPA.1.
        click(awaitDialog(PaymentScreen.class), R.id.rlPayIAP);

        // Status 1 marks success; failures carry -1 and data.message, as assertPayFailed checks.
        assertEquals(1, awaitPay(1).getInt("status"));
        GatewayStandIn.Order order = gateway.getOrders().get(0);
        assertTrue(order.isCompleted());
        // The device's country, though the SDK's language setting leaves only a language.
        assertEquals("US", order.getNationalId());
        // The order keeps each value passed to pay, plus the store's order id GPA.1 as its
        // finalize transaction id.
        assertEquals("ord-1 gem_10 10 gems 22000 s1 role-7 GPA.1", String.join(" ", order.getOrderId(),
                order.getProductId(), order.getProductName(), order.getAmount(), order.getServerId(),
                order.getCharacterId(), order.getFinalizeTransactionId()));
    }

    @Test
    public void payWithoutRoleIdOrUnpaidTellsUnityMinusOne() throws Exception {
        signIn("walletuser", "secret1", false);
        ZalmetecSDKProxy.pay("token", "gem_10", "s1", "ord-1", "10 gems", "22000", "", "x");
        assertPayFailed(awaitPay(1), "RoleID cannot be empty");

        // the stand-in store's own answer: cancelled by the user
        ZalmetecSDKProxy.pay("token", "gem_10", "s1", "ord-2", "10 gems", "22000", "role-7", "x");
        click(awaitDialog(PaymentScreen.class), R.id.rlPayIAP);
        // The text is BILLINGPURCHASE: followed by the store's response code; 1 is
        // BillingResponseCode.USER_CANCELED.
        assertPayFailed(awaitPay(2), "BILLINGPURCHASE:1");
        // nothing was sent for the first; the second stays open
        assertEquals("[ord-2]", orderIds());
        // The order was created before the store opened, but with no purchase it was never
        // finalized.
        assertFalse(gateway.getOrders().get(0).isCompleted());
    }

    @Test
    public void gatewayRefusalsOfFinalizeAndInitTellUnity() throws Exception {
        signIn("walletuser", "secret1", false);
        // the gateway restarts with a new secret key while the store is open: sessions are gone
        storePays(() -> restartGateway("rotated-key"));
        ZalmetecSDKProxy.pay("token", "gem_10", "s1", "ord-1", "10 gems", "22000", "role-7", "x");
        PaymentScreen screen = awaitDialog(PaymentScreen.class);
        click(screen, R.id.rlPayIAP);
        // The purchase arrives after the restart, so finalize is signed with the old key and
        // refused. The screen closes on that failure.
        assertPayFailed(awaitPay(1), "Wrong signature");
        assertFalse(screen.isShowing());

        ZalmetecSDKProxy.pay("token", "gem_10", "s1", "ord-2", "10 gems", "22000", "role-7", "x");
        assertPayFailed(awaitPay(2), "No valid session");
        // Counting the PaymentScreens ever shown proves that the second pay, refused at init,
        // opened none.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PaymentScreen).count());
    }

    // ---------------------------------------------------------------- Pay.startBilling

    @Test
    public void startBillingPaysThroughTheStoreForAnAccountWithoutWallet() throws Exception {
        signIn("nowallet", "secret2", true);
        storePays(null);
        List<String> heard = startBilling("ord-1");

        await(() -> !heard.isEmpty());
        assertEquals("[onSuccess Congratulation, You have paid success on Google Play.]", heard.toString());
        assertTrue(gateway.getOrders().get(0).isCompleted());
        // With no wallet to offer, startBilling goes straight to the store and DialogPay never
        // appears.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof DialogPay));
    }

    @Test
    public void walletAccountSeesDialogPayWhoseGooglePlayRowPays() throws Exception {
        signIn("walletuser", "secret1", false);
        storePays(null);
        List<String> heard = startBilling("ord-1");
        DialogPay dialog = awaitDialog(DialogPay.class);
        LinearLayout wallets = dialog.findViewById(R.id.lnWrapWallet);
        // One wallet row. Its label is read by shown(); the Google Play choice is the separate
        // rlPayIAP row.
        assertEquals(1, wallets.getChildCount());
        assertTrue(shown(wallets).contains("GOSU Wallet"));
        assertFalse(gateway.getOrders().get(0).isCompleted());

        // a double tap: two store purchases for one order, the second finalize is refused (201)
        click(dialog, R.id.rlPayIAP);
        click(dialog, R.id.rlPayIAP);
        // The 509 alert comes from the second finalize's refusal. The first purchase still
        // completes the order and reports success below.
        awaitAlert(R.string.txt_error_content_509);
        await(() -> !heard.isEmpty());
        assertEquals("[onSuccess Congratulation, You have paid success on Google Play.]", heard.toString());
        assertTrue(gateway.getOrders().get(0).isCompleted());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startBillingShowsTheErrorDialogs() throws Exception {
        activity = startSdk();
        startBilling("ord-1");
        // Billing before any sign-in is refused with the 506 alert and creates no order.
        awaitAlert(R.string.txt_error_content_506);

        signIn("nowallet", "secret2", true);
        assertTrue(gateway.getOrders().isEmpty());
        // the gateway restarts while the store is open: FinalizeIAP finds no session (204)
        storePays(() -> restartGateway(gateway.getSecretKey("velvoza-hvht")));
        startBilling("ord-2");
        // The restart keeps the same secret key, so finalize is refused for the missing session
        // (204), not for its signature, and shows the 512 alert.
        awaitAlert(R.string.txt_error_content_512);
        // IAPInit refused for the lost session
        startBilling("ord-3");
        awaitAlert(R.string.txt_error_content_503);
        // ord-3 was refused at init and ord-2 was lost with the restart, so no order remains.
        assertTrue(gateway.getOrders().isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the SDK if needed and signs in (or registers) through the SDK's sign-in dialog. */
    private void signIn(String userName, String password, boolean register) {
        // The first call in a test starts the SDK; later calls reuse the activity, including one
        // started directly by the test.
        if (activity == null) {
            activity = startSdk();
        }
        ZalmetecSDKProxy.login();
        DialogMain dialog = awaitDialog(DialogMain.class);
        type(dialog, R.id.etUserName, userName);
        type(dialog, R.id.etPassword, password);
        click(dialog, register ? R.id.btnRegister : R.id.btnLogin);
        // Sign-in counts as finished once the SDK stores the name in GameConstant.username.
        await(() -> GameConstant.username.equals(userName));
    }

    /** The store answers "paid" with a new purchase of the product asked for, after whileOpen. */
    private void storePays(Runnable whileOpen) {
        // Replaces the store's purchase screen for the rest of the test; each launch of the
        // billing flow runs this lambda.
        BillingClient.purchaseScreen = (flowActivity, params, listener) -> {
            if (whileOpen != null) {
                whileOpen.run();
            }
            // Echoes the product asked for, so the purchase always matches the SDK's request.
            String product = params.getProductDetailsParamsList().get(0).getProductDetails().getProductId();
            // Pre-increment numbers purchases from 1: the first gets GPA.1 and token-1, the second
            // GPA.2 and token-2, even for one order.
            int n = ++bought;
            // Posting makes the answer arrive on the main looper after the launch call has
            // returned, not inside it.
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    listener.onPurchasesUpdated(BillingResult.newBuilder()
                            .setResponseCode(BillingClient.BillingResponseCode.OK).build(), List.of(new Purchase(
                            "{\"orderId\":\"GPA." + n + "\",\"purchaseToken\":\"token-" + n
                                    + "\",\"purchaseState\":1,\"productId\":\"" + product + "\"}", "signature")));
                } catch (Exception e) {
                    // Rethrown as an error so a failure while building or delivering the purchase
                    // fails the test.
                    throw new AssertionError(e);
                }
            });
        };
    }

    /** Restarts the gateway on its port with the given secret key; its sessions and orders are lost. */
    private void restartGateway(String secretKey) {
        try {
            int port = gateway.getPort();
            gateway.stop();
            // Reloads the base settings so the new gateway differs from the old one only in its
            // secret key.
            Properties settings = GatewayStandIn.loadSettings(settings());
            settings.setProperty("client.velvoza-hvht.secretKey", secretKey);
            gateway = new GatewayStandIn(settings);
            gateway.serve(port);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private List<String> startBilling(String orderId) {
        List<String> heard = new ArrayList<>();
        // Only orderId varies between calls; the other item values match those the pay tests pass
        // to ZalmetecSDKProxy.pay.
        Pay.getInstance(activity).startBilling(
                new GameItemIAPObject("gem_10", "10 gems", orderId, "22000", "s1", "role-7", "x"),
                new Pay.SPPurchasesListener() {
                    @Override
                    public void onSuccess(String msg) {
                        heard.add("onSuccess " + msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        heard.add("onFailed " + msg);
                    }
                });
        // Callbacks arrive after this returns, so tests await a non-empty list.
        return heard;
    }

    private static <T extends Dialog> T awaitDialog(Class<T> type) {
        // The dialog must be both the latest of the wanted type and already showing; a dialog that
        // is created but not yet shown would otherwise match.
        await(() -> type.isInstance(latestDialog()) && latestDialog().isShowing());
        return type.cast(latestDialog());
    }

    private void awaitAlert(int message) {
        String text = activity.getString(message);
        await(() -> {
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            return alert != null && alert.isShowing() && text.equals(String.valueOf(shadowOf(alert).getMessage()));
        });
    }

    /** The n-th "pay" message that reached Unity. */
    private static JSONObject awaitPay(int n) {
        // pays() re-reads all Unity messages on each poll, so n counts pay results from the test's
        // start; awaitPay(2) waits for the second.
        await(() -> pays().size() >= n);
        return pays().get(n - 1);
    }

    private static List<JSONObject> pays() {
        try {
            return unityMessages().stream().filter(m -> m.optString("action").equals("pay")).collect(Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void assertPayFailed(JSONObject message, String text) throws Exception {
        assertEquals(-1, message.getInt("status"));
        assertEquals(text, message.getJSONObject("data").getString("message"));
    }

    private String orderIds() {
        return gateway.getOrders().stream().map(GatewayStandIn.Order::getOrderId).collect(Collectors.toList()).toString();
    }

    private static String shown(LinearLayout rows) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is a ViewGroup whose first child is its TextView label; labels are joined
            // with no separator.
            text.append(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).getText());
        }
        return text.toString();
    }
}
