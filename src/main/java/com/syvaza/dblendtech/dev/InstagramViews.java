/*
 * Shows a screen made only of the activity_instagram_views layout, with no behaviour of its own.
 */
package com.syvaza.dblendtech.dev;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class InstagramViews extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_views);
    }
}
