package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Setting 102: one of two options is sent.
 */
public class SubItem102
extends ChoiceItem {
    public SubItem102(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        // ChoiceItem's init gives options 0 and 1, sent as {G102/0} or {G102/1}.
        return 102;
    }
}
