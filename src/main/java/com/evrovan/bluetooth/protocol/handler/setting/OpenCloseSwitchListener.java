/*
 * Mirrors a switch onto its owning setting: checked shows the open text and sets selectedValue to
 * "1"; unchecked shows the close text and sets "0".
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.widget.CompoundButton;

import com.evrovan.bluetooth.resource.ResourceHelper;

/**
 * Switch Item
 */
class OpenCloseSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {

	final SwitchSetting owner;

	OpenCloseSwitchListener(SwitchSetting setting){
		
		owner = setting;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
	
			owner.statusText.setText(ResourceHelper
					.getString(owner.context, "gs_condition_open"));
			owner.selectedValue = "1";
		} else {
		
			owner.statusText.setText(ResourceHelper
					.getString(owner.context, "gs_condition_close"));
			owner.selectedValue = "0";
		}
	}
}
