/*
 * Robolectric tests for the gift screens. Each test starts a real launcher, clicks Gifts and
 * builds giftsfor from the intent that click recorded. Shadow activities record started intents
 * instead of launching them, so each later screen, giftsfull included, is built from
 * getNextStartedActivity. The ad checks swap the activities' interstitialAd fields for Mockito
 * spies, so real calls still run and are also counted.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gift screens, reached from the launcher's Gifts button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class GiftsTest {
    giftsfor gifts;

    @Before
    public void openGifts() throws ReflectiveOperationException {
        // Going through the launcher means giftsfor gets the same intent the Gifts button builds.
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.gifts).performClick();
        // getNextStartedActivity pops the recorded intent, so it is read once, straight after the
        // click.
        gifts = Robolectric.buildActivity(giftsfor.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Clicks a category button on giftsfor and returns the intent it recorded, or null if the
     * click started nothing.
     */
    Intent open(int category) {
        gifts.findViewById(category).performClick();
        return shadowOf(gifts).getNextStartedActivity();
    }

    @Test
    public void categoriesOpenGiftsfullWithTheirArrays() {
        View banner = ((ViewGroup) gifts.findViewById(R.id.gftsforadview)).getChildAt(0);
        assertTrue(banner instanceof AdView);
        // AdView's height is 50 times the display density, rounded, so 50 pixels holds at density
        // 1.
        assertEquals(50, banner.getHeight());
        int[] categories = {R.id.giftsforhim, R.id.giftsforher, R.id.giftsforkids};
        // Each row holds a category's image array and its link array, at the same index as that
        // category in categories.
        int[][] arrays = {{R.array.himimages, R.array.himbutton}, {R.array.herimages, R.array.herbutton},
                {R.array.kidimages, R.array.kidsbutton}};
        for (int i = 0; i < categories.length; i++) {
            // Every category must open giftsfull, carrying its own image array under "gifts" and
            // its link array under "button".
            Intent intent = open(categories[i]);
            assertEquals(giftsfull.class.getName(), intent.getComponent().getClassName());
            assertArrayEquals(gifts.getResources().getStringArray(arrays[i][0]), intent.getStringArrayExtra("gifts"));
            assertArrayEquals(gifts.getResources().getStringArray(arrays[i][1]), intent.getStringArrayExtra("button"));
        }
    }

    @Test
    public void giftRowShowsItsImageAndBuyOpensItsLink() {
        giftsfull full = Robolectric.buildActivity(giftsfull.class, open(R.id.giftsforher)).setup().get();
        RecyclerView list = full.findViewById(R.id.giftsrecycylerview);
        // getChildCount counts only rows that are laid out, so this count relies on the tall
        // h1600dp screen from @Config.
        assertEquals(2, list.getChildCount());
        String[] images = full.getResources().getStringArray(R.array.herimages);
        // Row 1 is bound to herimages[1], whose art is expected to be the colour #f06292.
        MainActivityTest.assertLoadinThenImage(list, 1, R.id.giftsdimage, images, "#f06292");
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buybutton).performClick();
        Intent view = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link must come from herbutton at the same index as the clicked row, here 1.
        assertEquals(Uri.parse(full.getResources().getStringArray(R.array.herbutton)[1]), view.getData());
    }

    @Test
    public void backShowsALoadedInterstitialThenReloadsIt() {
        giftsfull full = Robolectric.buildActivity(giftsfull.class, open(R.id.giftsforkids)).setup().get();
        // The spies must be in the fields before onBackPressed reads them, or the calls go to the
        // unwatched originals.
        gifts.interstitialAd = spy(gifts.interstitialAd);
        full.interstitialAd = spy(full.interstitialAd);
        gifts.onBackPressed();
        full.onBackPressed();
        for (InterstitialAd ad : new InterstitialAd[] {gifts.interstitialAd, full.interstitialAd}) {
            verify(ad).show();
            // show() clears the loaded flag and loadAd() sets it, so isAdLoaded being true after
            // both proves the reload came after the show.
            verify(ad).loadAd();
            assertTrue(ad.isAdLoaded());
        }
        // Back still finishes both screens after the ad is shown.
        assertTrue(gifts.isFinishing() && full.isFinishing());
    }

    @Test
    public void backShowsNothingWhenTheInterstitialIsNotLoaded() {
        // A fresh ad that was never loaded, so isAdLoaded is false and back must skip show().
        gifts.interstitialAd = spy(new InterstitialAd(gifts, gifts.getString(R.string.interstitial)));
        gifts.onBackPressed();
        verify(gifts.interstitialAd, never()).show();
        assertTrue(gifts.isFinishing());
    }
}
