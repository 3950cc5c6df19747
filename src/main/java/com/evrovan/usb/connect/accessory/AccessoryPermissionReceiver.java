/*
 * Forwards USB accessory broadcasts to the one AccessoryCallback that is set. A granted permission
 * calls onPermission with the accessory, and a detach calls onDetached; nothing happens while no
 * callback is set.
 */
package com.evrovan.usb.connect.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

public class AccessoryPermissionReceiver extends BroadcastReceiver {
	private AccessoryCallback callback = null;
	
	/**
	 * A missing granted extra counts as denied, so a refused request is dropped without any
	 * callback.
	 */
	private void handlePermission(Intent intent) {
		synchronized (this) {
			UsbAccessory accessory = 
					intent.getParcelableExtra(UsbManager.EXTRA_ACCESSORY);
			if (intent.getBooleanExtra(
					UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
				
				if(callback != null) {
					callback.onPermission(accessory);
				}
			}
		}		
	}

	public void setCallback(AccessoryCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.gs.USB_PERMISSION".equals(action)) {
			handlePermission(intent);
		} else if (UsbManager.ACTION_USB_ACCESSORY_DETACHED.equals(action)) {
			if(callback != null) {
				callback.onDetached();
			}
		}
	}
}
