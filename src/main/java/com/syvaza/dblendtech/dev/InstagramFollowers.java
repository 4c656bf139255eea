/*
 * Sells follower packages through Google Play billing. onClick requires a non-empty username,
 * stores the tapped button's label as order and a product id, and then doPurchase starts the
 * BillingProcessor flow. When the library reports a purchase through onProductPurchased,
 * openPaymentsPage waits two seconds, opens PaymentSuccessfulPopup with the username and order,
 * and finishes this screen. onActivityResult passes purchase results back to the processor, and
 * onDestroy releases it.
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

public class InstagramFollowers extends AppCompatActivity implements BillingProcessor.IBillingHandler, View.OnClickListener {

    /**
     * Created in onCreate and used afterwards by doPurchase, onActivityResult and onDestroy.
     */
    BillingProcessor bp;
    /**
     * Holds the button's displayed text, not the product id; it is overwritten on every tap that
     * matches a case.
     */
    private String order = "";
    /**
     * Starts empty and keeps the last matched value, so it is what every later purchase call uses.
     */
    private String productId = "";
    private EditText username;
    private Button followers500ig,followers1000ig,followers3000ig,followers5000ig,followers10000ig,followers22000ig,followers32000ig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_followers);

        findViews();
        initInAppBilling();
    }

    private void initInAppBilling() {
        // The third argument registers this activity as the IBillingHandler, so the library
        // delivers onProductPurchased, onBillingError and the other callbacks here.
        bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", InstagramFollowers.this);
    }

    private void findViews() {

        followers500ig = findViewById(R.id.followers1);
        followers1000ig = findViewById(R.id.followers2);
        followers3000ig = findViewById(R.id.followers3);
        followers5000ig = findViewById(R.id.followers4);
        followers10000ig = findViewById(R.id.followers5);
        followers22000ig = findViewById(R.id.followers6);
        followers32000ig = findViewById(R.id.followers7);
        username = findViewById(R.id.usernameig);

        followers500ig.setOnClickListener(this);
        followers1000ig.setOnClickListener(this);
        followers3000ig.setOnClickListener(this);
        followers5000ig.setOnClickListener(this);
        followers10000ig.setOnClickListener(this);
        followers22000ig.setOnClickListener(this);
        followers32000ig.setOnClickListener(this);

    }

    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        openPaymentsPage();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }

    private void openPaymentsPage() {
        // A new Timer is created per purchase, and the task reads the username field when it
        // fires, 2000 ms later, not when the purchase completed.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(InstagramFollowers.this, PaymentSuccessfulPopup.class);
                intent.putExtra(InAppUtil.KEY.NAME, username.getText().toString());
                intent.putExtra(InAppUtil.KEY.ORDER, order);
                startActivity(intent);
                // Finishing removes this screen, so Back from the popup does not return to the
                // package list.
                finish();
            }
        };
        timer.schedule(task, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true for results of a purchase flow the processor started;
        // only other results reach the superclass.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers an onDestroy that runs without initInAppBilling having set bp.
        if (bp != null) {
            bp.release();
        }

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Example: a tap on R.id.followers3 with username "abc" sets order to that button's label
        // and productId to "3000_followers_ig" before buying. With an empty field, only the toast
        // appears and no purchase starts.
        if (!TextUtils.isEmpty(username.getText().toString())) {
            switch (v.getId()) {
                case R.id.followers1:
                    order = followers500ig.getText().toString();
                    productId = "250_followers_ig";
                    break;
                case R.id.followers2:
                    order = followers1000ig.getText().toString();
                    productId = "1000_followers_ig";
                    break;
                case R.id.followers3:
                    order = followers3000ig.getText().toString();
                    productId = "3000_followers_ig";
                    break;
                case R.id.followers4:
                    order = followers5000ig.getText().toString();
                    productId = "5000_followers_ig";
                    break;
                case R.id.followers5:
                    order = followers10000ig.getText().toString();
                    productId = "10000_followers_ig";
                    break;
                case R.id.followers6:
                    order = followers22000ig.getText().toString();
                    productId = "22000_followers_ig";
                    break;
                case R.id.followers7:
                    order = followers32000ig.getText().toString();
                    productId = "32000_followers_ig";
                    break;
            }


            // Runs even when no case matched, using whatever productId was stored last, which is
            // empty before any match.
            doPurchase();
        } else {
            Util.showToast(this, "The username cannot be empty!");
        }
    }

    private void doPurchase() {
        // consume any earlier purchase so the same product can be bought again
        bp.consumePurchase(productId);
        // purchase opens the Play purchase dialog; its result returns through onActivityResult,
        // and a success reaches onProductPurchased.
        bp.purchase(this, productId);
    }
}
