/*
 * Static helpers imported by the test classes. Each helper that acts also runs the main looper, so
 * posted work is done before the next check.
 */
package com.bd.top.apps.translator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the host's start of the app, typing, tapping and waiting. */
class Tests {

    /** Launches MainActivity as the host does and lets the ads answer. */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two seconds of looper time let the loading dialog close, so tests begin on a settled
        // screen.
        idle(Duration.ofSeconds(2));
        return activity;
    }

    static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Runs the main thread until the condition holds, while background tasks run for real. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds of wall-clock time, checked before each pause.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the background thread time to progress. The idle that follows runs
            // whatever it posted to the main thread.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(MainActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.input)).setText(text);
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so its effects are visible as soon as tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean requestRunning(MainActivity activity) {
        // The spin_kit view is visible while a translation request is running.
        return activity.findViewById(R.id.spin_kit).getVisibility() == View.VISIBLE;
    }
}
