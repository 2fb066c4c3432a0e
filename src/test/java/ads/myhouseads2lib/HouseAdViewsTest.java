/*
 * Checks that the house-ad library's single ad view and its list adapter show an ad's name,
 * description, button text and placeholder image. A click while online must start the store page
 * and queue one click-tracking task. Clicks that find no store app, or no network, must start
 * nothing. Background tasks never run here: the executor override only collects them in
 * clickTracks, so the size of that list counts click reports.
 */
package ads.myhouseads2lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HouseAdViewsTest {
    Activity activity;
    /**
     * Filled by the AsyncTask executor override. Each test gets a new list, because JUnit builds a
     * new instance for every test method.
     */
    List<Runnable> clickTracks = new ArrayList<>();
    /**
     * The ad's link is a web store page. The clicks expect a store-app address with the same app
     * id, so the view converts the link before starting it.
     */
    AppAd ad = new AppAd("Notes", "Write it down", "Get", "http://127.0.0.1:1/notes.png",
            "https://play.google.com/store/apps/details?id=example.notes");

    @Before
    public void setUp() {
        // A device creates the manifest's providers at the app's start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Queued tasks are added to clickTracks instead of running, so no click report leaves the
        // test.
        ShadowPausedAsyncTask.overrideExecutor(clickTracks::add);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A click while online opens the ad's store page and starts the click-tracking task. */
    private void assertClickOpensStore(View view) {
        view.performClick();
        // getNextStartedActivity removes the start it returns, so a later call sees only newer
        // starts.
        assertEquals("market://details?id=example.notes", shadowOf(activity).getNextStartedActivity().getDataString());
        // This counts every task queued so far, so it holds only for the first successful click in
        // a test.
        assertEquals(1, clickTracks.size());
    }

    @Test
    public void adViewShowsTheAdAndOpensItsStorePage() {
        AdView2 view = new AdView2(activity, ad);
        assertEquals("Notes", text(view, R.id.app_name));
        assertEquals("Write it down", text(view, R.id.app_desc));
        assertEquals("Get", text(view, R.id.button_text));
        ImageView image = view.findViewById(R.id.app_image);
        // The drawable was created from the placeholder resource, so no downloaded image has
        // replaced it.
        assertEquals(R.drawable.ic_android_grey600_48dp, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertClickOpensStore(view);
    }

    @Test
    public void offlineOrStorelessClickOpensNothing() {
        // With checkActivities on, Robolectric starts an intent only if a registered activity can
        // handle it, and none here handles the store address.
        shadowOf(activity.getApplication()).checkActivities(true);
        new AdView2(activity, ad).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, clickTracks.size());

        // Removing the active network makes the view show a connection toast instead of opening
        // the store.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new AdView2(activity, ad).performClick();
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, clickTracks.size());
    }

    @Test
    public void adapterBindsEachAdIntoARow() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new AdAdapter(new ArrayList<>(Arrays.asList(
                new AppAd("Clock", "Wake up", "Open", "http://127.0.0.1:1/clock.png", "market://details?id=example.clock"), ad)), activity));
        // A RecyclerView creates its rows only during layout, so it is measured and laid out at a
        // fixed 320 by 480 before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        assertEquals(2, list.getChildCount());
        assertEquals("Clock", text(list.getChildAt(0), R.id.app_name));
        assertEquals("Write it down", text(list.getChildAt(1), R.id.app_desc));
        // rv_rl is the row's clickable area. The second row holds the shared ad, so it expects the
        // same store start as the single view.
        assertClickOpensStore(list.getChildAt(1).findViewById(R.id.rv_rl));

        shadowOf(activity.getApplication()).checkActivities(true);
        list.getChildAt(1).findViewById(R.id.rv_rl).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Still 1: the click with no matching store app queued no task beyond the one from the
        // earlier click.
        assertEquals(1, clickTracks.size());
    }
}
