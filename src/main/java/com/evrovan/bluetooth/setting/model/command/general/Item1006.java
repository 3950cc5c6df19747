/*
 * Setting with code 1006 and no fields; the inherited empty init leaves getSummary with just the
 * code.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * Setting 1006: sent at once as {G1006}.
 */
public class Item1006
extends CodeItem {
    public Item1006(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1006;
    }
}
