/*
 * Setting with code 1013 and no fields; the inherited empty init leaves getSummary with just the
 * code.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * Setting 1013: sent at once as {G1013}.
 */
public class Item1013
extends CodeItem {
    public Item1013(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1013;
    }
}
