/*
 * Covers the main screen's controls apart from translation itself. These are paste, copy, clear
 * and share for input and output, text-to-speech, voice input, the navigation drawer and its menu
 * items, back handling, a launch that carries a link extra, and an offline start. Most tests start
 * the app with Tests.start and drive it through tap and type. The voice test also points
 * AppConfig.translateUrl at a local TranslationServer before starting, so the recognized phrase is
 * translated by that server. Clipboard, chooser and drawer checks go through the small helpers at
 * the top, and offline simply removes the active network.
 */
package com.bd.top.apps.translator;

import static com.bd.top.apps.translator.Tests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import translationserver.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Returns the text of the clipboard's first clip item, which is where the copy buttons write.
     */
    private static String clip(Activity activity) {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The chooser's title and the text that it carries. */
    private static String shared(Intent chooser) {
        // Fails unless the share buttons wrap their send intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The result has the form title, colon, text. For example, a title Share via and the text
        // my input give Share via: my input.
        return chooser.getStringExtra(Intent.EXTRA_TITLE) + ": " + send.getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Lets the drawer's slide run to its end, as the frames drawn on a device do. */
    private static boolean drawerOpen(DrawerLayout drawer) {
        // Five rounds of 300 ms make 1.5 s in all. Each computeScroll call moves the drawer along
        // its settling slide, which would otherwise never advance.
        for (int frame = 0; frame < 5; frame++) {
            idle(Duration.ofMillis(300));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    private static void offline(Context context) {
        // A null active network is what the app reads as being offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void pasteCopyAndClearUseTheClipboard() {
        MainActivity activity = start();
        EditText input = activity.findViewById(R.id.input);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("label", "from the clipboard"));
        // The paste button replaces the input with the clipboard's text.
        tap(activity, R.id.fabPastText);
        assertEquals("from the clipboard", input.getText().toString());

        type(activity, "my input");
        tap(activity, R.id.fabTextCopy);
        assertEquals("my input", clip(activity));

        ((TextView) activity.findViewById(R.id.text)).setText("my output");
        tap(activity, R.id.fabTCopy);
        assertEquals("my output", clip(activity));
        assertEquals("Copy To Clipboard", ShadowToast.getTextOfLatestToast());

        // The clear button empties the input field.
        tap(activity, R.id.fabInputClear);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void shareButtonsOpenAChooserWithTheText() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        type(activity, "my input");
        tap(activity, R.id.fabInputShare);
        assertEquals("Share via: my input", shared(shadow.getNextStartedActivity()));

        ((TextView) activity.findViewById(R.id.text)).setText("my output");
        tap(activity, R.id.fabTShare);
        assertEquals("Share via: my output", shared(shadow.getNextStartedActivity()));
    }

    @Test
    public void speakButtonsSpeakOnceTheEngineIsReadyAndItIsShutAtTheEnd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The activity's speech engine is the last TextToSpeech instance created during setup.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        type(activity, "my input");
        tap(activity, R.id.fabPlayText);
        // Until onInit reports success, the play button speaks nothing.
        assertNull(engine.getLastSpokenText());

        // Calling the listener by hand plays out the engine's start-up answer.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        tap(activity, R.id.fabPlayText);
        assertEquals("my input", engine.getLastSpokenText());
        ((TextView) activity.findViewById(R.id.text)).setText("my output");
        tap(activity, R.id.fabTPlay);
        assertEquals("my output", engine.getLastSpokenText());

        // Taking the activity through pause, stop and destroy must shut the engine down.
        controller.pause().stop().destroy();
        assertTrue(engine.isShutdown());
    }

    @Test
    public void voiceInputIsRecognizedAndTranslated() throws Exception {
        TranslationServer server = new TranslationServer(0);
        // Set before start, so the app's requests after recognition go to this server.
        AppConfig.translateUrl = server.url();
        MainActivity activity = start();
        type(activity, "old text");
        tap(activity, R.id.fabSpeakText);
        // Tapping the microphone clears the old input before asking for speech.
        assertEquals("", ((EditText) activity.findViewById(R.id.input)).getText().toString());
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        assertEquals("en-US", request.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(activity.getString(R.string.speech_prompt), request.intent.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // Only the low 16 bits are compared. When a fragment starts the request, the support
        // library stores a fragment index above them and leaves the low bits as the requested
        // code.
        assertEquals(60, request.requestCode & 0xffff);

        // The recognizer's answer is delivered by hand as a results list holding one phrase.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("good morning"))));
        TextView output = activity.findViewById(R.id.text);
        // The translation arrives from a background task, so the main looper keeps running until
        // the output fills.
        waitUntil(() -> output.length() > 0);
        assertEquals("good morning", ((EditText) activity.findViewById(R.id.input)).getText().toString());
        assertEquals("ভালো সকাল", output.getText().toString());
        // Stopped before the offline part, which must not send anything.
        server.stop();

        offline(activity);
        tap(activity, R.id.fabSpeakText);
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        // While offline, no recognizer request is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The drawer toggle is an ImageButton inside the toolbar, so clicking every ImageButton
        // there opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawerOpen(drawer));

        navigation.getMenu().performIdentifierAction(R.id.nav_history, 0);
        // Choosing a menu item also closes the drawer.
        assertFalse(drawerOpen(drawer));
        ShadowActivity.IntentForResult history = shadow.getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), history.intent.getComponent().getClassName());
        // History opens for a result with request code 100.
        assertEquals(100, history.requestCode);
        // The same start also appears in the plain list of started activities.
        assertEquals(history.intent.getComponent(), shadow.getNextStartedActivity().getComponent());

        // Rate, share and more each start exactly one activity, checked through its data or its
        // chooser text.
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=com.bd.top.apps.translator", shadow.getNextStartedActivity().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals("Share via: Translator: https://play.google.com/store/apps/details?id=com.bd.top.apps.translator",
                shared(shadow.getNextStartedActivity()));
        navigation.getMenu().performIdentifierAction(R.id.nav_more, 0);
        assertEquals("market://search?q=pub:Sample Publisher", shadow.getNextStartedActivity().getDataString());

        // With no activity that handles mailto, the contact item shows a toast and starts nothing.
        navigation.getMenu().performIdentifierAction(R.id.nav_us, 0);
        assertNull(shadow.getNextStartedActivity());
        assertEquals("Couldn't find an email app and account", ShadowToast.getTextOfLatestToast());
        ComponentName mail = new ComponentName("example.mail", "example.mail.Compose");
        // Registering an activity together with a SENDTO mailto filter gives the contact item a
        // mail app to offer.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mail, mailto);
        navigation.getMenu().performIdentifierAction(R.id.nav_us, 0);
        Intent chooser = shadow.getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", email.getData().getScheme());
        // Only the opening label of the mail body is checked.
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith("Brand : "));
    }

    @Test
    public void backClosesTheDrawerThenFinishes() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer is opened in code and its slide is allowed to finish, so it is fully open
        // before back is pressed.
        drawer.openDrawer(Gravity.START);
        assertTrue(drawerOpen(drawer));
        // While the drawer is open, back only closes it.
        activity.onBackPressed();
        assertFalse(drawerOpen(drawer));
        assertFalse(activity.isFinishing());

        // Once the drawer is closed, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkExtraOpensTheLinkAndFinishesAndNoLinkStartsTheApp() {
        Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("link", "http://127.0.0.1/news");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A link extra starts a view of that address and finishes MainActivity at once.
        assertEquals("http://127.0.0.1/news", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());

        // An extra that is present but null counts as no link, so the translate screen starts as
        // usual.
        launch = new Intent(Intent.ACTION_MAIN).putExtra("link", (String) null);
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TranslateFragment);
    }

    @Test
    public void offlineStartWarnsAndStillShowsTheScreen() {
        // The network is removed on the application before start, so the check at launch already
        // sees the device as offline.
        offline(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity activity = start();
        assertEquals("Internet not available", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof TranslateFragment);
    }
}
