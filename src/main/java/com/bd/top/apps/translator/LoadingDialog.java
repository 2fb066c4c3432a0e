/*
 * Builds a dialog with no title whose whole content is one ImageView, filled from the drawable
 * resource id that the caller passes in.
 */
package com.bd.top.apps.translator;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

/**
 * A title-less dialog that shows only the drawable it is given, while MainActivity waits for an ad.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int drawable) {
        super(context);
        // The no-title feature has to be requested before setContentView adds content, because
        // Android rejects the request once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView image = new ImageView(context);
        image.setImageResource(drawable);
        setContentView(image);
    }
}
