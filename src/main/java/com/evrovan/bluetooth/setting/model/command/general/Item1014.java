/*
 * Two-option setting with code 1014, where option 0 gives {G1014/0} and option 1 gives {G1014/1}.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.ChoiceItem;

/**
 * Setting 1014: one of two options is sent.
 */
public class Item1014
extends ChoiceItem {
    public Item1014(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1014;
    }
}
