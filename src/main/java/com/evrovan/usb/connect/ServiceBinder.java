package com.evrovan.usb.connect;

import android.os.Binder;

/**
 * 把服务交给绑定它的客户端。
 */
class ServiceBinder extends Binder {
	final ATService service;

	ServiceBinder(ATService service) {
		this.service = service;
	}

	ATService getService() {
		return service;
	}
}
