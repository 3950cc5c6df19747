/*
 * Two-option setting with code 1007, where option 0 gives {G1007/0} and option 1 gives {G1007/1}.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Setting 1007: one of two options is sent.
 */
public class Item1007
extends ChoiceItem {
    public Item1007(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1007;
    }
}
