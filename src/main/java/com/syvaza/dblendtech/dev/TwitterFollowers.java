/*
 * Sells one of six Twitter follower packages through Google Play in-app billing, with the entered
 * link as the target. onCreate binds the buttons and link field, then creates the BillingProcessor
 * with this activity as its handler. A click stores the chosen button's label in order and a
 * product id in productId, then starts the purchase. The store result comes back through
 * onActivityResult, the processor calls onProductPurchased, and that opens PaymentSuccessfulPopup
 * with the link and order and closes this screen.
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

public class TwitterFollowers extends AppCompatActivity implements BillingProcessor.IBillingHandler,
        View.OnClickListener{
    private Button twfollowers1,twfollowers2,twfollowers3,twfollowers4,twfollowers5,twfollowers6;
    private EditText username;
    /**
     * Written by onClick and read by doPurchase and the delayed popup launch; both start as "" and
     * keep the last choice between clicks.
     */
    private String order = "",productId = "";
    /**
     * Created in onCreate and released in onDestroy; every purchase and activity result passes
     * through it.
     */
    BillingProcessor billingProcessor;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_followers);
        findViews();
        // Views are bound first, so by the time billing callbacks or clicks arrive the field and
        // buttons are set.
        initInAppBilling();
    }

    private void initInAppBilling(){
        // The third argument registers this activity as the IBillingHandler, so purchase outcomes
        // reach the callbacks below.
        billingProcessor = new BillingProcessor(this,"YOUR_GOOGLE_PLAY_LICENSE_KEY",this);
    }



    private void findViews(){
        twfollowers1 = findViewById(R.id.twfollowers1);
        twfollowers2 = findViewById(R.id.twfollowers2);
        twfollowers3 = findViewById(R.id.twfollowers3);
        twfollowers4 = findViewById(R.id.twfollowers4);
        twfollowers5 = findViewById(R.id.twfollowers5);
        twfollowers6 = findViewById(R.id.twfollowers6);
        username = findViewById(R.id.twitterlink);


        twfollowers1.setOnClickListener(this);
        twfollowers2.setOnClickListener(this);
        twfollowers3.setOnClickListener(this);
        twfollowers4.setOnClickListener(this);
        twfollowers5.setOnClickListener(this);
        twfollowers6.setOnClickListener(this);
    }




    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        openPaymentsPage();
    }


    private void openPaymentsPage(){
        // Waits 2000 ms on a Timer thread before opening the popup; finish() then removes this
        // screen from the back stack.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Intent paymentIntent = new Intent(TwitterFollowers.this,PaymentSuccessfulPopup.class);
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
        // handleActivityResult returns true when the result belongs to the purchase flow (it then
        // fires onProductPurchased or onBillingError); anything else goes to normal activity
        // handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // An empty link stops the purchase and shows a toast; a link of only spaces still passes,
        // since TextUtils.isEmpty checks length only.
        if (!TextUtils.isEmpty(username.getText().toString())){
            // Buttons map to product ids "1" to "6"; for example the third button sets productId
            // to "3" and order to its label.
            switch (v.getId()) {
                case R.id.twfollowers1:
                    order = twfollowers1.getText().toString();
                    productId = "1";
                    break;
                case R.id.twfollowers2:
                    order = twfollowers2.getText().toString();
                    productId = "2";
                    break;
                case R.id.twfollowers3:
                    order = twfollowers3.getText().toString();
                    productId = "3";
                    break;
                case R.id.twfollowers4:
                    order = twfollowers4.getText().toString();
                    productId = "4";
                    break;
                case R.id.twfollowers5:
                    order = twfollowers5.getText().toString();
                    productId = "5";
                    break;
                case R.id.twfollowers6:
                    order = twfollowers6.getText().toString();
                    productId = "6";
                    break;
            }

            doPurchase();
        }else
            Util.showToast(this,"The video link cannot be empty!");
    }

    private void doPurchase() {
        billingProcessor.purchase(this,productId);
    }
}
