/*
 * Setting with code 1104 and one empty text field, so unedited it sends {G1104/} with nothing
 * after the slash.
 */
package com.evrovan.bluetooth.setting.model.command.extended;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1104: its fields are edited in ItemsDialog.
 */
public class Item1104
extends InputItem {
    public Item1104(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1104;
    }

    @Override
    protected void init() {
        this.add(0);
    }
}
