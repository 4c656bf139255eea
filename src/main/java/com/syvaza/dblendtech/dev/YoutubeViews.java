/*
 * Lets the user buy one of four packages, each button tied to a fixed Play product ID, through an
 * in-app BillingProcessor, but only after a video link has been typed in. A click records the
 * button's label as the order and picks the product ID, then consumes and purchases that product.
 * The Play result comes back through onActivityResult, which hands it to the processor, and a
 * successful purchase calls onProductPurchased. That callback waits two seconds, then opens the
 * success screen with the link and order and closes this screen. The processor is created in
 * onCreate and released in onDestroy.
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

public class YoutubeViews extends AppCompatActivity implements BillingProcessor.IBillingHandler,
        View.OnClickListener{

    /**
     * Created in onCreate, so every callback and click below assumes it is non-null.
     */
    BillingProcessor billingProcessor;

    private Button yviews1,yviews2,yviews3,yviews4;
    private EditText username;
    /**
     * Label of the last clicked button, set in onClick before a purchase and read when the success
     * screen opens; it stays empty until a button is clicked.
     */
    private String order="";
    private String productId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_views);

        findViews();

        initInAppBilling();
    }

    private void initInAppBilling() {
        // This activity is passed as both the context and the handler, so billing events come back
        // to the callbacks overridden below.
        billingProcessor = new BillingProcessor(this,  "YOUR_PLAY_LICENSE_KEY", this);
    }

    private void findViews() {
        yviews1 = findViewById(R.id.vviews1);
        yviews2 = findViewById(R.id.vviews2);
        yviews3 = findViewById(R.id.vviews3);
        yviews4 = findViewById(R.id.vviews4);

        // Despite its field name, this EditText holds the video link, and onClick refuses to buy
        // while it is empty.
        username = findViewById(R.id.yvideolinks);

        yviews1.setOnClickListener(this);
        yviews2.setOnClickListener(this);
        yviews3.setOnClickListener(this);
        yviews4.setOnClickListener(this);
    }

    @Override
    public void onBillingInitialized() {
    /*
     * Called when BillingProcessor was initialized and it's ready to purchase
     */
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
    /*
     * Called when requested PRODUCT ID was successfully purchased
     */

        openPaymentsPage();
    }

    private void openPaymentsPage() {

        // The Timer runs its task on its own thread after 2000 ms, and the link and order are read
        // when it fires, not when it is scheduled.
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {

                Intent intent = new Intent(YoutubeViews.this,PaymentSuccessfulPopup.class);
                intent.putExtra(InAppUtil.KEY.NAME,username.getText().toString());
                intent.putExtra(InAppUtil.KEY.ORDER,order);
                startActivity(intent);

                // Closing this screen means going back from the success page does not return to
                // the package list.
                finish();
            }
        }, 2000);
    }

    @Override
    public void onPurchaseHistoryRestored() {
    /*
     * Called when purchase history was restored and the list of all owned PRODUCT ID's
     * was loaded from Google Play
     */
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
    /*
     * Called when some error occurred.
     */
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The processor sees the result first, and only results it does not claim go to the
        // default handling.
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
    public void onClick(View view) {
        // A blank link shows a toast and starts no purchase; otherwise the clicked button picks
        // the product, so the third button, for example, sets productId to "3000_subs".
        if(!TextUtils.isEmpty(username.getText().toString())){

            switch (view.getId()){
                case R.id.vviews1:
                    order = yviews1.getText().toString();
                    productId  = "250_subs";
                    break;
                case R.id.vviews2:
                    order = yviews2.getText().toString();
                    productId = "1000_subs";
                    break;
                case R.id.vviews3:
                    order = yviews3.getText().toString();
                    productId = "3000_subs";
                    break;
                case R.id.vviews4:
                    order = yviews4.getText().toString();
                    productId = "5000_subs";
                    break;
            }

            doPurchase();
        }else{
            Util.showToast(this,"The video link cannot be empty!");
        }
    }

    private void doPurchase() {

        // Consuming first clears any earlier ownership of the product, so the same package can be
        // bought again.
        billingProcessor.consumePurchase(productId);

        billingProcessor.purchase(this, productId);
    }
}
