/*
 * Setting item whose getCode reports 106 and whose init override adds its fields through
 * InputItem's addChoices with arguments 6 and 3.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 106: its fields are edited in ItemsDialog.
 */
public class SubItem106
extends InputItem {
    public SubItem106(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 106;
    }

    @Override
    protected void init() {
        this.addChoices(6, 3);
    }
}
