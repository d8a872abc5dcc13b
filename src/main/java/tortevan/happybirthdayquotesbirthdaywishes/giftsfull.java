/*
 * Shows one gift category chosen in giftsfor as a vertical list. The two string arrays it receives
 * as extras are handed to MyAdapter3. Like giftsfor, it shows a banner, keeps an interstitial
 * loaded, shows it on back press and destroys both ads in onDestroy.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

public class giftsfull extends AppCompatActivity {
    String[] imageurls;
    String[] buttonurls;
    RecyclerView recyclerView;
    MyAdapter3 myAdapter3;
    AdView adView;
    LinearLayout adContainer;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giftsfull);
        adContainer = findViewById(R.id.giftsfullad);
        recyclerView = findViewById(R.id.giftsrecycylerview);
        AudienceNetworkAds.initialize(this);
        //Banner
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        adContainer.addView(adView);
        adView.loadAd();
        //initialzing interestial
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial));
        //reloads the interstitial once it is closed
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
        //loading the interestial
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdExtendedListener).build());
        //getting array extras from the intent
        Intent intent = getIntent();
        // The keys must match those giftsfor sets. getStringArrayExtra returns null for an absent
        // key, and MyAdapter3 would then throw on imageurls.length.
        imageurls = intent.getStringArrayExtra("gifts");
        buttonurls = intent.getStringArrayExtra("button");
        //setting the reciycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's content
        // changes, since the list fills a set area of the layout.
        recyclerView.setHasFixedSize(true);
        // Passing this activity as the Context lets MyAdapter3 call startActivity without needing
        // a new-task flag.
        myAdapter3 = new MyAdapter3(imageurls, buttonurls, this);
        recyclerView.setAdapter(myAdapter3);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super.onBackPressed has begun finishing the activity, so the ad appears
        // over the previous screen.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy; the null checks guard against a destroy before
        // onCreate finished.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
