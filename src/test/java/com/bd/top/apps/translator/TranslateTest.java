/*
 * Sends real translation requests to a local TranslationServer, whose url() is set into
 * AppConfig.translateUrl before the app starts. Checks cover the output text, stored history,
 * failure handling, input guards and language selection. The translate helper clears the output,
 * types, taps the translate button and waits until output appears; waitUntil runs the main looper
 * while background tasks run on their own threads. Each test gets a new server in setUp, and
 * tearDown stops whichever server is current at the end.
 */
package com.bd.top.apps.translator;

import static com.bd.top.apps.translator.Tests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    TranslationServer server;
    MainActivity activity;
    TextView output;

    @Before
    public void setUp() throws Exception {
        server = new TranslationServer(0);
        // Points the app at this server before it starts.
        AppConfig.translateUrl = server.url();
        activity = start();
        output = activity.findViewById(R.id.text);
    }

    @After
    public void tearDown() {
        // Stops the current server, including the replacement created in
        // failedRequestKeepsOutputAndHistoryAndCanBeSentAgain.
        server.stop();
    }

    private String translate(String text) throws InterruptedException {
        // Clearing first makes the wait end on the new answer rather than on an earlier one.
        output.setText("");
        type(activity, text);
        tap(activity, R.id.fab);
        waitUntil(() -> output.length() > 0);
        return output.getText().toString();
    }

    @Test
    public void translatesEachSentenceAndStoresHistory() throws Exception {
        // Each sentence is translated on its own and keeps its own closing punctuation.
        assertEquals("হ্যালো বিশ্ব. ভালো সকাল!", translate("Hello world. Good morning!"));

        List<HistoryItem> history = new HistoryDatabase(activity).getHistory();
        assertEquals(1, history.size());
        assertEquals("Hello world. Good morning!", history.get(0).getInputText());
        assertEquals("হ্যালো বিশ্ব. ভালো সকাল!", history.get(0).getTranslatedText());
        // The date is two digits, slash, two digits, slash, four digits. The time is two digits,
        // colon, two digits, colon, then AM or PM in either case.
        assertTrue(history.get(0).getDate().matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(history.get(0).getTime().matches("\\d\\d:\\d\\d:(AM|PM|am|pm)"));
    }

    @Test
    public void historyKeepsTheSentTextWhenTheInputChangesDuringTheRequest() throws Exception {
        List<Runnable> requests = new ArrayList<>();
        // The request task is captured instead of run, so the input can change before it sends.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        type(activity, "Good morning");
        tap(activity, R.id.fab);
        // Changed after the tap: history must keep the text that was actually sent.
        type(activity, "Good night");
        // Running the captured task on its own thread and joining it finishes the background part.
        // waitUntil then runs the result on the main thread.
        Thread worker = new Thread(requests.get(0));
        worker.start();
        worker.join();
        waitUntil(() -> output.length() > 0);
        assertEquals("ভালো সকাল", output.getText().toString());
        assertEquals("Good morning", new HistoryDatabase(activity).getHistory().get(0).getInputText());
    }

    @Test
    public void failedRequestKeepsOutputAndHistoryAndCanBeSentAgain() throws Exception {
        output.setText("earlier translation");
        // With the server stopped, the request fails.
        server.stop();
        type(activity, "Good morning");
        tap(activity, R.id.fab);
        // The wait ends when the spinner hides, because a failure leaves the output unchanged.
        waitUntil(() -> !requestRunning(activity));
        assertEquals("earlier translation", output.getText().toString());
        assertEquals("Translation failed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new HistoryDatabase(activity).getHistory().size());

        server = new TranslationServer(0);
        AppConfig.translateUrl = server.url();
        // The same input is sent again after a failure, unlike the repeat after a success in
        // sendsNothingForEmptyRepeatedOrOfflineInput.
        tap(activity, R.id.fab);
        waitUntil(() -> !output.getText().toString().equals("earlier translation"));
        assertEquals("ভালো সকাল", output.getText().toString());
    }

    @Test
    public void wordWithTwoPartsOfSpeechShowsBoth() throws Exception {
        // A word with two parts of speech gives one line for each, in the form Pos: part -
        // translation.
        assertEquals("Pos: noun - ভালোবাসা\nPos: verb - ভালোবাসি", translate("love"));
    }

    @Test
    public void sendsNothingForEmptyRepeatedOrOfflineInput() throws Exception {
        EditText input = activity.findViewById(R.id.input);
        tap(activity, R.id.fab);
        // Empty input sets an error on the field and sends nothing.
        assertEquals("Please insert text", input.getError());
        assertFalse(requestRunning(activity));

        translate("book");
        waitUntil(() -> !requestRunning(activity));
        // The same text as the last success starts no request.
        tap(activity, R.id.fab);
        assertFalse(requestRunning(activity));

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(activity, "water");
        tap(activity, R.id.fab);
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        assertFalse(requestRunning(activity));
        // Only the earlier successful translation was stored.
        assertEquals(1, new HistoryDatabase(activity).getHistory().size());
    }

    @Test
    public void spinnersChooseAndSwapTheLanguages() throws Exception {
        Spinner source = activity.findViewById(R.id.spinner1);
        Spinner target = activity.findViewById(R.id.spinner2);
        source.setSelection(422);
        target.setSelection(136);
        // Selection listeners run from posted work, so the looper is idled before the saved
        // positions are read.
        idle(java.time.Duration.ofMillis(100));
        // Positions are saved in the appData preferences under lPos and rPos.
        assertEquals(422, activity.getSharedPreferences("appData", 0).getInt("lPos", 0));
        assertEquals(136, activity.getSharedPreferences("appData", 0).getInt("rPos", 0));
        assertEquals("Hello world", translate("Hola mundo"));

        // The change button swaps the source and target selections.
        tap(activity, R.id.change);
        idle(java.time.Duration.ofMillis(100));
        assertEquals("English (United States)", source.getSelectedItem());
        assertEquals("Spanish (Spain)", target.getSelectedItem());
        assertEquals("Hola mundo", translate("Hello world"));
    }
}
