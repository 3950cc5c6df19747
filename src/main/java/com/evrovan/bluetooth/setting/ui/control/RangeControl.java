package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;

import com.evrovan.bluetooth.dialog.edit.RangeTextWatcher;

/**
 * Number field (type 3) whose value RangeTextWatcher and getValue keep within the range.
 */
public class RangeControl
extends Type1Control {
    private RangeTextWatcher watcher;
    private int min;

    public RangeControl(Context context) {
        super(context);
    }

    /**
     * Call before initView, which hands this watcher to the edit text; without a range the watcher
     * is null.
     */
    public void setRange(int min, int max) {
        this.min = min;
        this.watcher = new RangeTextWatcher(min, max);
    }

    @Override
    public void initView() {
        super.initView();
        this.watcher.setEditText(this.editText);
        this.editText.addTextChangedListener(this.watcher);
    }

    // The watcher leaves a value below the minimum while it is typed; it is raised when read.
    @Override
    public String getValue() {
        String value = super.getValue();
        // With min 10, a typed 5 reads as 10 and 15 stays 15; an empty field is replaced by the
        // default first.
        return Integer.parseInt(value) < this.min ? String.valueOf(this.min) : value;
    }
}
