/*
 * Setting with code 1005 and one switch field that starts at "0", so it sends {G1005/0} until
 * switched on.
 */
package com.evrovan.bluetooth.setting.model.command;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1005: its fields are edited in ItemsDialog.
 */
public class Item1005
extends InputItem {
    public Item1005(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1005;
    }

    @Override
    protected void init() {
        this.add(4);
    }
}
