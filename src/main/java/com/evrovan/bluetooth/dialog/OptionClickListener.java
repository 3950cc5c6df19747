/*
 * Handles option clicks for OptionsDialog: index 0 runs the owner's callback when one is set,
 * index 1 starts an OptionAction with this listener and the owner's context, and any other index
 * does nothing.
 */
package com.evrovan.bluetooth.dialog;

import android.content.DialogInterface;

class OptionClickListener
implements DialogInterface.OnClickListener {
    final OptionsDialog owner;

    OptionClickListener(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            default: {
                return;
            }
            case 0: {
                if (this.owner.callback == null) return;
                this.owner.callback.execute();
                return;
            }
            case 1: {
                new OptionAction(this, this.owner.context).execute();
            }
        }
    }
}
