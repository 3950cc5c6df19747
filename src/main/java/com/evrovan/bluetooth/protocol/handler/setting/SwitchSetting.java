package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evrovan.bluetooth.setting.ui.control.FieldControl;

/**
 * Switch setting: shows open or close beside the switch and gives "1" or "0".
 */
public class SwitchSetting implements FieldControl {

	Context context;
	TextView statusText;
	String selectedValue;
	private String defaultValue;
	private LinearLayout view;

	public SwitchSetting(Context mContext) {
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
	public void initView() {

		Switch button = new Switch(context);
		button.setChecked("1".equals(selectedValue == null ? defaultValue : selectedValue));
		statusText = new TextView(context);
		OpenCloseSwitchListener listener = new OpenCloseSwitchListener(this);
		listener.onCheckedChanged(button, button.isChecked());
		button.setOnCheckedChangeListener(listener);

		view = new LinearLayout(context);
		view.addView(button);
		view.addView(statusText);
	}

	@Override
	public View getView() {
		return view;
	}

	@Override
	public String getValue() {
		return selectedValue;
	}
}
