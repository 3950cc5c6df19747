package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Takes the picked entry's value (not its label) and closes the choice dialog.
 */
class ChoiceClickListener implements DialogInterface.OnClickListener {

	final DeviceChoiceDialog owner;

	ChoiceClickListener(DeviceChoiceDialog dialog) {

		owner = dialog;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {

		ChoiceSetting setting = owner.owner;
		// Index 0 of an entry is the value given out; the label is only shown.
		setting.selectedValue = ((ArrayList) setting.entries.get(i)).get(0).toString();
		// labels must follow the order of entries for the button text to match the value.
		setting.choiceButton.setText(setting.labels[i]);
		dialoginterface.dismiss();
	}
}
