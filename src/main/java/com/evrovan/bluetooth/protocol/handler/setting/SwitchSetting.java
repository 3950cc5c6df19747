/*
 * Switch control that starts checked when the selected value, or else the default, equals "1". It
 * lays out the switch with a status text beside it, and an OpenCloseSwitchListener built with this
 * setting handles changes.
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Switch setting: shows open or close beside the switch and gives "1" or "0".
 */
public class SwitchSetting extends ValueSetting {

	TextView statusText;
	private LinearLayout view;

	public SwitchSetting(Context mContext) {
		super(mContext);
	}

	@Override
	public void initView() {

		Switch button = new Switch(context);
		button.setChecked("1".equals(selectedValue == null ? defaultValue : selectedValue));
		statusText = new TextView(context);
		OpenCloseSwitchListener listener = new OpenCloseSwitchListener(this);
		// The listener is run once by hand for the initial state, because it is attached after
		// setChecked and would otherwise first run only when the user toggles the switch.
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
}
