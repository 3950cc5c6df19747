/*
 * Setting with code 1003 and one number field that defaults to "0", so its command starts as
 * {G1003/0}.
 */
package com.evrovan.bluetooth.setting.model.command;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1003: its fields are edited in ItemsDialog.
 */
public class Item1003
extends InputItem {
    public Item1003(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1003;
    }

    @Override
    protected void init() {
        this.add(1);
    }
}
