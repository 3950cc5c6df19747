/*
 * Setting with code 1015 and two fields, a number and then a switch, both starting at "0", so it
 * sends {G1015/0/0}.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1015: its fields are edited in ItemsDialog.
 */
public class Item1015
extends InputItem {
    public Item1015(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1015;
    }

    @Override
    protected void init() {
        this.add(1);
        this.add(4);
    }
}
