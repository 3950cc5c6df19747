package com.evrovan.usbcontroller;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;

public class UsbConnectThread{
	
	private static UsbManager usbManager;
	static boolean stopRequested = false;
	static boolean started = false;
	static Context context;
	static Handler handler = new UsbMessageHandler();
	private static Thread thread;

	/**
	 * True when any USB device is attached, whatever its vendor or product.
	 */
	static boolean hasUsbDevice() {
		HashMap<String, UsbDevice> devs = usbManager.getDeviceList();
		Iterator<UsbDevice> itr = devs.values().iterator();
		return itr.hasNext();
	}

	/**
	 * Clears stopRequested, so a polling thread still alive goes on, then starts a new polling
	 * thread only if none is alive. The first context and UsbManager are kept for the process, and
	 * later ctx values are ignored.
	 */
	public static void start(Context ctx) {
		stopRequested = false;
		if (context == null) {
			context = ctx;
		}

		if (usbManager == null) {
			usbManager = (UsbManager) context
					.getSystemService(Context.USB_SERVICE);
		}

		if (thread == null || !thread.isAlive()) {
			thread = new UsbPollingThread();
			thread.start();
		}
	}

	public static void stop() {
		stopRequested = true;
	}
}
