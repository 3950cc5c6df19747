/*
 * Handles the submit button of ItemsDialog: it writes the control values into the dialog's item,
 * sends its command, and then cancels the dialog.
 */
package com.evrovan.bluetooth.dialog;

import android.content.DialogInterface;

class SubmitClickListener
implements DialogInterface.OnClickListener {
    final ItemsDialog owner;

    SubmitClickListener(ItemsDialog itemsDialog) {
        this.owner = itemsDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.owner.applyValues(this.owner.model);
        dialogInterface.cancel();
    }
}
