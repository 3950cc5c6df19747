/*
 * Setting item whose getCode reports 105 and whose init override adds its fields through
 * InputItem's addChoices with arguments 5 and 3.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 105: its fields are edited in ItemsDialog.
 */
public class SubItem105
extends InputItem {
    public SubItem105(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 105;
    }

    @Override
    protected void init() {
        this.addChoices(5, 3);
    }
}
