/*
 * DeviceBase for the USB accessory. Parsed data goes on to the command sender, and each response
 * becomes a battery broadcast plus a listener call. Read data that arrives with an address is
 * ignored.
 */
package com.evrovan.usb.connect.device;

import android.content.Context;
import android.content.Intent;

import com.evrovan.communal.device.DeviceBase;

/**
 * USB配件设备。
 */
public class UsbConnectionImpl extends DeviceBase {

	public UsbConnectionImpl(Context context) {
		super(context);
	}

	@Override
	protected void onDataParsed(String rawData) {
		commandSender.notifyReadData(rawData);
	}

	/**
	 * 配件的应答是电池数据：广播给 BatteryDataReceiver，并交给电池数据监听器。
	 */
	@Override
	protected void onResponse(String tag, String result) {
		Intent intent = new Intent("evrovan.intent.action.usb.battery.data");
		intent.putExtra("GetBatteryData", result);
		context.sendBroadcast(intent);
		// The broadcast goes out first, even when no battery listener is set.
		if (batteryListener != null) {
			batteryListener.DataReceiveBattery(result);
		}
	}

	@Override
	protected void onReadDataReceived(String address, String rawData) {
	}
}
