/*
 * Setting item whose getCode reports 107 and whose init override adds a single field through
 * InputItem's add with argument 1.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 107: its fields are edited in ItemsDialog.
 */
public class SubItem107
extends InputItem {
    public SubItem107(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 107;
    }

    @Override
    protected void init() {
        this.add(1);
    }
}
