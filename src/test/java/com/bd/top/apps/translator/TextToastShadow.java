/*
 * Replaces Toast.makeText under Robolectric wherever this shadow is configured, so every text
 * toast carries a real text view.
 */
package com.bd.top.apps.translator;

import android.content.Context;
import android.widget.Toast;
import android.widget.ToastPresenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's toast has no view, while a device gives an app that targets SDK 28 the text view
 * that the app restyles: this shadow hands out that view, as the device does.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // The toast is built through ShadowToast's own makeText, so getTextOfLatestToast still
        // sees its text.
        Toast toast = ShadowToast.makeText(context, text, duration);
        toast.setView(ToastPresenter.getTextToastView(context, text));
        return toast;
    }
}
