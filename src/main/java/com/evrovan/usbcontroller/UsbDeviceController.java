/*
 * Finds one USB device by vendor and product id, gets permission for it and runs a UsbTransferTask
 * on its own thread to exchange data. Construction scans at once; a device that already has
 * permission is connected, otherwise permission is requested and DevicePermissionReceiver connects
 * on a grant. Bytes given to setPendingData are written by the transfer thread, and received text
 * comes back through the handler to the listener. disconnect stops and joins that thread and
 * resets the state, so a later connect can start a new one.
 */
package com.evrovan.usbcontroller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;

public class UsbDeviceController {
	private static final Object[] LOCK = new Object[0];
	final UsbManager usbManager;
	BroadcastReceiver permissionReceiver;
	Handler handler;
	final Context context;
	final int vendorId;
	final int productId;
	private UsbTransferTask connectTask;
	private Thread connectThread;
	DataListener listener;
	/**
	 * Volatile because the transfer thread polls it while disconnect sets it from the caller's
	 * thread.
	 */
	volatile boolean stopped = false;
	byte[] pendingData = null;

	public UsbDeviceController(Context ctx, int vendorId, int productId) {
		handler = new CallbackHandler(this);
		permissionReceiver = new DevicePermissionReceiver(this,
				new BroadcastPermissionRequester(this));

		context = ctx;
		usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		this.vendorId = vendorId;
		this.productId = productId;
		startScan();
	}

	void startConnect(UsbDevice usbDevice) {
		// The null check allows at most one transfer thread per controller until disconnect clears
		// connectTask.
		if (connectTask == null) {
			connectTask = new UsbTransferTask(this, usbDevice);
			connectThread = new Thread(connectTask);
			connectThread.start();
		}
	}

	private void scanDevices(PermissionRequest permissionRequest) {
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();

		UsbDevice usbDevice;
		while (deviceIterator.hasNext()) {
			usbDevice = deviceIterator.next();
			if (usbDevice.getVendorId() == this.vendorId
					&& usbDevice.getProductId() == this.productId) {
				if (!usbManager.hasPermission(usbDevice)) {
					permissionRequest.requestPermission(usbDevice);
				} else {
					startConnect(usbDevice);
				}				
				break;
			}
		}
	}

	private void startScan() {
		scanDevices(new BroadcastPermissionRequester(this));
	}

	public void disconnect() {
		stopped = true;
		synchronized (LOCK) {
			LOCK.notify();
		}

		try {
			if (connectThread != null) {
				connectThread.join();
			}
		} catch (InterruptedException e) {
		}
		stopped = false;
		connectTask = null;
		connectThread = null;
		try {
			context.unregisterReceiver(permissionReceiver);
		} catch (IllegalArgumentException e) {
		}
	}

	public void setListener(DataListener listener) {
		this.listener = listener;
	}

	public void setPendingData(byte[] pendingData) {
		this.pendingData = pendingData;
	}
}
