/*
 * Reports whether the accessory link opened, with true meaning connected.
 */
package com.evrovan.usb.connect.device;

public interface UsbConnectListener {
	void onConnected(boolean connected);
}
