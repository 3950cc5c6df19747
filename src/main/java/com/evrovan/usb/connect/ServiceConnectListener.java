/*
 * Starts the service's notifier when the accessory reports that it is connected; a false report
 * does nothing here.
 */
package com.evrovan.usb.connect;

import com.evrovan.usb.connect.device.UsbConnectListener;

/**
 * 配件打开后启动通知及连接线程。
 */
class ServiceConnectListener implements UsbConnectListener {
	final ATService service;

	ServiceConnectListener(ATService service) {
		this.service = service;
	}

	@Override
	public void onConnected(boolean connected) {
		if (connected) {
			service.startNotifier();
		}
	}
}
