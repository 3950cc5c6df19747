/*
 * Handles the answer to a USB device permission request for one controller. A grant for a device
 * matching the controller's vendor and product ids starts its transfer thread, and a refusal asks
 * for permission again through the given PermissionRequest.
 */
package com.evrovan.usbcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

class DevicePermissionReceiver extends BroadcastReceiver {
	final UsbDeviceController controller;
	private final PermissionRequest callback;

	public DevicePermissionReceiver(final UsbDeviceController controller,
			PermissionRequest callback) {
		super();
		this.controller = controller;
		this.callback = callback;
	}
	

	@Override
	public void onReceive(Context context, final Intent intent) {
		// Unregisters itself on the first broadcast of any action, so each registration serves
		// exactly one broadcast.
		controller.context.unregisterReceiver(this);
		if (intent.getAction().equals(BroadcastPermissionRequester.ACTION)) {
			if (!intent.getBooleanExtra(
					UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
				callback.requestPermission(intent
						.getParcelableExtra(UsbManager.EXTRA_DEVICE));
			} else {
				UsbDevice usbDevice = intent
						.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				if (usbDevice != null) {
					if(usbDevice.getVendorId() == controller.vendorId && usbDevice.getProductId() == controller.productId) {
						controller.startConnect(usbDevice);
					}					
				}
			}
		}
	}
}
