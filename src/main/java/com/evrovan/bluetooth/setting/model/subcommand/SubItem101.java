/*
 * Setting with code 101 and no fields; the inherited empty init leaves getSummary with just the
 * code.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.model.CodeItem;

/**
 * Setting 101: sent at once as {G101}.
 */
public class SubItem101
extends CodeItem {
    public SubItem101(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 101;
    }
}
