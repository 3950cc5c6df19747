package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;

import com.evrovan.bluetooth.dialog.edit.RangeTextWatcher;

/**
 * Number field (type 3) whose typed value RangeTextWatcher keeps within the range.
 */
public class RangeControl
extends Type1Control {
    private RangeTextWatcher watcher;

    public RangeControl(Context context) {
        super(context);
    }

    public void setRange(int min, int max) {
        this.watcher = new RangeTextWatcher(min, max);
    }

    @Override
    public void initView() {
        super.initView();
        this.watcher.setEditText(this.editText);
        this.editText.addTextChangedListener(this.watcher);
    }
}
