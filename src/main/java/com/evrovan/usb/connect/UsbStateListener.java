/*
 * Accessory callback for the USB service. Permission opens the accessory through the service's
 * AccessoryConnection, and detaching closes the service's connection.
 */
package com.evrovan.usb.connect;

import android.hardware.usb.UsbAccessory;

import com.evrovan.usb.connect.accessory.AccessoryCallback;

/**
 * 配件授权后打开连接，配件拔出后关闭连接。
 */
class UsbStateListener implements AccessoryCallback {
	final ATService service;

	UsbStateListener(ATService service) {
		this.service = service;
	}

	@Override
	public void onPermission(UsbAccessory accessory) {
		((AccessoryConnection)service.connectionThread).openAccessory(accessory);
	}

	@Override
	public void onDetached() {
		service.closeConnection();
	}
}
