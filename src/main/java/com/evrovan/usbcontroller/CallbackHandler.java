/*
 * Hands each message's object, as a string, to the controller's current listener, on the looper of
 * the thread that built this handler.
 */
package com.evrovan.usbcontroller;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
	final UsbDeviceController controller;

	CallbackHandler(UsbDeviceController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		if (controller.listener != null) {
			controller.listener.onData(msg.obj.toString());
		}
	}
}
