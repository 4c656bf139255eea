/*
 * Robolectric tests that run one package purchase on each order screen, from the empty-field check
 * to the success popup. Every test goes through order, which calls the screen's purchase callback
 * directly, then waits for the screen to finish and checks the popup intent it started.
 */
package com.syvaza.dblendtech.dev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.syvaza.dblendtech.dev.utils.InAppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Google Play's billing is absent here, so each test begins where the library reports a purchase. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    /**
     * The type bound requires a screen that is both an activity and the billing handler, because
     * the helper calls its purchase callback itself. emptyToast must match the screen's validation
     * message exactly.
     */
    private <T extends AppCompatActivity & BillingProcessor.IBillingHandler> void order(
            Class<T> screen, int field, int button, String productId, String emptyToast) throws Exception {
        T activity = Robolectric.setupActivity(screen);
        Button packageButton = activity.findViewById(button);

        // A click while the field is still empty must show only the validation toast and start
        // nothing.
        packageButton.performClick();
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(field)).setText("someone/link-42");
        packageButton.performClick();
        // The callback is invoked after the click, the order in which a real purchase reports
        // back; null is passed for the transaction details.
        activity.onProductPurchased(productId, null);

        // Polls for up to 50 × 100 ms, about five seconds, in case the screen finishes
        // asynchronously; the assert below fails once that time runs out.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) Thread.sleep(100);
        assertTrue(activity.isFinishing());
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentSuccessfulPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("someone/link-42", popup.getStringExtra(InAppUtil.KEY.NAME));
        // The order extra must equal the clicked button's label, so the button text serves as the
        // order description.
        assertEquals(packageButton.getText().toString(), popup.getStringExtra(InAppUtil.KEY.ORDER));
    }

    @Test
    public void instagramFollowers() throws Exception {
        order(InstagramFollowers.class, R.id.usernameig, R.id.followers3, "3000_followers_ig", "The username cannot be empty!");
    }

    @Test
    public void twitterFollowers() throws Exception {
        order(TwitterFollowers.class, R.id.twitterlink, R.id.twfollowers4, "4", "The video link cannot be empty!");
    }

    @Test
    public void twitterLikes() throws Exception {
        order(TwitterLikes.class, R.id.twitterlikes_link, R.id.twlikes2, "2", "The status link cannot be empty!");
    }

    @Test
    public void twitterRetweets() throws Exception {
        order(TwitterRetweets.class, R.id.twretweets_link, R.id.twretweets3, "3", "The status link cannot be empty!");
    }

    @Test
    public void youtubeSubscriber() throws Exception {
        order(YoutubeSubscriber.class, R.id.subschannellink, R.id.subs4, "5000_subs", "The channel link cannot be empty!");
    }

    @Test
    public void youtubeViews() throws Exception {
        order(YoutubeViews.class, R.id.yvideolinks, R.id.vviews2, "1000_subs", "The video link cannot be empty!");
    }
}
