/*
 * Setting with code 1016 that uses one field of each kind, in the order text, number, range 1 to
 * 99, switch, spinner and choice list. Unedited, it sends {G1016//0/1/0/0/0}, where the empty text
 * field leaves the double slash.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 1016: its fields are edited in ItemsDialog.
 */
public class Item1016
extends InputItem {
    public Item1016(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1016;
    }

    @Override
    protected void init() {
        this.add(0);
        this.add(1);
        this.addRange(1, 99);
        this.add(4);
        this.addChoices(5, 3);
        this.addChoices(6, 3);
    }
}
