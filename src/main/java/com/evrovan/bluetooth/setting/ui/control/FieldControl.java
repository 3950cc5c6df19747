package com.evrovan.bluetooth.setting.ui.control;

import android.view.View;

/**
 * Input control of one field in ItemsDialog: value and default are set first, then initView builds
 * the view from them; getValue gives the edited value.
 */
public interface FieldControl {
    void setValue(String value);

    void setDefaultValue(String defaultValue);

    void initView();

    View getView();

    /**
     * Call only after initView, since implementations read the view built there.
     */
    String getValue();
}
