/*
 * Setting with code 1011 and one range field from 1 to 99 that starts at 1, giving {G1011/1}
 * before any edit.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1011: its fields are edited in ItemsDialog.
 */
public class Item1011
extends InputItem {
    public Item1011(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1011;
    }

    @Override
    protected void init() {
        this.addRange(1, 99);
    }
}
