/*
 * Shows a confirmation screen whose two text views display the name and order strings that the
 * starting intent passes under InAppUtil.KEY.NAME and InAppUtil.KEY.ORDER.
 */
package com.syvaza.dblendtech.dev;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.syvaza.dblendtech.dev.utils.InAppUtil;

public class PaymentSuccessfulPopup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the two findViewById lookups below, or they return null
        // and the setText calls throw.
        setContentView(R.layout.activity_payment_successful_popup);

        ((TextView)findViewById(R.id.payment_name)).setText(getIntent().getStringExtra(InAppUtil.KEY.NAME));
        ((TextView)findViewById(R.id.payment_order)).setText(getIntent().getStringExtra(InAppUtil.KEY.ORDER));
    }
}
