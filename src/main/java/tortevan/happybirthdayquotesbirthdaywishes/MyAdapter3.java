/*
 * Shows gift images loaded by Picasso, each with a button that opens the link at the same index in
 * a view intent. The link is whatever handles ACTION_VIEW for that URI. giftsfull builds this
 * adapter from the two arrays it receives as extras.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * Gift list: imageurls holds image addresses and buttonurls holds the link for the same index,
 * so buttonurls needs at least imageurls.length entries.
 */
public class MyAdapter3 extends RecyclerView.Adapter<MyAdapter3.ImageViewHolder> {
    private String[] imageurls;
    private String[] buttonurls;
    private Context ctx;
    private int position;

    public MyAdapter3(String[] imageurls, String[] buttonurls, Context ctx) {
        this.imageurls = imageurls;
        this.buttonurls = buttonurls;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buygifts, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, final int position) {
        // Loaded before the listener is set; the loadin placeholder covers the row until the
        // download completes.
        Picasso.get().load(imageurls[position]).placeholder(R.drawable.loadin).into(holder.imageView);

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Uri.parse does not check the string; the opened app depends on the URI's scheme,
                // such as a browser for http and https links.
                i.setData(Uri.parse(buttonurls[position]));
                ctx.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows imageurls alone, so buttonurls must be at least as long or the tapped
        // button throws ArrayIndexOutOfBoundsException.
        return imageurls.length;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        Button button;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.giftsdimage);
            button = itemView.findViewById(R.id.buybutton);
        }
    }
}
