/*
 * Shows one row per text entry, with an animated GIF loaded by Glide and five buttons that copy
 * the text to the clipboard or send it as plain text. Sending uses an ACTION_SEND intent, either
 * aimed at one fixed app package or opened through a system chooser. Each bind creates a new
 * interstitial, starts loading it and stores it in the one interstitialAd field, so every row's
 * handlers use the ad from the latest bind. Every button click raises the shared clickCount, and
 * four of the buttons show that ad on their own multiple if it has loaded.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

/**
 * One row per entry of text, and the same index picks the GIF from gifs, so gifs must have at
 * least text.length entries. Every button in every row feeds one shared click counter, which
 * decides when an interstitial is tried.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ImageViewHolder> {
    String[] text;
    String[] gifs;
    Context ctx;
    InterstitialAd interstitialAd;
    /**
     * These package names go to setPackage, so the intent may only resolve to that app; when it is
     * not installed, startActivity throws ActivityNotFoundException, which the handlers catch and
     * report with a toast.
     */
    private String facebookPackage = "com.facebook.katana";
    private String whatsappPackage = "com.whatsapp";
    private String messangerPackage = "com.facebook.orca";
    private String share_text = "Download Happy Birthday  Wishes App* " +
            "Download Now:-" +
            "https://play.google.com/store/apps/details?id=tortevan.happybirthdayquotesbirthdaywishes";
    /**
     * Click counter shared by all rows and all five buttons. The click handlers pick the row text
     * by the position parameter of onBindViewHolder, not by this counter.
     */
    int clickCount;


    /**
     * The arrays are kept by reference, so later changes to them show on the next bind; text's
     * length alone sets the row count.
     */
    public MyAdapter(String[] text, String[] gifs, Context ctx) {
        this.text = text;
        this.gifs = gifs;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row, parent, false);
        return new ImageViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Runs on every bind, including rebinds while scrolling, and replaces the field, so the
        // listener and click handlers below act on whichever ad was created last.
        interstitialAd = new InterstitialAd(ctx, ctx.getResources().getString(R.string.interstitial));
        // Only the dismiss and activity-destroyed callbacks do anything: they reload so a later
        // threshold click can find a ready ad. After a failed load nothing retries, isAdLoaded
        // stays false and clicks simply skip the ad.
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
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdExtendedListener)
                        .build());

        // position is final so the click handlers capture the row they were bound for; gifs
        // shorter than text throws ArrayIndexOutOfBoundsException here for the extra rows.
        holder.textView.setText(text[position]);
        // asGif asks Glide to decode the address as an animated GIF rather than a still bitmap.
        Glide.with(ctx).load(gifs[position]).asGif().into(holder.gifView);


        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is shared with every other button, so the thresholds mix. Starting
                // from 0: share, share, whatsapp, copy gives 1, 2, 3, 4. The share at 2 tries the
                // ad (2 % 2), the whatsapp at 3 tries it (3 % 3) and the copy at 4 tries it (4 %
                // 4).
                clickCount++;
                if (clickCount % 4 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                // Sets a plain-text clip holding the row text as the primary clip, replacing
                // whatever the clipboard held; the ad check above runs first either way.
                ClipboardManager clipboardManager = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("", text[position]);
                clipboardManager.setPrimaryClip(clipData);
            }
        });

        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount % 3 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, text[position]);
                whatsappIntent.setType("text/plain");
                // Restricting the package skips the chooser and goes straight to that app.
                whatsappIntent.setPackage(whatsappPackage);
                try {
                    ctx.startActivity(whatsappIntent);
                } catch (ActivityNotFoundException ee) {
                    Toast.makeText(ctx, "Sorry this app is not Installed in your system", Toast.LENGTH_SHORT).show();
                }
            }
        });


        holder.fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount % 3 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                Intent facebookintent = new Intent();
                facebookintent.setAction(Intent.ACTION_SEND);
                facebookintent.putExtra(Intent.EXTRA_TEXT, text[position]);
                facebookintent.setType("text/plain");
                facebookintent.setPackage(facebookPackage);
                try {
                    ctx.startActivity(facebookintent);
                } catch (ActivityNotFoundException ee) {
                    Toast.makeText(ctx, "Sorry this app is not Installed in your system", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                if (clickCount % 2 == 0) {
                    if (interstitialAd.isAdLoaded()) {
                        interstitialAd.show();
                    }
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, text[position]);
                // The chooser lists every app that accepts text/plain, so no package check or
                // catch is used on this path.
                ctx.startActivity(Intent.createChooser(sendIntent, "Share with"));
            }
        });
        holder.messanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button shows a toast instead of an ad on even counts, but still raises the
                // shared counter that the other buttons test.
                clickCount++;
                if (clickCount % 2 == 0) {
                    Toast.makeText(ctx, "5 times", Toast.LENGTH_SHORT).show();
                }
                Intent messangerintent = new Intent();
                messangerintent.setAction(Intent.ACTION_SEND);
                messangerintent.putExtra(Intent.EXTRA_TEXT, text[position]);
                messangerintent.setType("text/plain");
                messangerintent.setPackage(messangerPackage);
                try {
                    ctx.startActivity(messangerintent);
                } catch (ActivityNotFoundException ee) {
                    Toast.makeText(ctx, "Sorry this app is not Installed in your system", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The item count follows text alone, so the longer part of gifs is never shown.
        return text.length;
    }

    /**
     * Looks up the seven child views once per inflated row, so rebinding a recycled row reuses
     * them instead of searching the layout again.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView whatsapp;
        Button copy;
        Button share;
        Button fb;
        Button messanger;
        ImageView gifView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textviewrow);
            whatsapp = itemView.findViewById(R.id.whatsapp);
            copy = itemView.findViewById(R.id.copy);
            share = itemView.findViewById(R.id.shareactionchoser);
            fb = itemView.findViewById(R.id.facebook);
            messanger = itemView.findViewById(R.id.messanger);
            gifView = itemView.findViewById(R.id.imagerowgif);
        }
    }
}
