/*
 * Setting with code 1002 and one empty text field, so it sends {G1002/} until edited, for example
 * {G1002/abc}.
 */
package com.evrovan.bluetooth.setting.model.command;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1002: its fields are edited in ItemsDialog.
 */
public class Item1002
extends InputItem {
    public Item1002(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1002;
    }

    @Override
    protected void init() {
        this.add(0);
    }
}
