/*
 * Abstract broadcast receiver with no members of its own; subclasses supply onReceive.
 */
package com.evrovan.usb.connect.accessory;

import android.content.BroadcastReceiver;

public abstract class UsbDataReceiver extends BroadcastReceiver {
}
