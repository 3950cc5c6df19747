/*
 * Two-option dialog for a ChoiceItem. The item's title and option labels fill a plain list, and
 * clicks go to an OptionClickListener built with this dialog. The handler, item and callback are
 * package-visible so that the listener and OptionAction can reach them through the dialog.
 */
package com.evrovan.bluetooth.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;
import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Lists the two options of a choice item; picking one sends that option's command.
 */
public class OptionsDialog
extends BaseDialog {
    /**
     * 选择第一项时的回调。
     */
    public interface Callback {
        void execute();
    }

    final Callback callback;
    final ProtocolHandler handler;
    final ChoiceItem item;

    public OptionsDialog(Context context, ProtocolHandler protocolHandler, ChoiceItem choiceItem, Callback callback) {
        super(context);
        this.handler = protocolHandler;
        this.item = choiceItem;
        this.callback = callback;
    }

    @Override
    protected void buildDialog(AlertDialog.Builder builder) {
        builder.setTitle(this.item.getTitle());
        builder.setItems(this.item.getOptions(), new OptionClickListener(this));
    }
}
