/*
 * Robolectric tests that drive the real screens from the launcher onward, reading the bundled
 * data.json and images. Helpers chain the steps: launch builds MainActivity, and a tap records an
 * intent that next turns into the following screen. waitFor, shows and assertShowsWidth poll until
 * background work (Picasso loads, filtering) has reached the main looper. Row lookups need the
 * list already laid out, so each search waits through shows before a row is touched.
 */
package com.vpapps.quotesdiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cbm.Indianjokes.R;
import com.ralvano.adapter.AdapterImageByCat;
import com.ralvano.adapter.MyAdapter;
import com.ralvano.Item.ItemAbout;
import com.ralvano.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Each job from the launcher, as a user reaches it. The shipped images differ in size (sea 60,
 * sky 50 pixels wide), which tells which one a screen loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Runs the clock and main looper until done holds: Picasso and the filters work on other threads. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Runs at most 300 rounds. Each one sleeps 10 ms of real time so worker threads can run,
        // then advances the main looper 50 ms so their posted results are delivered. That allows
        // about 3 s real and 15 s looper time before the final check.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Checked once more so that running out of rounds fails the test here.
        assertTrue(done.call());
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.recyclerView);
    }

    private static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait with shows first.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(Activity activity, String text, int count) throws Exception {
        ((EditText) activity.findViewById(R.id.editText_search)).setText(text);
        shows(activity, count);
    }

    /** Waits until the list has count rows and has laid them out. */
    private static void shows(final Activity activity, final int count) throws Exception {
        final RecyclerView.Adapter adapter = list(activity).getAdapter();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // isLayoutRequested stays true until the new rows are laid out, so a matching
                // count alone could still leave row() finding no holder.
                return adapter.getItemCount() == count && !list(activity).isLayoutRequested();
            }
        });
    }

    /** Starts the screen that from started last, checking that it is of type screen. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity also removes the intent, so each call consumes one start. The
        // intent is then replayed into a fresh activity taken through create, start and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void assertShowsWidth(Activity activity, final int width) throws Exception {
        final ImageView imageView = (ImageView) activity.findViewById(R.id.imageView_details);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the view holds a bitmap of exactly this width.
                return ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth() == width;
            }
        });
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsEveryCategoryAndReadsTheAdSwitch() {
        MainActivity main = launch();
        // data.json has four categories; row 1 is Nature, and the ad switch is on.
        assertEquals(4, list(main).getAdapter().getItemCount());
        assertEquals("Nature", ((TextView) row(main, 1).findViewById(R.id.textView)).getText().toString());
        assertTrue(Constants.itemAbout.isInterstital_ad());
    }

    @Test
    public void categorySearchIgnoresCaseAndTheTappedResultOpens() throws Exception {
        MainActivity main = launch();
        // The search ignores case: "LO" leaves only Love. peekNextStartedActivity below reads the
        // intent without consuming it.
        search(main, "LO", 1);
        row(main, 0).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("Love", intent.getStringExtra("name"));
        assertEquals("text", intent.getStringExtra("type"));
        // Clearing the text and filtering with null must each bring back all four categories.
        search(main, "", 4);
        ((MyAdapter) list(main).getAdapter()).getFilter().filter(null);
        shows(main, 4);
    }

    @Test
    public void imageCategoryShowsAGridAndOpensTheTappedImageAfterAnAd() throws Exception {
        MainActivity main = launch();
        // Row 1 is Nature, an image category: three images plus the footer.
        row(main, 1).performClick();
        final ImageByCat screen = next(main, ImageByCat.class);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list(screen).getLayoutManager()).getSpanSizeLookup();
        // Images take one of the two columns; the footer at 3 takes both.
        assertEquals(1, spans.getSpanSize(0));
        assertEquals(2, spans.getSpanSize(3));
        assertEquals("3", ((TextView) row(screen, 0).findViewById(R.id.textView_imgbycat_likes)).getText().toString());
        // The footer is already hidden without any scroll, since the whole list fits.
        assertEquals(View.GONE, row(screen, 3).findViewById(R.id.progressBar1).getVisibility());
        // Each image cell shows its own spinner until Picasso delivers that cell's image.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return row(screen, 0).findViewById(R.id.progressBar_image_by_cat).getVisibility() == View.GONE;
            }
        });

        // Only sea matches. Filtering with null then restores all four rows even though the box
        // still reads "sea".
        search(screen, "sea", 1);
        ((AdapterImageByCat) list(screen).getAdapter()).getFilter().filter(null);
        shows(screen, 4);
        // After the search is cleared, row 1 is sky. With ads on, the tap shows the Toast from
        // PopUpAds, and the detail screen loads the 50-pixel sky image.
        search(screen, "", 4);
        row(screen, 1).findViewById(R.id.imageView_by_cat).performClick();
        assertEquals("Advertisement", ShadowToast.getTextOfLatestToast());
        assertShowsWidth(next(screen, ImageDetails.class), 50);
    }

    @Test
    public void textCategorySearchOpensTheFoundQuoteWithAdsOff() throws Exception {
        MainActivity main = launch();
        row(main, 0).performClick();
        ImageByCat screen = next(main, ImageByCat.class);
        assertEquals(4, list(screen).getAdapter().getItemCount());
        // "YOU" matches regardless of case and leaves three rows.
        search(screen, "YOU", 3);
        String quote = "In the end, it is not the years in your life that count.";
        assertEquals(quote, ((TextView) row(screen, 1).findViewById(R.id.text_dis)).getText().toString());

        // Constants is static, so switching ads off here takes effect at once; each test's launch
        // sets the flag back from data.json.
        Constants.itemAbout = new ItemAbout(false);
        row(screen, 1).findViewById(R.id.ll_txtbycat).performClick();
        // No Toast at all means the ad path was skipped.
        assertNull(ShadowToast.getTextOfLatestToast());
        TextDetails details = next(screen, TextDetails.class);
        assertEquals(quote, ((TextView) details.findViewById(R.id.textView_details)).getText().toString());
    }

    @Test
    public void emptyCategoryShowsOnlyAHiddenProgressRow() {
        MainActivity main = launch();
        // Row 3 has no quotes, so its only item is the progress row, hidden at once.
        row(main, 3).performClick();
        ImageByCat screen = next(main, ImageByCat.class);
        assertEquals(1, list(screen).getAdapter().getItemCount());
        assertEquals(View.GONE, row(screen, 0).findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void myCollectionListsSavedImagesAndOpensTheTappedOne() throws Exception {
        MainActivity main = launch();
        main.findViewById(R.id.button_collection).performClick();
        // The pictures folder starts empty, so the first collection has no rows.
        assertEquals(0, list(next(main, MyCollection.class)).getAdapter().getItemCount());

        File folder = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"sea.png", "sky.png"}) {
            // Copies two bundled images into the folder. The screen reads the folder only in
            // onCreate, so a second visit is needed to see them.
            Files.copy(main.getAssets().open(name), new File(folder, name).toPath());
        }
        main.findViewById(R.id.button_collection).performClick();
        MyCollection collection = next(main, MyCollection.class);
        assertEquals(2, list(collection).getAdapter().getItemCount());
        // Name order puts sky second, so its 50-pixel width confirms the right file opened.
        row(collection, 1).findViewById(R.id.imageView_by_cat).performClick();
        assertShowsWidth(next(collection, MyCollectionDetail.class), 50);
    }
}
