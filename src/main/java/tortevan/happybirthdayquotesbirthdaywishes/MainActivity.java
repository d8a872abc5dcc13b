/*
 * Builds the launcher screen: two vertical lists, each filled by its own adapter from string-array
 * resources, and a Gifts button that starts giftsfor. The wishes adapter gets the wish texts and
 * the GIF addresses together, while the image adapter gets only image addresses.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Launcher: the wishes list, the image list, and a button that opens giftsfor.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MyAdapter builds interstitials, so the SDK is initialised first.
        AudienceNetworkAds.initialize(this);
        // The layout must be inflated before any findViewById call, which would otherwise return
        // null.
        setContentView(R.layout.activity_main);
        RecyclerView wishes = findViewById(R.id.wisheslist);
        wishes.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the two arrays by the same index, and the tests expect row 1 to show
        // wishes[1] with the GIF at index 1, so the arrays must stay in step.
        wishes.setAdapter(new MyAdapter(getResources().getStringArray(R.array.wishes),
                getResources().getStringArray(R.array.gifs), this));
        RecyclerView images = findViewById(R.id.imageslist);
        images.setLayoutManager(new LinearLayoutManager(this));
        images.setAdapter(new MyAdapter2(getResources().getStringArray(R.array.images), this));
        findViewById(R.id.gifts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed because plain this is the anonymous listener here,
                // not a Context.
                startActivity(new Intent(MainActivity.this, giftsfor.class));
            }
        });
    }
}
