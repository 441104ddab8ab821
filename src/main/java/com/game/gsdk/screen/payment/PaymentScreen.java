/*
 * Fills a non-cancellable dialog from the public paymentManager field and routes both controls to
 * one onClick. onCreate dereferences that field, so it must be set before show(). The Google Play
 * row calls payWithGoogle, and any other click closes the dialog and calls cancel.
 */
package com.game.gsdk.screen.payment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.game.gapi.payment.PaymentManager;
import com.game.gsdk.R;

/**
 * Shows the product and its price, with a Google Play button that starts the store purchase and a
 * close control that ends the payment as cancelled.
 */
public class PaymentScreen extends Dialog implements View.OnClickListener {
    public PaymentManager paymentManager;

    public PaymentScreen(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // With outside touches and the back key both ignored, leaving the dialog goes through the
        // close icon and its cancel call.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ((TextView) findViewById(R.id.tvWallet)).setText(paymentManager.productName);
        ((TextView) findViewById(R.id.tvPrice)).setText(paymentManager.amount + " " + paymentManager.currencyUnit);
        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.rlPayIAP).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rlPayIAP) {
            paymentManager.payWithGoogle();
        } else {
            dismiss();
            paymentManager.cancel();
        }
    }
}
