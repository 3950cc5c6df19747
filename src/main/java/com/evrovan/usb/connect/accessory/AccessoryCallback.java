/*
 * Callbacks for an accessory that has been permitted for use and for its removal.
 */
package com.evrovan.usb.connect.accessory;

import android.hardware.usb.UsbAccessory;

public interface AccessoryCallback {
	void onPermission(UsbAccessory accessory);

	void onDetached();
}
