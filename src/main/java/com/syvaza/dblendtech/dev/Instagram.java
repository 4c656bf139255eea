/*
 * Instagram menu opened from the dashboard: onCreate binds four cards to this activity as their
 * listener, and onClick turns the tapped card's id into a launch of InstagramFollowers,
 * InstagramLikes, InstagramViews or InstagramTV.
 */
package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class Instagram extends AppCompatActivity implements View.OnClickListener {

    /**
     * Each card must exist in activity_instagram, or the listener registration below fails on a
     * null view.
     */
    private CardView followersCard,likesCard,viewsCard,tvCard ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram);

        followersCard = findViewById(R.id.instagram_followersId);
        likesCard = findViewById(R.id.instagram_likesID);
        viewsCard = findViewById(R.id.instagram_viewID);
        tvCard = findViewById(R.id.instagram_tvID);

        followersCard.setOnClickListener(this);
        likesCard.setOnClickListener(this);
        viewsCard.setOnClickListener(this);
        tvCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Ids outside the four cases fall through without effect; each match stacks a new activity
        // above this menu.
        switch (v.getId()){

            case R.id.instagram_followersId:

                startActivity(new Intent(this,InstagramFollowers.class));

                break;

            case  R.id.instagram_likesID:

                startActivity(new Intent(this,InstagramLikes.class));

                break;

            case R.id.instagram_viewID:

                startActivity(new Intent(this,InstagramViews.class));

                break;

            case R.id.instagram_tvID:

                startActivity(new Intent(this,InstagramTV.class));

                break;

        }

    }
}
