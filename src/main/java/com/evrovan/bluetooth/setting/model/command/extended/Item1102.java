/*
 * Setting with code 1102 and one spinner field of three choices valued 0, 1 and 2, which starts at
 * 0 as {G1102/0}.
 */
package com.evrovan.bluetooth.setting.model.command.extended;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1102: its fields are edited in ItemsDialog.
 */
public class Item1102
extends InputItem {
    public Item1102(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1102;
    }

    @Override
    protected void init() {
        this.addChoices(5, 3);
    }
}
