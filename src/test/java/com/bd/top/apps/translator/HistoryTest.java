/*
 * Drives the history screen the way a user reaches it, from the main screen's drawer, using two
 * rows stored in setUp. Each test reads its rows through the list adapter. Together the tests
 * check the newest-first order, the empty state, a tap that sends a pair back to the translate
 * screen, the copy buttons, the delete-all confirmation and the up arrow. The intent captured in
 * opened is used twice: to build the history activity and to hand that activity's result back to
 * main.
 */
package com.bd.top.apps.translator;

import static com.bd.top.apps.translator.Tests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    MainActivity main;
    /**
     * Set by openHistory. tappedRowReopensInTheTranslateScreen needs its intent to deliver the
     * result to main.
     */
    ShadowActivity.IntentForResult opened;

    @Before
    public void setUp() {
        main = start();
        // A separate HistoryDatabase on the same context writes the rows that the screen later
        // reads. The second insert is the one expected at the top.
        HistoryDatabase store = new HistoryDatabase(main);
        store.insertHistory(new HistoryItem("hello", "হ্যালো", "01/02/2026", "09:15:AM"));
        store.insertHistory(new HistoryItem("good", "ভালো", "03/04/2026", "10:30:PM"));
    }

    /** Opens the history screen from the main screen's drawer, as a user does. */
    private HistoryActivity openHistory() {
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(R.id.nav_history, 0);
        // Robolectric only records the start, so the history activity is built by hand from the
        // recorded intent.
        opened = shadowOf(main).getNextStartedActivityForResult();
        return Robolectric.buildActivity(HistoryActivity.class, opened.intent).setup().get();
    }

    private static View row(HistoryActivity history, int position) {
        ListView list = history.findViewById(R.id.list1);
        // Asking the adapter for a row with no view to reuse works even before the ListView has
        // laid out its children.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsNewestFirstOrTheEmptyState() {
        HistoryActivity history = openHistory();
        View first = row(history, 0);
        assertEquals("good", text(first, R.id.txtView1));
        assertEquals("ভালো", text(first, R.id.txtViewTrans));
        assertEquals("Date: 03/04/2026", text(first, R.id.txtView2));
        assertEquals("Time: 10:30:PM", text(first, R.id.txtView3));
        assertEquals("hello", text(row(history, 1), R.id.txtView1));
        assertEquals(View.GONE, history.findViewById(R.id.textM).getVisibility());

        // The screen reads the store when it is built, so a new history screen is opened after
        // clearing.
        new HistoryDatabase(main).clearHistory();
        history = openHistory();
        assertEquals(View.VISIBLE, history.findViewById(R.id.textM).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.list1).getVisibility());
    }

    @Test
    public void tappedRowReopensInTheTranslateScreen() {
        HistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.list1);
        // Position 1 is the older pair. Clicking it finishes the history screen with that pair as
        // its result.
        list.performItemClick(row(history, 1), 1, 0);
        assertTrue(history.isFinishing());

        ShadowActivity shadow = shadowOf(history);
        // Robolectric does not route results between activities, so the history screen's result
        // code and intent are passed to main by hand.
        shadowOf(main).receiveResult(opened.intent, shadow.getResultCode(), shadow.getResultIntent());
        // Runs the main-thread work due in the next 100 ms, so main has finished handling the
        // result before the fields are read.
        idle(java.time.Duration.ofMillis(100));
        assertEquals("hello", ((TextView) main.findViewById(R.id.input)).getText().toString());
        assertEquals("হ্যালো", ((TextView) main.findViewById(R.id.text)).getText().toString());
        tap(main, R.id.fab);
        // Tapping translate starts no request for the restored pair.
        assertFalse(requestRunning(main));
    }

    @Test
    public void rowButtonsCopyInputAndTranslation() {
        View first = row(openHistory(), 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        first.findViewById(R.id.inputTextCopy).performClick();
        assertEquals("good", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A copy from a history row shows this toast, whose casing differs from the main screen's
        // copy toast.
        assertEquals("Copy to clipboard", ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.transTextCopy).performClick();
        assertEquals("ভালো", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deleteAllAsksFirst() {
        HistoryActivity history = openHistory();
        // action_settings is the delete-all item. It opens a dialog with yes and no buttons.
        shadowOf(history).clickMenuItem(R.id.action_settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // Pressing no closes the dialog and leaves both rows in the store.
        assertEquals(2, new HistoryDatabase(main).getHistory().size());

        shadowOf(history).clickMenuItem(R.id.action_settings);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, new HistoryDatabase(main).getHistory().size());
        assertEquals("Delete success", ShadowToast.getTextOfLatestToast());
        // After yes, the open screen switches to its empty state at once, without being reopened.
        assertEquals(View.VISIBLE, history.findViewById(R.id.textM).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.list1).getVisibility());
    }

    @Test
    public void upArrowLeadsToTheMainScreen() {
        HistoryActivity history = openHistory();
        int options = history.getSupportActionBar().getDisplayOptions();
        assertTrue((options & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // clickMenuItem returns true only when the activity handles the home item.
        assertTrue(shadowOf(history).clickMenuItem(android.R.id.home));
        // The parent activity declared for the history screen is MainActivity, so the up arrow
        // leads there.
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(history).getComponent().getClassName());
    }
}
