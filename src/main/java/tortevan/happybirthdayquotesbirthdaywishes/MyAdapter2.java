/*
 * Shows a list of images loaded by Picasso from imageurls. Tapping an image starts the imagefull
 * activity with that image's address in the "idas" extra.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

/**
 * Image list: each entry of imageurls is loaded with Picasso and, on tap, handed to imagefull.
 */
public class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.ImageViewHolder> {
    InterstitialAd interstitialAd;
    private String[] imageurls;
    private Context ctx;
    private int position;

    public MyAdapter2(String[] imageurls, Context ctx) {
        this.imageurls = imageurls;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row2, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {

        // The listener captures the final position of this bind, so a recycled row gets a fresh
        // listener carrying its new address.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, imagefull.class);
                intent.putExtra("idas", imageurls[position]);
                ctx.startActivity(intent);
            }
        });

        // The loadin drawable shows until Picasso delivers the image; Picasso.get() returns the
        // shared singleton instance.
        Picasso.get().load(imageurls[position]).placeholder(R.drawable.loadin).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // One row per address; the array is used as passed in.
        return imageurls.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        Button whatsapp;
        Button share;
        Button fb;
        Button messanger;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the image view is looked up from row2; the Button fields are never assigned
            // here.
            imageView = itemView.findViewById(R.id.imageviewre);

        }
    }
}
