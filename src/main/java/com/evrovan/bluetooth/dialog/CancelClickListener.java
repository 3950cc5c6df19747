package com.evrovan.bluetooth.dialog;

import android.content.DialogInterface;

/**
 * Cancel button handler: closes the dialog without applying or sending anything.
 */
class CancelClickListener
implements DialogInterface.OnClickListener {
    final ItemsDialog owner;

    CancelClickListener(ItemsDialog itemsDialog) {
        this.owner = itemsDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // cancel rather than dismiss, so an OnCancelListener on the dialog also runs.
        dialogInterface.cancel();
    }
}
