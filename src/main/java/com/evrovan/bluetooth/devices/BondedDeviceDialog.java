/*
 * Single-choice dialog over a BondedDeviceList. The device names fill the rows and the list's
 * selected index is checked at the start; tapping a row saves the address at that same index and
 * then closes the dialog.
 */
package com.evrovan.bluetooth.devices;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 已配对设备的单选对话框，选中一项即保存该设备地址。
 */
class BondedDeviceDialog implements DialogInterface.OnClickListener {

	private BondedDeviceList list;
	private Context context;

	BondedDeviceDialog(BondedDeviceList mList, Context mContext) {
		list = mList;
		context = mContext;
	}

	void show() {
		String[] names = (String[]) list.deviceNames.toArray(new String[0]);
		new AlertDialog.Builder(context)
				.setSingleChoiceItems(names, list.selectedIndex, this)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Here which indexes deviceAddresses, so that list must stay parallel to deviceNames,
		// entry for entry.
		BondedDeviceList.saveSelectedDevice(context,
				(String) list.deviceAddresses.get(which));
		dialog.dismiss();
	}
}
