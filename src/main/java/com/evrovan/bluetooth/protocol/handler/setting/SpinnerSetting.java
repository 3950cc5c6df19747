/*
 * Spinner control for a choice field whose entries are lists holding a value and then a label. The
 * labels fill the adapter in entry order, and the spinner starts on the entry whose value matches
 * the selected value, or the default if none is set. Selection changes go to a
 * SpinnerSelectionListener built with this setting.
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.evrovan.bluetooth.setting.ui.control.ChoiceControl;

import java.util.ArrayList;

/**
 * Spinner setting: lists the labels of its entries and gives the chosen entry's value.
 */
public class SpinnerSetting extends ValueSetting implements ChoiceControl {

	ArrayList entries;
	Spinner spinner;

	public SpinnerSetting(Context mContext) {
		super(mContext);
	}

	@Override
	public void setChoices(ArrayList choices) {
		entries = choices;
	}

	@Override
	public void initView() {

		if (selectedValue == null)
			selectedValue = defaultValue;
		ArrayAdapter adapter = new ArrayAdapter(context,
				android.R.layout.simple_spinner_item);
		// This stays 0 when nothing matches. For example, the value "7" against entries 0, 1 and 2
		// starts on the first entry.
		int selected = 0;
		for (int j = 0; j < entries.size(); j++) {

			if (((ArrayList) entries.get(j)).get(0).toString().equals(selectedValue))
				selected = j;
			adapter.add(((ArrayList) entries.get(j)).get(1).toString());
		}
		spinner = new Spinner(context);
		spinner.setAdapter(adapter);
		spinner.setSelection(selected);
		spinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
	}

	@Override
	public View getView() {
		return spinner;
	}
}
