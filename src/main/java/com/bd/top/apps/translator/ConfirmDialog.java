/*
 * Shows a modal yes/no dialog through one shared instance and reports a yes back to the Context
 * that opened it. show requires that Context to implement ConfirmListener; otherwise the cast
 * inside the main try throws, the exception is swallowed and no dialog appears. The code and id
 * given to show reach onConfirm unchanged when yes is pressed, while no only closes the dialog.
 */
package com.bd.top.apps.translator;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class ConfirmDialog implements ConfirmListener
{
    static ConfirmDialog instance;
    Context context;
    Dialog dialog;
    TextView yesButton;
    TextView noButton;

    public ConfirmListener listener;

    int code;

    public void show(Context context, final int code, final int id, String name) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {

                listener = (ConfirmListener) context;
            } catch (Exception ex) {

            }

        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {

                listener = (ConfirmListener) context;
            } catch (Exception ex) {

            }

        }

        try {

            listener = (ConfirmListener) context;
            this.code = code;
            this.context = context;
            dialog = new Dialog(context, R.style.CustomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.delete_dialog);

            // Back presses and outside taps cannot close the dialog, so one of the two buttons
            // must be pressed.
            dialog.setCancelable(false);

            dialog.show();
            yesButton = dialog.findViewById(R.id.yes);
            noButton = dialog.findViewById(R.id.no);

            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });


            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so the listener receives a
                    // dialog that is already closed.
                    dialog.dismiss();

                    listener.onConfirm(dialog, code, id);
                }
            });


        } catch (Exception ex) {

        }
    }

    @Override
    public void onConfirm(DialogInterface dialog, int code, int id) {

    }

    /**
     * Creates the shared instance lazily. Each show call overwrites its listener, code, context
     * and dialog fields.
     */
    public static ConfirmDialog getInstance() {
        if (instance == null)
            instance = new ConfirmDialog();


        return instance;
    }


}
