/*
 * Sells one of four YouTube subscriber packages through Google Play in-app billing for the entered
 * channel link. onCreate binds the buttons and the link field, then creates the BillingProcessor
 * with this activity as handler. A click stores the button label as order and a descriptive
 * product id, then doPurchase consumes any earlier purchase of that id and starts a new one. On
 * success the processor calls onProductPurchased, which opens PaymentSuccessfulPopup with the link
 * and order after a delay and closes this screen.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.syvaza.dblendtech.dev.utils.InAppUtil;
import com.syvaza.dblendtech.dev.utils.Util;

import java.util.Timer;
import java.util.TimerTask;

public class YoutubeSubscriber extends AppCompatActivity implements BillingProcessor.IBillingHandler,
        View.OnClickListener{

    private Button ysubs1,ysubs2,ysubs3,ysubs4;
    private EditText username;
    /**
     * Hold the last choice made in onClick; the popup launch reads order and doPurchase reads
     * productId.
     */
    private String order = "",productId = "";
    /**
     * Created in onCreate, released in onDestroy, and used for every purchase and activity result.
     */
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_subscriber);
        findViews();
        // Views are bound before billing is created, so callbacks always find the link field set.
        initInAppBilling();
    }

    private void initInAppBilling(){
        billingProcessor = new BillingProcessor(this,"YOUR_GOOGLE_PLAY_LICENSE_KEY",this);
    }



    /**
     * The buttons use the ids subs1 to subs4 and the link field uses subschannellink; all buttons
     * go to onClick.
     */
    private void findViews(){
        ysubs1 = findViewById(R.id.subs1);
        ysubs2 = findViewById(R.id.subs2);
        ysubs3 = findViewById(R.id.subs3);
        ysubs4 = findViewById(R.id.subs4);
        username = findViewById(R.id.subschannellink);


        ysubs1.setOnClickListener(this);
        ysubs2.setOnClickListener(this);
        ysubs3.setOnClickListener(this);
        ysubs4.setOnClickListener(this);
    }




    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        openPaymentsPage();
    }

    private void openPaymentsPage(){
        // Opens the popup 2000 ms later on a Timer thread and then finishes this activity so back
        // does not return to it.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Intent paymentIntent = new Intent(YoutubeSubscriber.this,PaymentSuccessfulPopup.class);
                paymentIntent.putExtra(InAppUtil.KEY.NAME,username.getText().toString());
                paymentIntent.putExtra(InAppUtil.KEY.ORDER,order);
                startActivity(paymentIntent);
                finish();
            }
        },2000);
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results claimed by the processor trigger onProductPurchased or onBillingError; other
        // results go to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unbinds the billing service if a processor was created.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // An empty channel link stops the purchase and shows a toast; text made only of spaces
        // still passes this check.
        if (!TextUtils.isEmpty(username.getText().toString())){
            // Product ids here name the package, "250_subs" to "5000_subs"; for example the third
            // button selects "3000_subs" with its own label as order.
            switch (v.getId()) {
                case R.id.subs1:
                    order = ysubs1.getText().toString();
                    productId = "250_subs";
                    break;
                case R.id.subs2:
                    order = ysubs2.getText().toString();
                    productId = "1000_subs";
                    break;
                case R.id.subs3:
                    order = ysubs3.getText().toString();
                    productId = "3000_subs";
                    break;
                case R.id.subs4:
                    order = ysubs4.getText().toString();
                    productId = "5000_subs";
                    break;

            }

            doPurchase();
        }else
            Util.showToast(this,"The channel link cannot be empty!");
    }

    private void doPurchase() {
        // Consuming the earlier purchase of this id first lets the same package be bought again
        // before the store flow opens.
        billingProcessor.consumePurchase(productId);
        billingProcessor.purchase(this,productId);
    }
}
