package com.evrovan.bluetooth.connect;

import android.content.Intent;
import android.os.IBinder;

import com.evrovan.bluetooth.BluetoothConnect;
import com.evrovan.communal.CommunalService;
import com.evrovan.usb.connect.ServiceBinder;

/**
 * 蓝牙通信服务。<BR>
 * 连接由 connect() 启动的 ConnectThread 建立。<BR>
 */
public class ATService extends CommunalService
{
	/**
	 * Returned from onBind; BluetoothServiceConnection casts getService() back to ATService, so
	 * this binder must wrap this service.
	 */
	private final IBinder binder = new ServiceBinder(this);

	@Override
	public IBinder onBind (Intent intent)
	{
		return binder;
	}

	@Override
	public void onCreate ()
	{
		super.onCreate();
		// This reads the device BluetoothConnect.BindService set up before binding.
		device = BluetoothConnect.BaseInterface;
		this.context = this;
	}
}
