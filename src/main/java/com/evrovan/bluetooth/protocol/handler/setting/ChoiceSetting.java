/*
 * Choice-list control in which each entry is a list holding the value first and the label second.
 * The button shows the label of the entry whose value matches the selected value, and a click
 * opens a DeviceChoiceDialog on this setting.
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.evrovan.bluetooth.setting.ui.control.ChoiceControl;

import java.util.ArrayList;

/**
 * Choice list setting: a button showing the chosen label; pressing it opens DeviceChoiceDialog.
 */
public class ChoiceSetting extends ValueSetting implements ChoiceControl, View.OnClickListener {

	ArrayList entries;
	CharSequence[] labels;
	Button choiceButton;

	public ChoiceSetting(Context mContext) {
		super(mContext);
	}

	@Override
	public void setChoices(ArrayList choices) {
		entries = choices;
	}

	@Override
	public void initView() {

		// Falling back to the default makes a fresh control show the field's default choice.
		if (selectedValue == null)
			selectedValue = defaultValue;
		choiceButton = new Button(context);
		// If no entry's value matches, the button keeps no text. setChoices must run before
		// initView, or entries is null here.
		for (int j = 0; j < entries.size(); j++) {

			if (((ArrayList) entries.get(j)).get(0).toString().equals(selectedValue))
				choiceButton.setText(((ArrayList) entries.get(j)).get(1).toString());
		}
		choiceButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		new DeviceChoiceDialog(this, context).show();
	}

	@Override
	public View getView() {
		return choiceButton;
	}
}
