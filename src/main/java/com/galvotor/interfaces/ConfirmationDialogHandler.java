/*
 * Both methods get the dialog and the pressed button's id as the AlertDialog button callbacks pass
 * them.
 */
package com.galvotor.interfaces;

import android.content.DialogInterface;

/**
 * The buttons of a GenericConfirmationDialogFragment.
 */
public interface ConfirmationDialogHandler {
    void onPositiveConfirmation(DialogInterface dialog, int which);

    void onNegativeConfirmation(DialogInterface dialog, int which);
}
