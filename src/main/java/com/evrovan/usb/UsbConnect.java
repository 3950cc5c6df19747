/*
 * Static entry point for the USB accessory link. BindService must come first: it creates the
 * UsbConnectionImpl held in BaseInterface, which ATService reads when it is created, and binds
 * that service through the application context. The listener setters register callbacks on
 * BaseInterface, the send and charge setters forward to the bound service, and the charge getters
 * read stored values from ChargeSettings without needing a binding. Before BindService every
 * setter and sender does nothing; after UnBindService only the senders and charge setters stop.
 */
package com.evrovan.usb;

import android.content.Context;
import android.content.Intent;

import com.evrovan.OnConnectedListener;
import com.evrovan.OnDataReceive;
import com.evrovan.OnDataReceiveBattery;
import com.evrovan.OnDisconnectListener;
import com.evrovan.OnNotifyIntentCaller;
import com.evrovan.OnReadDataReceive;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.usb.battery.ChargeSettings;
import com.evrovan.usb.connect.ATService;
import com.evrovan.usb.connect.ATServiceConnection;
import com.evrovan.usb.connect.device.UsbConnectionImpl;

/**
 * USB连接
 */
public class UsbConnect
{	
	public static DeviceBase BaseInterface = null;
	/**
	 * Chooses how ATService.startNotifier runs the connection: 0 starts the connection thread
	 * itself, 1 or 2 wrap it in a UsbServiceNotifier, and any other value starts neither.
	 */
	public static int CurrentNotifyStyle = 1;
	private static Intent myServiceIntent = null;
	private static ATServiceConnection myUSBServiceConn = null;
	
	/***
	 * 设置连接服务
	 * @param context
	 * @return
	 */
	public static boolean BindService(Context context)
	{
		// Set before binding so that BaseInterface is already in place when the service's onCreate
		// reads it.
		BaseInterface = new UsbConnectionImpl(context);
		
		myServiceIntent = new Intent(context, ATService.class);
		myUSBServiceConn = new ATServiceConnection();
		
		// Binding goes through the application context, so UnBindService must unbind through it
		// too; BIND_AUTO_CREATE creates the service if it is not already running.
		return context.getApplicationContext().bindService(myServiceIntent, myUSBServiceConn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * 取消绑定连接服务
	 * @param context
	 */
	public static void UnBindService(Context context)
	{
		// The connection is cleared, so a second call does nothing.
		if (myUSBServiceConn != null)
		{
			context.getApplicationContext().unbindService(myUSBServiceConn);
			myUSBServiceConn.getService().stopSelf();
			myUSBServiceConn = null;
		}
	}
	
	/**
	 * 设置数据接收监听器
	 * @param listener
	 */
	public static void SetOnDataReceive(OnDataReceive listener) {
		if (BaseInterface != null) {
			BaseInterface.setDataReceiveListener(listener);
		}
	}
	
	/**
	 * 设置读取按钮接收监听器
	 * @param listener
	 */
	public static void SetOnReadDataReceive(OnReadDataReceive listener){
		if (BaseInterface != null) {
			BaseInterface.setReadDataListener(listener);
		}
	}
	
	/**
	 * 设置连接状态监听器
	 * @param listener
	 */
	public static void SetOnConnectedListener(OnConnectedListener listener) {
		if (BaseInterface != null) {
			BaseInterface.setConnectedListener(listener);
		}
	}
	
	/**
	 * 设置断开连接状态监听器
	 * @param listener
	 */
	public static void SetOnDisconnectListener(OnDisconnectListener listener) {
		if (BaseInterface != null) {
			BaseInterface.setDisconnectListener(listener);
		}
	}
	
	/**
	 * 设置连接意图通知监听器
	 * @param listener
	 */
	public static void SetOnNotifyIntentCaller(OnNotifyIntentCaller listener)
	{
		if (BaseInterface != null)
		{
			BaseInterface.setNotifyIntentListener(listener);
		}
	}
	
	/**
	 * 数据发送(String)
	 * @param send
	 */
	public static void UsbSend(String send)
	{
		// The send and charge setters check only that a connection object exists, which holds from
		// BindService until UnBindService.
		if (myUSBServiceConn != null)
		{
			myUSBServiceConn.getService().sendText(send);	
		}
	}
	
	/**
	 * 数据发送(byte[])
	 * @param send
	 */
	public static void UsbSend(byte[] send)
	{
		if (myUSBServiceConn != null)
		{
			myUSBServiceConn.getService().sendBytes(send);
		}
	}
	
	/**
	 * 设置正常充电电量
	 * @param normal
	 */
	public static void setNormalCharge(int normal)
	{
		if (myUSBServiceConn != null)
		{
			// The normal-charge value is handed to the service's turnLedOn, and the fast and
			// warning values below go to turnLedOff and blinkLed.
			myUSBServiceConn.getService().turnLedOn(normal);
		}
	}
	
	/**
	 * 获取正常充电电量
	 * @param context
	 * @return
	 */
	public static int getNormalCharge(Context context)
	{
		return ChargeSettings.getNormalCharge(context);
	}
	
	/**
	 * 设置快速充电电量
	 * @param fast
	 */
	public static void setFastCharge(int fast)
	{
		if (myUSBServiceConn != null)
		{
			myUSBServiceConn.getService().turnLedOff(fast);
		}
	}
	
	/**
	 * 获取快速充电电量
	 * @param context
	 * @return
	 */
	public static int getFastCharge(Context context)
	{
		return ChargeSettings.getFastCharge(context);
	}
	
	/**
	 * 设置电量警告
	 * @param warn
	 */
	public static void setChargeWarn(int warn)
	{
		if (myUSBServiceConn != null)
		{
			myUSBServiceConn.getService().blinkLed(warn);
		}
	}
	
	/**
	 * 获取电量警告
	 * @param context
	 * @return
	 */
	public static int getChargeWarn(Context context)
	{
		return ChargeSettings.getChargeWarn(context);
	}

	/**
	 * 设置电池数据接收监听器
	 * @param listener
	 */
	public static void SetOnDataReceiveBattery(OnDataReceiveBattery listener)
	{
		if (BaseInterface != null)
		{
			BaseInterface.setBatteryListener(listener);
		}
	}
	
}
