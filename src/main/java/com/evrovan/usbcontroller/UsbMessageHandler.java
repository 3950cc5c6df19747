/*
 * Discards every message, since dispatchMessage never calls handleMessage or callbacks.
 */
package com.evrovan.usbcontroller;

import android.os.Handler;
import android.os.Message;

class UsbMessageHandler extends Handler {
	@Override
	public void dispatchMessage(Message msg) {
		switch (msg.what) {
		default:
			break;
		}
	}
}
