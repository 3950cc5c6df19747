/*
 * Setting with code 1001 and no fields; the inherited empty init leaves getSummary with just the
 * code.
 */
package com.evrovan.bluetooth.setting.model.command.general;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * Setting 1001: sent at once as {G1001}.
 */
public class Item1001
extends CodeItem {
    public Item1001(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 1001;
    }
}
