/*
 * Setting with code 1009 and one choice-list field of three choices valued 0 to 2, which is sent
 * as {G1009/0} by default.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1009: its fields are edited in ItemsDialog.
 */
public class Item1009
extends InputItem {
    public Item1009(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1009;
    }

    @Override
    protected void init() {
        this.addChoices(6, 3);
    }
}
