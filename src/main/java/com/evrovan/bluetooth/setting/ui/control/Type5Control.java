/*
 * Field control of type 5 that takes all its behaviour from SpinnerSetting; the constructor only
 * passes the context up.
 */
package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;

import com.evrovan.bluetooth.protocol.handler.setting.SpinnerSetting;

/**
 * The spinner (type 5) is SpinnerSetting.
 */
public class Type5Control
extends SpinnerSetting {
    public Type5Control(Context context) {
        super(context);
    }
}
