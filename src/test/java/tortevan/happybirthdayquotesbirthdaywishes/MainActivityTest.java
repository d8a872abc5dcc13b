/*
 * Robolectric tests for the launcher. Each test starts MainActivity through launch(), then clicks
 * row buttons and checks the intents, clipboard, toasts and ad calls that follow. Picasso and
 * Glide deliver images from their own threads, so waitUntil alternates sleeping with idling the
 * main looper until a check holds. GiftsTest reuses launch and assertLoadinThenImage, so a change
 * to either must suit both classes.
 */
package tortevan.happybirthdayquotesbirthdaywishes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The launcher and its two lists, as the host starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MainActivityTest {
    MainActivity activity;
    RecyclerView wishes;
    RecyclerView images;

    /**
     * Starts the launcher as the host does. Glide 3 keeps one engine for the whole JVM, and a load
     * that an earlier test left running would never report to this test's main looper: a new one
     * is made for each test.
     */
    static MainActivity launch() throws ReflectiveOperationException {
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        // The field is static, so set takes null as its target, and the value null clears it.
        glide.set(null, null);
        // Picasso.get() takes its context from PicassoProvider, which Robolectric does not start
        // by itself, so it is set up before any adapter binds.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() runs create, start and resume, so both lists are laid out before the tests look
        // up their rows.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Before
    public void start() throws ReflectiveOperationException {
        activity = launch();
        wishes = activity.findViewById(R.id.wisheslist);
        images = activity.findViewById(R.id.imageslist);
    }

    /** Runs the main looper until done holds, as Picasso and Glide deliver on their own threads. */
    static void waitUntil(BooleanSupplier done) {
        // It runs at most 100 rounds, about 5 seconds of sleep in all. If done never holds, it
        // returns quietly and the caller's own assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Robolectric keeps the main looper paused, so posted deliveries run only when it is
            // idled; each round moves its clock 100 ms on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Binds the row again with Picasso's memory cache cleared, so the placeholder shows until
     * the main looper delivers the image, which must be of that colour.
     */
    @SuppressWarnings("unchecked")
    static void assertLoadinThenImage(RecyclerView list, int row, int imageId, String[] addresses, String colour) {
        ImageView view = list.findViewHolderForAdapterPosition(row).itemView.findViewById(imageId);
        // Clearing the cache entry first keeps the rebind from being answered at once from memory,
        // so the placeholder is set before the real image.
        Picasso.get().invalidate(addresses[row]);
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(row), row);
        // getCreatedFromResId shows the drawable was made from R.drawable.loadin, which marks the
        // placeholder.
        assertEquals(R.drawable.loadin, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertShows(view, colour);
    }

    static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            // 0 is fully transparent, which no six-digit colour parsed here can equal, so waiting
            // goes on while anything other than a bitmap is shown.
            return 0;
        }
        // Samples one pixel at (32, 32), so the image must be at least 33 pixels on each side and
        // one colour there.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(32, 32);
    }

    /** Waits for the Picasso image and checks it is the placeholder art of that colour. */
    static void assertShows(ImageView view, String colour) {
        waitUntil(() -> centre(view) == Color.parseColor(colour));
        // This is asserted again because waitUntil gives up quietly, and here a timeout fails with
        // both values shown.
        assertEquals(Color.parseColor(colour), centre(view));
    }

    String[] array(int id) {
        return activity.getResources().getStringArray(id);
    }

    void click(int row, int id) {
        wishes.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsBothListsAndGiftsOpensGiftsfor() {
        // Three rows are expected in each list when the screen is 1600dp tall.
        assertEquals(3, wishes.getChildCount());
        assertEquals(3, images.getChildCount());
        activity.findViewById(R.id.gifts).performClick();
        assertEquals(giftsfor.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void wishRowShowsItsWishAndItsGif() {
        ImageView gif = wishes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imagerowgif);
        TextView text = wishes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.textviewrow);
        assertEquals(array(R.array.wishes)[1], text.getText().toString());
        // Glide decodes the GIF off the main thread, so the drawable type is polled before its
        // frames are counted.
        waitUntil(() -> gif.getDrawable() instanceof GifDrawable);
        // The art's GIFs have 2, 3 and 4 frames: 3 is the one at the row's index.
        assertEquals(3, ((GifDrawable) gif.getDrawable()).getFrameCount());
    }

    @Test
    public void copyPutsTheRowsWishOnTheClipboard() {
        click(2, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(array(R.array.wishes)[2], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appButtonsSendTheRowsWishToTheirApp() {
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.messanger};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.facebook.orca"};
        for (int i = 0; i < buttons.length; i++) {
            click(1, buttons[i]);
            Intent intent = started();
            assertEquals(Intent.ACTION_SEND, intent.getAction());
            assertEquals("text/plain", intent.getType());
            assertEquals(packages[i], intent.getPackage());
            assertEquals(array(R.array.wishes)[1], intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void appButtonsToastWhenTheAppIsAbsent() {
        // With checkActivities on, starting an intent that no installed activity resolves fails,
        // so every app button meets a missing app.
        shadowOf(activity.getApplication()).checkActivities(true);
        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.messanger};
        for (int i = 0; i < buttons.length; i++) {
            click(0, buttons[i]);
            // The toast count climbs 1, 2, 3, one per click, and no intent is recorded.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals("Sorry this app is not Installed in your system", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
    }

    @Test
    public void shareOpensTheChooserAroundTheRowsWish() {
        click(1, R.id.shareactionchoser);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent inside it, under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(array(R.array.wishes)[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharedCounterDecidesWhenTheInterstitialShows() {
        MyAdapter adapter = (MyAdapter) wishes.getAdapter();
        adapter.interstitialAd = spy(adapter.interstitialAd);
        // The counter is shared by all buttons, so the expected total depends on the click order
        // across buttons, not on any one button.
        int[] buttons = {R.id.shareactionchoser, R.id.copy, R.id.whatsapp, R.id.copy, R.id.facebook, R.id.facebook,
                R.id.messanger, R.id.messanger, R.id.copy, R.id.shareactionchoser, R.id.whatsapp, R.id.copy};
        // shown[i] is the total number of show() calls after click i; for example, it reaches 1 at
        // the third click and 5 at the twelfth.
        int[] shown = {0, 0, 1, 2, 2, 3, 3, 3, 3, 4, 4, 5};
        for (int i = 0; i < buttons.length; i++) {
            click(0, buttons[i]);
            verify(adapter.interstitialAd, times(shown[i])).show();
            // After every click the ad must be loaded again, whether it was just shown or never
            // shown.
            assertTrue(adapter.interstitialAd.isAdLoaded());
            // After the seventh click no toast has appeared yet; the "5 times" toast is checked
            // only at the end.
            if (i == 6) {
                assertNull(ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals("5 times", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageRowShowsLoadinThenItsImageAndOpensImagefull() {
        // Row 1's image art is expected to be the colour #6a1b9a, the same one checked again in
        // imagefull.
        assertLoadinThenImage(images, 1, R.id.imageviewre, array(R.array.images), "#6a1b9a");
        images.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = started();
        assertEquals(imagefull.class.getName(), intent.getComponent().getClassName());
        // The extra carries the row's own address, which imagefull then loads and shows in the
        // same colour.
        assertEquals(array(R.array.images)[1], intent.getStringExtra("idas"));
        imagefull full = Robolectric.buildActivity(imagefull.class, intent).setup().get();
        assertShows(full.imageView, "#6a1b9a");
    }
}
