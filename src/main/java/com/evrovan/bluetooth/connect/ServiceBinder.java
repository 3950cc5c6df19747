package com.evrovan.bluetooth.connect;

import android.os.Binder;

/**
 * 把蓝牙服务交给绑定它的 BluetoothServiceConnection。<BR>
 */
class ServiceBinder extends Binder
{
	final ATService service;

	ServiceBinder(ATService service)
	{
		this.service = service;
	}

	ATService getService()
	{
		return service;
	}
}
