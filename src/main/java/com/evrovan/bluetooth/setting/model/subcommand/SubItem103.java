/*
 * Setting with code 103 and one switch field that starts at "0", so it sends {G103/0} until
 * switched on.
 */
package com.evrovan.bluetooth.setting.model.subcommand;

import android.content.Context;

import com.evrovan.bluetooth.protocol.model.InputItem;

/**
 * Setting 103: its fields are edited in ItemsDialog.
 */
public class SubItem103
extends InputItem {
    public SubItem103(Context context) {
        super(context);
    }

    @Override
    protected int getCode() {
        return 103;
    }

    @Override
    protected void init() {
        this.add(4);
    }
}
