/*
 * Setting with code 1004 and one range field limited to 1 through 99 that starts at 1, so it sends
 * {G1004/1} unedited.
 */
package com.evrovan.bluetooth.setting.model.command;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1004: its fields are edited in ItemsDialog.
 */
public class Item1004
extends InputItem {
    public Item1004(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1004;
    }

    @Override
    protected void init() {
        this.addRange(1, 99);
    }
}
