/*
 * Setting with code 1008 and one spinner field of three choices valued 0 to 2, which starts at 0
 * as {G1008/0}.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1008: its fields are edited in ItemsDialog.
 */
public class Item1008
extends InputItem {
    public Item1008(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1008;
    }

    @Override
    protected void init() {
        this.addChoices(5, 3);
    }
}
