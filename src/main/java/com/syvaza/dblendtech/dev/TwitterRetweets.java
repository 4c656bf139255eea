/*
 * Sells one of four Twitter retweet packages through Google Play in-app billing for the entered
 * status link. onCreate binds the four buttons and the link field and then creates the
 * BillingProcessor with this activity as its handler. A click saves the chosen button's label as
 * order and its product id, then opens the store purchase flow. The result returns via
 * onActivityResult to the processor, which calls onProductPurchased; that opens
 * PaymentSuccessfulPopup with the link and order after a delay and closes this screen.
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

public class TwitterRetweets extends AppCompatActivity implements BillingProcessor.IBillingHandler,
        View.OnClickListener{

    private Button twretweets1,twretweets2,twretweets3,twretweets4;
    private EditText username;
    /**
     * Shared between onClick, doPurchase and the delayed popup launch; both stay "" until the
     * first button press.
     */
    private String order = "",productId = "";
    /**
     * Lives from onCreate to onDestroy and carries every purchase request and activity result.
     */
    BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter_retweets);
        findViews();
        initInAppBilling();
    }

    private void initInAppBilling(){
        // Passing this as the handler routes purchase success and errors to the callbacks in this
        // class.
        billingProcessor = new BillingProcessor(this,"YOUR_GOOGLE_PLAY_LICENSE_KEY",this);
    }

    /**
     * Looks up the link field and buttons and points every button at onClick.
     */
    private void findViews(){
        twretweets1 = findViewById(R.id.twretweets1);
        twretweets2 = findViewById(R.id.twretweets2);
        twretweets3 = findViewById(R.id.twretweets3);
        twretweets4 = findViewById(R.id.twretweets4);
        username = findViewById(R.id.twretweets_link);


        twretweets1.setOnClickListener(this);
        twretweets2.setOnClickListener(this);
        twretweets3.setOnClickListener(this);
        twretweets4.setOnClickListener(this);
    }




    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        openPaymentsPage();
    }

    private void openPaymentsPage(){
        // Delays the popup by 2000 ms on a Timer thread; finish() afterwards drops this screen
        // from the back stack.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Intent paymentIntent = new Intent(TwitterRetweets.this,PaymentSuccessfulPopup.class);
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
        // Results from the store's purchase screen must be handed to the processor first; only
        // results it does not claim go to the default handling.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Unbinds the billing service when the screen is destroyed, if a processor was created.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // An empty link field blocks the purchase and shows a toast; whitespace-only text is not
        // empty, so it is accepted.
        if (!TextUtils.isEmpty(username.getText().toString())){
            // Each button sets its own product id, "1" to "4"; for example the fourth button sets
            // productId "4" and order to its label.
            switch (v.getId()) {
                case R.id.twretweets1:
                    order = twretweets1.getText().toString();
                    productId = "1";
                    break;
                case R.id.twretweets2:
                    order = twretweets2.getText().toString();
                    productId = "2";
                    break;
                case R.id.twretweets3:
                    order = twretweets3.getText().toString();
                    productId = "3";
                    break;
                case R.id.twretweets4:
                    order = twretweets4.getText().toString();
                    productId = "4";
                    break;

            }

            doPurchase();
        }else
            Util.showToast(this,"The status link cannot be empty!");
    }

    private void doPurchase() {
        // Starts the purchase without consuming earlier ones, so success depends on the store
        // allowing this product to be bought again.
        billingProcessor.purchase(this,productId);
    }
}
