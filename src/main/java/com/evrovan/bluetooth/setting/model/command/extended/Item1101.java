/*
 * Setting with code 1101 and one range field from 1 to 99 that starts at 1, giving {G1101/1}
 * before any edit.
 */
package com.evrovan.bluetooth.setting.model.command.extended;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1101: its fields are edited in ItemsDialog.
 */
public class Item1101
extends InputItem {
    public Item1101(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1101;
    }

    @Override
    protected void init() {
        this.addRange(1, 99);
    }
}
