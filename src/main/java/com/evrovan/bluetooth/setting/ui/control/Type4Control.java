/*
 * Field control of type 4 that takes all its behaviour from SwitchSetting; the constructor only
 * passes the context up.
 */
package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;

import com.evrovan.bluetooth.protocol.handler.setting.SwitchSetting;

/**
 * The switch (type 4) is SwitchSetting.
 */
public class Type4Control
extends SwitchSetting {
    public Type4Control(Context context) {
        super(context);
    }
}
