/*
 * Wraps TextToSpeech. init starts the engine asynchronously, the listener sets ready once
 * initialization succeeds, and until then speak only logs an error. Speech is in US English, and
 * each call interrupts anything still being spoken.
 */
package com.bd.top.apps.translator;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class Speaker {

    private boolean ready = false;
    private TextToSpeech tts;
    Context context;
    private TextToSpeech.OnInitListener initListener = new TextToSpeech.OnInitListener() {
        @Override
        public void onInit(int status) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.US);
                // ready becomes true even when US English data is missing or unsupported; the
                // check below only logs that case.
                ready = true;

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // language is not supported
                    Log.e("error", "This Language is not supported");
                }
            } else
                Log.e("error", "Initialization Failed!");
        }
    };

    public void init(Context context) {
        try {
            // Passing the application context means the engine does not reference the calling
            // Activity.
            tts = new TextToSpeech(context.getApplicationContext(), initListener);
            this.context = context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void speak(String text) {

        if (!ready) {
            Log.e("error", "TTS Not Initialized");
            return;
        }
        else
        {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            }
            else{

                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    public void shutdown() {
        try {
            // If init was never called, tts is null, and the resulting exception is caught and
            // printed.
            tts.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
