package com.evrovan.bluetooth.dialog;

import android.content.Context;

/**
 * Sends the second option's command of the dialog's choice item.
 */
class OptionAction {
    private final OptionClickListener listener;

    /**
     * The context is not needed to send; the item and handler come from the listener's dialog.
     */
    OptionAction(OptionClickListener optionClickListener, Context context) {
        this.listener = optionClickListener;
    }

    void execute() {
        OptionsDialog dialog = this.listener.owner;
        // Index 1 is the second option; select stores its value in the item before building the
        // command.
        dialog.handler.getDispatcher().send(dialog.item.select(1));
    }
}
