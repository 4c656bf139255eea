/*
 * Menu screen that opens the YouTube subscriber or YouTube views screen depending on which of two
 * cards is tapped.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class Youtube extends AppCompatActivity implements View.OnClickListener{
    private CardView ysubscribers, yviews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ysubscribers = findViewById(R.id.youtube_subscriber);
        yviews = findViewById(R.id.youtube_views);
        // Both cards share this activity's onClick handler.
        ysubscribers.setOnClickListener(this);
        yviews.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped card's id; each tap starts a new activity while this menu stays
        // on the back stack.
        switch (v.getId()){
            case R.id.youtube_subscriber:
                startActivity(new Intent(this,YoutubeSubscriber.class));
                break;
            case R.id.youtube_views:
                startActivity(new Intent(this,YoutubeViews.class));
                break;
        }
    }
}
