/*
 * Same control as Type0Control, except that initView switches the EditText to number input after
 * the base class builds and fills it.
 */
package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;
import android.text.InputType;

/**
 * Number field (type 1).
 */
public class Type1Control
extends Type0Control {
    public Type1Control(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        super.initView();
        this.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
