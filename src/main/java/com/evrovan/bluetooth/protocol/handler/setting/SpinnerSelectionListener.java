/*
 * Copies the value at index 0 of the selected spinner entry into the owning setting's
 * selectedValue.
 */
package com.evrovan.bluetooth.protocol.handler.setting;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class SpinnerSelectionListener implements android.widget.AdapterView.OnItemSelectedListener
{

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        // Reads the spinner's current position rather than the position argument.
        owner.selectedValue = ((ArrayList)owner.entries.get(owner.spinner.getSelectedItemPosition())).get(0).toString();
    }

    /**
     * Leaves the previous selectedValue unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView parent)
    {
    }

    final SpinnerSetting owner;

    SpinnerSelectionListener(SpinnerSetting setting)
    {
        owner = setting;
    }
}
