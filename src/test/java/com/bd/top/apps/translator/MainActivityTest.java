/*
 * Launches MainActivity and checks its first screen: the translate fragment in content_frame, the
 * default language pair, and the progress dialog that stays up until ad loading answers.
 */
package com.bd.top.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTranslateScreenAndDismissesLoadingOnceTheAdAnswers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TranslateFragment);
        assertEquals("English (United States)", ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItem());
        assertEquals("Bengali (Bangladesh)", ((Spinner) activity.findViewById(R.id.spinner2)).getSelectedItem());
        // The dialog is showing right after setup, before any time passes on the main looper.
        assertTrue(activity.progressDialog.isShowing());

        // Two seconds of main-looper time are enough for the ad's answer to dismiss the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.progressDialog.isShowing());
    }
}
