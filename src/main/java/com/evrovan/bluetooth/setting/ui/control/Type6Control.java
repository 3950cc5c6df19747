package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;

import com.evrovan.bluetooth.protocol.handler.setting.ChoiceSetting;

/**
 * The choice list (type 6) is ChoiceSetting.
 */
public class Type6Control
extends ChoiceSetting {
    /**
     * Adds nothing; field type 6 maps straight onto ChoiceSetting.
     */
    public Type6Control(Context context) {
        super(context);
    }
}
