/*
 * Timer task that, each time it fires, asks the service's connection thread to find and connect an
 * accessory; that thread must be an AccessoryConnection.
 */
package com.evrovan.usb.connect;

import java.util.TimerTask;

/**
 * 定时查找并连接配件。
 */
class PollTask extends TimerTask {
	final ATService service;

	PollTask(ATService service) {
		this.service = service;
	}

	@Override
	public void run() {
		((AccessoryConnection)service.connectionThread).connectAccessory();
	}
}
