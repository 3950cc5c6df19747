package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.Context;

import com.evrovan.bluetooth.setting.ui.control.FieldControl;

/**
 * Base of the switch, spinner and choice list settings: holds the value their listeners set.
 */
abstract class ValueSetting implements FieldControl {

	Context context;
	/**
	 * Null until setValue or a listener sets it; the subclasses fall back to defaultValue when it
	 * is null.
	 */
	String selectedValue;
	String defaultValue;

	ValueSetting(Context mContext) {
		context = mContext;
	}

	@Override
	public void setValue(String value) {
		selectedValue = value;
	}

	@Override
	public void setDefaultValue(String value) {
		defaultValue = value;
	}

	@Override
	public String getValue() {
		return selectedValue;
	}
}
