/*
 * Presents a Twitter menu of four cards and opens a matching screen when one is tapped. onCreate
 * looks up the cards and registers the activity itself as their one shared click listener, so
 * onClick has to tell them apart by view id.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class Twitter extends AppCompatActivity implements View.OnClickListener{
    /**
     * Kept only to attach listeners; each id must exist in activity_twitter, or findViewById
     * returns null and the setOnClickListener call throws.
     */
    private CardView twfollowers, twlikes, twretweets, twviews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_twitter);
        twfollowers = findViewById(R.id.twitter_followers);
        twlikes = findViewById(R.id.twitter_likes);
        twretweets = findViewById(R.id.twitter_retweets);
        twviews = findViewById(R.id.twitter_views);
        twfollowers.setOnClickListener(this);
        twlikes.setOnClickListener(this);
        twretweets.setOnClickListener(this);
        twviews.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id outside the four cases starts nothing, and each case starts a new activity on top
        // of this one without finishing it.
        switch (v.getId()){
            case R.id.twitter_followers:
                startActivity(new Intent(this,TwitterFollowers.class));
                break;
            case R.id.twitter_likes:
                startActivity(new Intent(this,TwitterLikes.class));
                break;
            case R.id.twitter_retweets:
                startActivity(new Intent(this,TwitterRetweets.class));
                break;
            case R.id.twitter_views:
                startActivity(new Intent(this,TwitterViews.class));
                break;
        }
    }
}
