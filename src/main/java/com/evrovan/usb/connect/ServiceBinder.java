/*
 * Binder carrying a CommunalService reference; ATServiceConnection casts it and the service back
 * to reach ATService.
 */
package com.evrovan.usb.connect;

import android.os.Binder;

import com.evrovan.communal.CommunalService;

/**
 * 把服务交给绑定它的客户端，USB 与蓝牙服务共用。
 */
public class ServiceBinder extends Binder {
	final CommunalService service;

	public ServiceBinder(CommunalService service) {
		this.service = service;
	}

	public CommunalService getService() {
		return service;
	}
}
