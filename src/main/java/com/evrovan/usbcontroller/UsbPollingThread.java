package com.evrovan.usbcontroller;

import android.os.Handler;
import android.os.Looper;

import com.evrovan.usb.suspension.FloatWindowService;

/**
 * Polls for attached USB devices every half second until UsbConnectThread.stop(). When a device
 * appears (none was attached on the previous poll), the running FloatWindowService reconnects on
 * the main thread. UsbConnectThread.started records that a device was attached.
 */
class UsbPollingThread extends Thread {
	static final long INTERVAL_MS = 500;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	UsbPollingThread() {
		super("UsbPollingThread");
		// A daemon thread, so the poller does not keep the process alive.
		setDaemon(true);
	}

	@Override
	public void run() {
		// Reset so a device already attached at start counts as new and triggers a connect.
		UsbConnectThread.started = false;
		while (!UsbConnectThread.stopRequested) {
			boolean attached = UsbConnectThread.hasUsbDevice();
			if (attached && !UsbConnectThread.started) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						FloatWindowService service = FloatWindowService.getInstance(UsbConnectThread.context);
						if (service != null) {
							service.usbConnect();
						}
					}
				});
			}
			// Updated on every poll, so unplugging then replugging triggers another connect.
			UsbConnectThread.started = attached;
			try {
				Thread.sleep(INTERVAL_MS);
			} catch (InterruptedException e) {
				// An interrupt ends polling too, not only stopRequested.
				return;
			}
		}
	}
}
