/*
 * Shows a single picture: onCreate inflates the layout, finds its ImageView and hands the extra's
 * address to Picasso, which fetches it in the background and fills the view when it arrives.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

/**
 * Shows the one image whose address MyAdapter2 passes under "idas".
 */
public class imagefull extends AppCompatActivity {
    /**
     * Package-visible, and MainActivityTest reads it directly to check the loaded picture.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagefull);
        imageView = findViewById(R.id.imagefullview);
        Picasso.get().load(getIntent().getStringExtra("idas")).into(imageView);
    }
}
