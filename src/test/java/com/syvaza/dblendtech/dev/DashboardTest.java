/*
 * Robolectric tests that drive the app's menus by clicking views and checking which activity each
 * click would start, without really launching it. launcher checks that the package's launch intent
 * opens Dashboard and then walks its cards, and menuCardsStartTheirScreens repeats this for each
 * platform menu through the shared assertCardStarts helper. The other tests check that screens
 * without logic still inflate a layout, and that the payment popup copies its intent extras into
 * its text views.
 */
package com.syvaza.dblendtech.dev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvaza.dblendtech.dev.utils.InAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Each call consumes exactly one recorded started intent; a click that starts nothing leaves
     * started null, so the test fails with an exception rather than an assertion message. The
     * resolveActivity check catches a target class that exists but is not declared in the
     * manifest.
     */
    private static void assertCardStarts(Activity menu, int card, Class<?> screen) {
        menu.findViewById(card).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertNotNull("not in the manifest", menu.getPackageManager().resolveActivity(started, 0));
    }

    @Test
    public void launcher() {
        // The launch intent resolves to the activity carrying the main launcher filter, so this
        // proves Dashboard is the entry point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syvaza.dblendtech.dev");
        assertEquals(Dashboard.class.getName(), launch.getComponent().getClassName());
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class, launch).setup().get();

        assertCardStarts(dashboard, R.id.instagramId, Instagram.class);
        assertCardStarts(dashboard, R.id.twitterId, Twitter.class);
        assertCardStarts(dashboard, R.id.youtubeId, Youtube.class);

        // The Facebook card is expected only to show a toast, so the queue of started intents must
        // stay empty.
        dashboard.findViewById(R.id.facebookId).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Rate us must open this package's own Play Store page through a view intent.
        dashboard.findViewById(R.id.rateUs).performClick();
        Intent store = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.syvaza.dblendtech.dev", store.getDataString());
    }

    @Test
    public void menuCardsStartTheirScreens() {
        Instagram instagram = Robolectric.setupActivity(Instagram.class);
        assertCardStarts(instagram, R.id.instagram_followersId, InstagramFollowers.class);
        assertCardStarts(instagram, R.id.instagram_likesID, InstagramLikes.class);
        assertCardStarts(instagram, R.id.instagram_viewID, InstagramViews.class);
        assertCardStarts(instagram, R.id.instagram_tvID, InstagramTV.class);

        Twitter twitter = Robolectric.setupActivity(Twitter.class);
        assertCardStarts(twitter, R.id.twitter_followers, TwitterFollowers.class);
        assertCardStarts(twitter, R.id.twitter_likes, TwitterLikes.class);
        assertCardStarts(twitter, R.id.twitter_retweets, TwitterRetweets.class);
        assertCardStarts(twitter, R.id.twitter_views, TwitterViews.class);

        Youtube youtube = Robolectric.setupActivity(Youtube.class);
        assertCardStarts(youtube, R.id.youtube_subscriber, YoutubeSubscriber.class);
        assertCardStarts(youtube, R.id.youtube_views, YoutubeViews.class);

        // The Facebook menu is opened directly, because the dashboard card above starts nothing.
        Facebook facebook = Robolectric.setupActivity(Facebook.class);
        assertCardStarts(facebook, R.id.facebook_followers, FacebookFollowers.class);
        assertCardStarts(facebook, R.id.facebook_likestatus, FacebookLikeStatus.class);
        assertCardStarts(facebook, R.id.facebook_likes, FacebookLikes.class);
        assertCardStarts(facebook, R.id.facebook_videoviews, FacebookVideoViews.class);
    }

    @Test
    public void plainScreensOpenWithTheirLayout() {
        // Each screen must put exactly one root view under the content frame; one that never calls
        // setContentView leaves the frame empty and fails with its class name as the message.
        Class<?>[] screens = {InstagramLikes.class, InstagramViews.class, InstagramTV.class, TwitterViews.class,
                FacebookFollowers.class, FacebookLikes.class, FacebookLikeStatus.class, FacebookVideoViews.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            assertEquals(screen.getName(), 1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void popupShowsNameAndOrder() {
        // The extras use the same InAppUtil keys that the popup reads, so renaming a key in one
        // place alone breaks this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessfulPopup.class)
                .putExtra(InAppUtil.KEY.NAME, "@someone").putExtra(InAppUtil.KEY.ORDER, "3000 Followers");
        PaymentSuccessfulPopup popup = Robolectric.buildActivity(PaymentSuccessfulPopup.class, intent).setup().get();
        assertEquals("@someone", ((TextView) popup.findViewById(R.id.payment_name)).getText().toString());
        assertEquals("3000 Followers", ((TextView) popup.findViewById(R.id.payment_order)).getText().toString());
    }
}
