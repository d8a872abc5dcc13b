/*
 * Menu screen with three image buttons that each open giftsfull. Each passes a pair of string
 * arrays read from resources, gift images under "gifts" and their links under "button". It also
 * shows a banner and keeps an interstitial loaded. It shows the interstitial when the user leaves
 * with the back button, and releases both ads in onDestroy.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

public class giftsfor extends AppCompatActivity implements View.OnClickListener {
    ImageView him;
    ImageView her;
    ImageView kids;
    AdView adView;
    LinearLayout adcontainer;
    InterstitialAd interstitialAd;
    String[] himar;
    String[] kidsar;
    String[] herar;
    String[] himbutar;
    String[] kidsbutar;
    String[] herbutar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giftsfor);
        adcontainer = findViewById(R.id.gftsforadview);
        // The Audience Network SDK is initialised before either ad object is created or loaded.
        AudienceNetworkAds.initialize(this);
        // The banner view is added to the container before loadAd so the ad has a place to render
        // once it arrives.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        adcontainer.addView(adView);
        adView.loadAd();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));

        // Reloads after the interstitial is dismissed or its activity is destroyed, so a later
        // back press can find a ready ad; every other callback is left empty.
        InterstitialAdExtendedListener interstitialAdExtendedListener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialActivityDestroyed() {
                interstitialAd.loadAd();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdExtendedListener).build());
        him = findViewById(R.id.giftsforhim);
        her = findViewById(R.id.giftsforher);
        kids = findViewById(R.id.giftsforkids);
        // Each image array pairs by index with the button array read just below it, such as
        // himimages with himbutton; MyAdapter3 relies on that pairing.
        himar = getResources().getStringArray(R.array.himimages);
        herar = getResources().getStringArray(R.array.herimages);
        kidsar = getResources().getStringArray(R.array.kidimages);
        himbutar = getResources().getStringArray(R.array.himbutton);
        herbutar = getResources().getStringArray(R.array.herbutton);
        kidsbutar = getResources().getStringArray(R.array.kidsbutton);
        him.setOnClickListener(this);
        her.setOnClickListener(this);
        kids.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == him) {
            Intent intent = new Intent(this, giftsfull.class);
            intent.putExtra("gifts", himar);
            intent.putExtra("button", himbutar);
            startActivity(intent);
        }
        if (v == her) {
            Intent intent = new Intent(this, giftsfull.class);
            intent.putExtra("gifts", herar);
            intent.putExtra("button", herbutar);
            startActivity(intent);
        }
        if (v == kids) {
            Intent intent = new Intent(this, giftsfull.class);
            intent.putExtra("gifts", kidsar);
            intent.putExtra("button", kidsbutar);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, then the loaded interstitial is shown
        // over whatever screen comes next.
        super.onBackPressed();
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
