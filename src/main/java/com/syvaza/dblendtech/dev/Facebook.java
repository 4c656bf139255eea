/*
 * Facebook menu: onCreate registers this activity as the click listener of four cards, and onClick
 * maps the tapped card's id to one of four activities, each of which only inflates its own layout.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class Facebook extends AppCompatActivity implements View.OnClickListener{

    /**
     * These are only used in onCreate to attach the listener; onClick identifies the card by view
     * id, not by these references.
     */
    private CardView fbfollowersCard,fblikestatusCard,fblikesCard,fbvideoviewsCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);

        fbfollowersCard = findViewById(R.id.facebook_followers);
        fblikestatusCard = findViewById(R.id.facebook_likestatus);
        fblikesCard = findViewById(R.id.facebook_likes);
        fbvideoviewsCard = findViewById(R.id.facebook_videoviews);

        fbfollowersCard.setOnClickListener(this);
        fblikestatusCard.setOnClickListener(this);
        fblikesCard.setOnClickListener(this);
        fbvideoviewsCard.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Each case starts a new activity on top of this one, so this menu stays on the back stack
        // and Back returns here.
        switch (v.getId()){

            case R.id.facebook_followers:

                startActivity(new Intent(this,FacebookFollowers.class));

                break;

            case R.id.facebook_likes:

                startActivity(new Intent(this,FacebookLikes.class));

                break;

            case R.id.facebook_likestatus:

                startActivity(new Intent(this,FacebookLikeStatus.class));

                break;

            case R.id.facebook_videoviews:

                startActivity(new Intent(this,FacebookVideoViews.class));

                break;



        }

    }
}
