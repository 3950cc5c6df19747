package com.evrovan.usbcontroller;

import android.hardware.usb.UsbDevice;

/** Asks the user for permission to use a USB device. */
interface PermissionRequest {
	/**
	 * BroadcastPermissionRequester answers through a broadcast, not a return value.
	 */
	void requestPermission(UsbDevice device);
}
