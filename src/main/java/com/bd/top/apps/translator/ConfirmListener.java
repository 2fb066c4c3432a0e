/*
 * Callback a Context implements to receive ConfirmDialog's yes choice, with its code and id.
 */
package com.bd.top.apps.translator;

import android.content.DialogInterface;

public interface ConfirmListener
{
    public void onConfirm(DialogInterface dialog, int code, int id);
}
