/*
 * Bluetooth device built on DeviceBase. Parsed raw data is passed straight to the command sender's
 * read-data notification, while responses and address-tagged read data are ignored.
 */
package com.evrovan.bluetooth.connect;

import android.content.Context;

import com.evrovan.communal.device.DeviceBase;

/**
 * 蓝牙设备。<BR>
 */
public class BluetoothDeviceImpl extends DeviceBase
{
	public BluetoothDeviceImpl(Context context)
	{
		super(context);
	}

	@Override
	protected void onDataParsed (String rawData)
	{
		commandSender.notifyReadData(rawData);
	}

	@Override
	protected void onResponse (String tag, String result)
	{
	}

	@Override
	protected void onReadDataReceived (String address, String rawData)
	{
	}
}
