/*
 * Plain EditText control. setValue and setDefaultValue only store strings, and initView creates
 * and fills the EditText, so initView must run before getView or getValue. A stored value takes
 * priority over the default.
 */
package com.evrovan.bluetooth.setting.ui.control;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Text field (type 0); left empty, it gives the default value.
 */
public class Type0Control
implements FieldControl {
    protected Context context;
    protected EditText editText;
    private String value;
    private String defaultValue;

    public Type0Control(Context context) {
        this.context = context;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public void initView() {
        this.editText = new EditText(this.context);
        this.editText.setText(this.value == null ? this.defaultValue : this.value);
    }

    @Override
    public View getView() {
        return this.editText;
    }

    @Override
    public String getValue() {
        String text = this.editText.getText().toString();
        // An empty box gives back the default, which is null if none was set; for example, default
        // "10" with the text cleared returns "10".
        return text.equals("") ? this.defaultValue : text;
    }
}
