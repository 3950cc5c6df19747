/*
 * Receives each text message read from the accessory.
 */
package com.evrovan.usb.connect.device;

public interface UsbMessageSink {
	void onMessage(String message);
}
