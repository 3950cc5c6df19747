/*
 * Holds the bound ATService between onServiceConnected and onServiceDisconnected; getService
 * returns null before binding and after the service drops.
 */
package com.evrovan.usb.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * USB服务的绑定连接，保存绑定得到的服务。
 */
public class ATServiceConnection implements ServiceConnection {
	private ATService service = null;

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// The binder must be a ServiceBinder wrapping an ATService, or a cast throws
		// ClassCastException.
		service = (ATService)((ServiceBinder)binder).getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		service = null;
	}

	public ATService getService() {
		return service;
	}
}
