/*
 * Two-option setting with code 1103, where picking the first option sends {G1103/0} and the second
 * sends {G1103/1}.
 */
package com.evrovan.bluetooth.setting.model.command.extended;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Setting 1103: one of two options is sent.
 */
public class Item1103
extends ChoiceItem {
    public Item1103(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1103;
    }
}
