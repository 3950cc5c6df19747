package com.evrovan.usbcontroller;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

class UsbTransferTask implements Runnable {
	final UsbDeviceController controller;
	private final UsbDevice device;

	UsbTransferTask(final UsbDeviceController controller, final UsbDevice device) {
		super();
		this.controller = controller;
		this.device = device;
	}
	
	@Override
	public void run() {
		UsbDeviceConnection connection = controller.usbManager.openDevice(device);

		// Interface index 1 must exist. Claiming with force detaches any kernel driver, and the
		// setup requests are sent only if the claim succeeds.
		if (connection.claimInterface(device.getInterface(1), true)) {
			connection.controlTransfer(0x40, 0, 0, 0, null, 0, 0);
			connection.controlTransfer(0x40, 0, 1, 0, null, 0, 0);
			connection.controlTransfer(0x40, 0, 2, 0, null, 0, 0);
			connection.controlTransfer(0x40, 0x03, 0x001a, 0, null, 0, 0);
			connection.controlTransfer(0x40, 0x02, 0, 0, null, 0, 0);
			connection.controlTransfer(0x40, 0x04, 0x0008, 0, null, 0, 0);

			UsbEndpoint usbEpIn = null;
			UsbEndpoint usbEpOut = null;
			UsbInterface usbInterface = device.getInterface(1);

			// Only bulk endpoints are used. Any direction other than IN means OUT; if several match,
			// the last one wins.
			for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
				if (usbInterface.getEndpoint(i).getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
					if (usbInterface.getEndpoint(i).getDirection() == UsbConstants.USB_DIR_IN) {
						usbEpIn = usbInterface.getEndpoint(i);
					} else {
						usbEpOut = usbInterface.getEndpoint(i);
					}
				}
			}

			// Repeats until disconnect sets stopped. Each read waits at most 500 ms, which bounds
			// how long the join in disconnect waits. The interface is released afterwards, and
			// the connection is closed whether or not the claim succeeded.
			do {
				// Queued data is sent once with a 500 ms timeout, then cleared whether or not the
				// write succeeded.
				if(controller.pendingData!=null) {
					connection.bulkTransfer(usbEpOut, controller.pendingData,
							controller.pendingData.length, 500);
					controller.pendingData = null;
				}
				byte[] readBuffer = new byte[1024];
				StringBuilder text = new StringBuilder();
				int received = connection.bulkTransfer(usbEpIn,
						readBuffer, 1024, 500);

				if (received >= 0) {
					// Zero bytes are skipped and each byte is cast to char, so input is treated as
					// single-byte text. The buffer is fresh on each pass, so unread slots stay
					// zero.
					for (int i = 0; i < 1024; i++) {
						if (readBuffer[i] != 0) {
							text.append((char) readBuffer[i]);
						}
					}
				}
				if(text.length() > 0)
					controller.handler.obtainMessage(0, text).sendToTarget();
			} while (!controller.stopped);

			connection.releaseInterface(usbInterface);
		}
		connection.close();
	}
}
