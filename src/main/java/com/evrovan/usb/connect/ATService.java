/*
 * Bound service that owns the USB accessory link. onCreate takes the device from
 * UsbConnect.BaseInterface and registers a receiver for permission, attach and detach broadcasts.
 * It then builds the AccessoryConnection around that receiver and starts a poll timer.
 * startNotifier starts the connection according to UsbConnect.CurrentNotifyStyle, and onDestroy
 * undoes all of this and closes the connection.
 */
package com.evrovan.usb.connect;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.util.Log;

import com.evrovan.communal.CommunalService;
import com.evrovan.communal.transport.WriteThread;
import com.evrovan.usb.UsbConnect;
import com.evrovan.usb.connect.accessory.AccessoryPermissionReceiver;
import com.evrovan.usb.connect.accessory.UsbAccessoryReceiver;
import com.evrovan.usb.connect.accessory.UsbDataReceiver;

import java.util.Timer;

public class ATService extends CommunalService
{
	private final IBinder binder = new ServiceBinder(this);
	Timer pollTimer;
	private AccessoryPermissionReceiver eventReceiver = null;
	private UsbDataReceiver dataReceiver;
	private UsbAccessoryReceiver accessoryReceiver;

	private void setupReceivers ()
	{
		String ACTION_USB_PERMISSION = "com.gs.USB_PERMISSION";
		eventReceiver = new AccessoryPermissionReceiver();
		// AccessoryConnection's permission PendingIntent broadcasts this same action string, so
		// permission results arrive at this receiver.
		IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		filter.addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED);
		filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
		registerReceiver (eventReceiver, filter);
		eventReceiver.setCallback(new UsbStateListener(this));
	}
	
	private void startPolling()
	{
		int delay = 500;
		int period = 2000;
		
		pollTimer = new Timer();
		// PollTask first runs 500 ms after start and then every 2000 ms until onDestroy cancels
		// the timer.
		pollTimer.schedule(new PollTask(this), delay, period);
	}
	
	final void initConnection ()
	{
		connectionThread = new AccessoryConnection(this, device, eventReceiver);
		((AccessoryConnection)connectionThread).setConnectListener(new ServiceConnectListener(this));
		startPolling();
	}

	final void startNotifier()
	{
		switch (UsbConnect.CurrentNotifyStyle)
		{

			case 0:
				connectionThread.start();
				break;
			case 1:
			case 2:
				notifyThread = new UsbServiceNotifier(getApplicationContext(), connectionThread);
				notifyThread.start();
				break;
		}
	}

	@Override
	public IBinder onBind (Intent intent)
	{
		return binder;
	}

	@Override
	public void onCreate ()
	{
		super.onCreate();
		device = UsbConnect.BaseInterface;
		this.context = this;
		// Receivers must be set up before initConnection, because the connection keeps
		// eventReceiver and synchronizes on it when it asks for permission.
		setupReceivers();
		
		initConnection();
	}

	@Override
	public void onDestroy ()
	{
		if (eventReceiver != null) unregisterReceiver(eventReceiver);
		if (dataReceiver != null) unregisterReceiver(dataReceiver);
		if (accessoryReceiver != null) unregisterReceiver(accessoryReceiver);
		
		if(null != pollTimer)
		{
			pollTimer.cancel();
		}
		
		closeConnection();
		this.stopSelf();

		Log.i("Usb", "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onUnbind (Intent intent)
	{
		// Reinstalling the router sink on unbind sends later incoming messages to a fresh
		// AccessoryCommandSink.
		if(connectionThread != null)
		{
			((AccessoryConnection)connectionThread).bindRouterListener();
		}
		// This text is sent to the device whenever the last client unbinds.
		// It is written on this thread, since onDestroy closes the link right after.
		if (isConnected()) new WriteThread(connectionThread, "{G1}".getBytes()).run();
		Log.i("Usb", "Unbind");
		return super.onUnbind(intent);
	}
}
