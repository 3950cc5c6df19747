package com.evrovan.usb.suspension;

import com.evrovan.communal.transport.DataListener;
import com.evrovan.usb.UsbConnect;

/**
 * Hands the text read from the USB serial device to the app's USB device
 * (UsbConnect.BaseInterface), so it reaches the OnDataReceive listener set through UsbConnect.
 * Text that arrives before UsbConnect.BindService is dropped.
 */
class UsbDataListener implements com.evrovan.usbcontroller.DataListener {
	final FloatWindowService service;

	UsbDataListener(FloatWindowService service) {
		this.service = service;
	}

	@Override
	public void onData(String data) {
		if (UsbConnect.BaseInterface != null) {
			// Each text gets a new DataListener holding only the device, so onData returns at
			// once.
			new DataListener(UsbConnect.BaseInterface).onDataReceived(data);
		}
	}
}
