package com.evrovan.bluetooth.protocol.model;

import android.content.Context;

import com.evrovan.bluetooth.dialog.ItemsDialog;
import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;

/**
 * Opens ItemsDialog on an input item; the dialog sends the item once its values are submitted.
 */
public class InputItemHandler {
    private Context context;
    private ProtocolHandler handler;

    public InputItemHandler(Context context, ProtocolHandler protocolHandler) {
        this.context = context;
        this.handler = protocolHandler;
    }

    public void handle(BaseItem baseItem) {
        // A new dialog is built on every call, around the same item object.
        new ItemsDialog(this.context, this.handler, baseItem).show();
    }
}
