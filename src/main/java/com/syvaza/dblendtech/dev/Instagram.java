package com.syvaza.dblendtech.dev;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

public class Instagram extends AppCompatActivity implements View.OnClickListener {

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

        switch (v.getId()){

            case R.id.instagram_followersId:

                Intent i = new Intent(this,InstagramFollowers.class);
                startActivity(i);

                break;

            case  R.id.instagram_likesID:

                Intent like = new Intent(this,InstagramLikes.class);
                startActivity(like);

                break;

            case R.id.instagram_viewID:

                Intent view = new Intent(this,InstagramViews.class);
                startActivity(view);

                break;

            case R.id.instagram_tvID:

                Intent tv = new Intent(this,InstagramTV.class);
                startActivity(tv);

                break;

        }

    }
}
