/*
 * Shows a wallet choice dialog built from the IAPInit response entries that Pay passes in, adding
 * one styled row per entry to lnWrapWallet with that entry's getT() text as its label. The close
 * icon dismisses the dialog. The rlPayIAP row hands control back to Pay.callPayINAP(), which
 * starts the Google Play purchase flow. Pay also dismisses the dialog once the backend answers the
 * finalize request.
 */
package com.game.gsdk.screen.payment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.gsdk.R;
import com.game.gsdk.utils.GameConstant;

import syroTor.MobileGateway;

import java.util.List;

public class DialogPay extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Pay pay;
    private ImageView ivClose;
    private TextView tvPrice, tvWallet;
    private TextView tvG1;
    private RelativeLayout rlPayIAP,rlPayG;
    private LinearLayout lnWrapWallet;
    List<MobileGateway.grpcIAPInit> listWallet;
    LinearLayout lnLayout;
    private int dialogWidth, dialogHeight;
    private int sizeWight,sizeHeight;
    String title, hint, price, wallet, message;
    int status;

    /**
     * Window setup happens here, before show() triggers onCreate, because Android requires
     * requestWindowFeature to run before any content is set.
     */
    public DialogPay(Context context, Pay pay, List<MobileGateway.grpcIAPInit> listWallet) {
        super(context);
        this.mContext = context;
        this.pay = pay;
        this.listWallet = listWallet;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        sizeWight = dm.widthPixels;
        sizeHeight = dm.heightPixels;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ColorDrawable dialogColor = new ColorDrawable(Color.WHITE);
        dialogColor.setAlpha(0);//透明
        getWindow().setBackgroundDrawable(dialogColor);
        // Taps outside do not cancel the dialog, so it closes through ivClose, the back key, or
        // Pay dismissing it after finalization.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        initLayout();
    }

    /**
     * Must run after setContentView, since every findViewById here searches the inflated
     * dialog_pay layout. Rows are appended in list order, so the first wallet entry appears at the
     * top, and an empty list leaves the container empty.
     */
    private void initLayout() {
        lnWrapWallet = findViewById(R.id.lnWrapWallet);

        for (int i= 0; i<listWallet.size();i++) {
            RelativeLayout rlayout = new RelativeLayout(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rlayout.setLayoutParams(layoutParams);
            rlayout.setGravity(Gravity.CENTER);
            rlayout.setPadding(0, 10, 0, 10);
            // The margin is set on the same params object already attached to the row, so it still
            // applies as a 15px gap below each row when the row is added.
            layoutParams.setMargins(0, 0, 0, 15);
            rlayout.setBackground(mContext.getResources().getDrawable(R.drawable.btn1_p_layout));

            TextView textView = new TextView(mContext);
            // Text size is given in dp units, while the paddings set on the row and the text are
            // raw pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
            textView.setTextColor(Color.parseColor(GameConstant.color_white));
            textView.setPadding(0,6,0,6);
            textView.setText(listWallet.get(i).getT());
            rlayout.addView(textView);

            lnWrapWallet.addView(rlayout);
        }
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
        tvPrice = findViewById(R.id.tvPrice);
        tvPrice.setText(price);
        tvWallet = findViewById(R.id.tvWallet);
        tvWallet.setText(wallet);

        rlPayIAP = findViewById(R.id.rlPayIAP);
        rlPayIAP.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only ivClose and rlPayIAP register this dialog as their listener.
        int id = v.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.rlPayIAP) {
            // Does not dismiss the dialog, so it stays open while the Play billing flow runs.
            pay.callPayINAP();
        }
    }

}
