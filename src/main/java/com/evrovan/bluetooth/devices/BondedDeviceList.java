/*
 * Builds a picker for paired Bluetooth devices and keeps the chosen address in private shared
 * preferences. loadBondedDevices reads the saved address, fills two parallel lists from the
 * default adapter's bonded set, marks the entry whose address matches, then opens a dialog that
 * reads this object's fields.
 */
package com.evrovan.bluetooth.devices;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Set;

public class BondedDeviceList {
	
	/**
	 * Parallel lists: index i of deviceNames is the label for the address at index i of
	 * deviceAddresses; each load appends, so loading twice duplicates entries.
	 */
	ArrayList deviceNames = new ArrayList();
	ArrayList deviceAddresses = new ArrayList();
	/**
	 * Stays -1 when no paired address equals the saved one.
	 */
	int selectedIndex = -1;
	
	private Context context;
	
	public BondedDeviceList(Context mContext){
		
		context=mContext;
	}
	

	private void showSelectionDialog() {

		new BondedDeviceDialog(this, context).show();
	}
	
	/**
	 * 获取已配对的蓝牙设备
	 */
	public void loadBondedDevices() {
		
		String savedDeviceAddress=getSavedDevice(context);
		
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {			
			Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
			int i = 0;
			// With zero paired devices the dialog still opens with empty lists; with no adapter no
			// dialog opens.
			if (pairedDevices.size() > 0) {
				for (BluetoothDevice device : pairedDevices) {
					// Each label is the name and address on two lines, e.g. name, newline, then
					// address.
					deviceNames.add(device.getName() + "\n"
							+ device.getAddress());
					deviceAddresses.add(device.getAddress());					
					if (device.getAddress().equals(savedDeviceAddress)){
						selectedIndex = i;
					}
					i++;
				}
			}			
			showSelectionDialog();
		}
	}
	
	/**
	 * 保存选中的设备
	 * @param mContext
	 * @param mSelectedDevice
	 */
	public static final void saveSelectedDevice(Context mContext,String mSelectedDevice)
	{
		SharedPreferences.Editor editor = mContext.getSharedPreferences("SelectBluetoothDevice", Context.MODE_PRIVATE).edit();
		editor.putString("SelectBluetoothDeviceBluetoothDevice", mSelectedDevice);
		// commit writes synchronously; its success result is ignored.
		editor.commit();
	}
	
	/**
	 * 获取选中的设备
	 * @param mContext
	 * @return
	 */
	public static final String getSavedDevice(Context mContext) {
		
		SharedPreferences preferences = mContext.getSharedPreferences("SelectBluetoothDevice", Context.MODE_PRIVATE);
		return preferences.getString("SelectBluetoothDeviceBluetoothDevice", "");
	}
}
