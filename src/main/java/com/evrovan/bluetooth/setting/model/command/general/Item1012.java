/*
 * Setting with code 1012 and one switch field that starts at "0", so it sends {G1012/0} until
 * switched on.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1012: its fields are edited in ItemsDialog.
 */
public class Item1012
extends InputItem {
    public Item1012(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1012;
    }

    @Override
    protected void init() {
        this.add(4);
    }
}
