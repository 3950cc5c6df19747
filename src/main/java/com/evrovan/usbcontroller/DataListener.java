package com.evrovan.usbcontroller;

/** Receives the text UsbDeviceController reads from the device, on the thread that made the controller. */
public interface DataListener {
	/**
	 * UsbDataListener forwards each text to UsbConnect.BaseInterface when that is set.
	 */
	void onData(String data);
}
