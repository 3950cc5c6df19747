/*
 * Binding callback for ATService. It keeps the service once the bind completes and clears it when
 * the connection drops, so getService and isConnected always reflect the current binding.
 */
package com.evrovan.bluetooth.connect;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.evrovan.usb.connect.ServiceBinder;

/**
 * 蓝牙服务的绑定连接。<BR>
 */
public class BluetoothServiceConnection implements ServiceConnection
{
	private ATService service = null;

	@Override
	public void onServiceConnected (ComponentName name, IBinder binder)
	{
		// The binder must be a ServiceBinder that wraps an ATService; any other binder makes these
		// casts throw ClassCastException.
		service = (ATService) ((ServiceBinder) binder).getService();
	}

	@Override
	public void onServiceDisconnected (ComponentName name)
	{
		service = null;
	}

	/**
	 * 获得服务，绑定完成前为 null。<BR>
	 */
	public ATService getService ()
	{
		return service;
	}

	/**
	 * 获得是否已连接上蓝牙设备，服务未绑定时为 false。<BR>
	 */
	public boolean isConnected ()
	{
		return (service != null) && service.isConnected();
	}
}
