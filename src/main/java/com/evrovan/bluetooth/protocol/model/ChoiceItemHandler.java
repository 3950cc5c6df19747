package com.evrovan.bluetooth.protocol.model;

import android.content.Context;

import com.evrovan.bluetooth.dialog.OptionsDialog;
import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;

/**
 * Shows a choice item in the two-option dialog; option 0 comes back here through execute, option 1
 * is sent by the dialog's OptionAction.
 */
public class ChoiceItemHandler
implements OptionsDialog.Callback {
    private Context context;
    private ProtocolHandler handler;
    private ChoiceItem item;

    public ChoiceItemHandler(Context context, ProtocolHandler protocolHandler) {
        this.context = context;
        this.handler = protocolHandler;
    }

    public void handle(ChoiceItem choiceItem) {
        // Kept for execute, which the dialog calls later; another handle before then changes which
        // item is sent.
        this.item = choiceItem;
        new OptionsDialog(this.context, this.handler, choiceItem, this).show();
    }

    @Override
    public void execute() {
        // Option 0 is sent from here; option 1 is sent by OptionAction with select(1).
        this.handler.getDispatcher().send(this.item.select(0));
    }
}
