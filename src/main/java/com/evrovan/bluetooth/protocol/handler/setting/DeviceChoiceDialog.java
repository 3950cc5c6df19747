/*
 * Builds a single-choice list from the owning setting's entries, each an ArrayList holding a value
 * at index 0 and a label at index 1, preselecting the entry whose value equals the owner's
 * selectedValue.
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.app.AlertDialog;
import android.content.Context;

import com.evrovan.bluetooth.dialog.BaseDialog;

import java.util.ArrayList;

/**
 * choice dialog
 */
class DeviceChoiceDialog extends BaseDialog {
	
	final ChoiceSetting owner;

	DeviceChoiceDialog(ChoiceSetting setting, Context context) {
		
		super(context);
		owner = setting;
	}

	@Override
	protected void buildDialog(AlertDialog.Builder builder) {
	
		// Labels are rebuilt and stored on the owner each time the dialog is built.
		owner.labels = new CharSequence[owner.entries.size()];
		
		// Left at -1, no item is checked; with duplicate values the last match wins.
		int i = -1;
		
		for (int j = 0; j < owner.entries.size(); j++) {
			
			if (((ArrayList) owner.entries.get(j)).get(0).toString().equals(owner.selectedValue))
				i = j;
			owner.labels[j] = ((ArrayList) owner.entries.get(j)).get(1).toString();
		}

		builder.setSingleChoiceItems(owner.labels, i,
				new ChoiceClickListener(this));
	}
}
