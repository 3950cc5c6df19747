/*
 * Two-option setting with code 1010, where option 0 gives {G1010/0} and option 1 gives {G1010/1}.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Setting 1010: one of two options is sent.
 */
public class Item1010
extends ChoiceItem {
    public Item1010(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1010;
    }
}
