/*
 * Setting with code 104 and one range field from 1 to 99 that starts at 1, giving {G104/1} before
 * any edit.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 104: its fields are edited in ItemsDialog.
 */
public class SubItem104
extends InputItem {
    public SubItem104(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 104;
    }

    @Override
    protected void init() {
        this.addRange(1, 99);
    }
}
