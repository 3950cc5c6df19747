package com.evrovan.usbcontroller;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;

/**
 * Registers the controller's permission receiver for "com.evrovan.USB" and asks UsbManager for
 * the device, which answers with a broadcast of that action. The receiver unregisters itself on
 * the answer, so each request registers it again.
 */
class BroadcastPermissionRequester implements PermissionRequest {
	static final String ACTION = "com.evrovan.USB";
	final UsbDeviceController controller;

	BroadcastPermissionRequester(UsbDeviceController controller) {
		this.controller = controller;
	}

	@Override
	public void requestPermission(UsbDevice device) {
		// Registered before asking, so the answering broadcast always has a receiver.
		controller.context.registerReceiver(controller.permissionReceiver, new IntentFilter(ACTION));
		// Request code 0 and the same action each time, so every request shares one PendingIntent.
		PendingIntent intent = PendingIntent.getBroadcast(controller.context, 0, new Intent(ACTION), 0);
		controller.usbManager.requestPermission(device, intent);
	}
}
