/*
 * Home screen: four social-network cards share this activity's onClick, which opens the Instagram,
 * Twitter or Youtube menu activity, or only shows a toast for the Facebook card. A fifth card has
 * its own listener and opens the app's store listing in whatever app handles the link.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.syvaza.dblendtech.dev.utils.Util;

public class Dashboard extends AppCompatActivity implements View.OnClickListener{

    /**
     * Each card must exist in activity_dashboard, or the setOnClickListener calls in onCreate fail
     * on a null view.
     */
    private CardView instagramCard,twitterCard,youtubeCard,facebookCard,rateUs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        instagramCard = findViewById(R.id.instagramId);
        twitterCard = findViewById(R.id.twitterId);
        youtubeCard = findViewById(R.id.youtubeId);
        facebookCard = findViewById(R.id.facebookId);
        rateUs = findViewById(R.id.rateUs);

        instagramCard.setOnClickListener(this);
        twitterCard.setOnClickListener(this);
        youtubeCard.setOnClickListener(this);
        facebookCard.setOnClickListener(this);

        // This card gets its own anonymous listener instead of the shared switch, so onClick never
        // sees R.id.rateUs.
        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An implicit ACTION_VIEW intent lets the system choose a browser or store app for
                // the listing URI.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.syvaza.dblendtech.dev"));
                startActivity(i);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // A view id not listed here matches no case and the tap does nothing.
        switch (v.getId()){

            case R.id.instagramId:
                startActivity(new Intent(this,Instagram.class));
            break;


            case R.id.twitterId:
                startActivity(new Intent(this,Twitter.class));
            break;

            case R.id.youtubeId:
                startActivity(new Intent(this,Youtube.class));

            break;

            // No activity is started for this card; the tap only shows a toast through
            // Util.showToast.
            case R.id.facebookId:
                Util.showToast(this,"Coming Soon");

            break;

        }

    }
}
