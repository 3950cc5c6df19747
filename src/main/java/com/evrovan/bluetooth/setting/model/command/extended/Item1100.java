/*
 * Setting with code 1100 and no fields; the inherited empty init leaves getSummary with just the
 * code.
 */
package com.evrovan.bluetooth.setting.model.command.extended;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * Setting 1100: sent at once as {G1100}.
 */
public class Item1100
extends CodeItem {
    public Item1100(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1100;
    }
}
