/*
 * Runs as a single test method that prints the launched title and language pair. When a text
 * property is set, it also prints one translation read back from the output field.
 */
package com.bd.top.apps.translator;

import static com.bd.top.apps.translator.Tests.*;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translationserver.TranslationServer;

/**
 * The app's start, run by the README's start command and kept out of the normal test run: does the
 * host's part, launching MainActivity, and prints what the main screen shows. With -Dtext=...,
 * types that text, taps translate and prints the output from the stand-in translation server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void launch() throws Exception {
        TranslationServer server = new TranslationServer(0);
        // Set before start, so the very first request already goes to the local server.
        AppConfig.translateUrl = server.url();
        MainActivity activity = start();
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        System.out.println("From: " + ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItem());
        System.out.println("To: " + ((Spinner) activity.findViewById(R.id.spinner2)).getSelectedItem());
        String text = System.getProperty("text");
        if (text != null) {
            TextView output = activity.findViewById(R.id.text);
            type(activity, text);
            tap(activity, R.id.fab);
            // The output fills only once the background request has answered.
            waitUntil(() -> output.length() > 0);
            System.out.println("Input: " + text);
            System.out.println("Output: " + output.getText());
        }
        // Stops the server whether or not any text was sent.
        server.stop();
    }
}
