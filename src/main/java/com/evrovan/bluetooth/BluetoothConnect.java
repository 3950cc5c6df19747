/*
 * Static facade over a bound Android service for one Bluetooth link, with all state held in static
 * fields shared by every caller. BindService must run first: it creates the device object that
 * takes the listeners, the service intent, and the connection object through which Connect, sends
 * and Stop reach the service. Until then most methods find null fields and do nothing, and
 * isConnected returns false. The charge getters read stored values from ChargeSettings, while the
 * matching setters pass the value to a service call.
 */
package com.evrovan.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evrovan.OnConnectFailListener;
import com.evrovan.OnConnectedListener;
import com.evrovan.OnDataReceive;
import com.evrovan.OnDisconnectListener;
import com.evrovan.OnNotifyIntentCaller;
import com.evrovan.OnReadDataReceive;
import com.evrovan.bluetooth.connect.ATService;
import com.evrovan.bluetooth.connect.BluetoothDeviceImpl;
import com.evrovan.bluetooth.connect.BluetoothServiceConnection;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.usb.battery.ChargeSettings;

public class BluetoothConnect {
	
	/**
	 * Receives every listener passed to the SetOn methods; while null those calls are dropped.
	 */
	public static DeviceBase BaseInterface=null;
	
	public static int CurrentNotifyStyle=1;
	
	/**
	 * Both are assigned only by BindService and are not reset by UnBindService or Stop.
	 */
	private static Intent myServiceIntent=null;
	private static BluetoothServiceConnection myBluetoothServiceConn=null;
	
	/**
	 * 函数名称：BindService
	 * 功能描述：绑定服务
	 * @param mContext
	 * @return
	 */
	public static boolean BindService(Context mContext){
		
		// A new device object is made on each bind, so listeners registered before a rebind stay
		// on the old object and must be set again.
		BaseInterface=new BluetoothDeviceImpl(mContext);
		
		myServiceIntent=new Intent(mContext, ATService.class);
		
		myBluetoothServiceConn=new BluetoothServiceConnection();
		
		// Binding through the application context ties it to the app rather than the caller;
		// BIND_AUTO_CREATE starts the service if needed, and the result reports whether the bind
		// request was accepted.
		return mContext.getApplicationContext().bindService(
				myServiceIntent, myBluetoothServiceConn,
				Context.BIND_AUTO_CREATE);

	}
	
	/**
	 * 函数名称：UnBindService
	 * 功能描述：解绑服务
	 * @param mContext
	 */
	public static void UnBindService(Context mContext){
		
		// Does nothing before BindService; after unbinding the field still holds the old
		// connection object.
		if(myBluetoothServiceConn!=null){
			
			mContext.getApplicationContext()
					.unbindService(myBluetoothServiceConn);
		}
	}
	
	
	/**
	 * 函数名称：Connect
	 * 功能描述：打开蓝牙连接
	 */
	public static void Connect(){
				
		if(myBluetoothServiceConn!=null){
			
			// Skips the request when a link is already up, so repeated calls start only one
			// connect.
			if(!myBluetoothServiceConn.isConnected()){

				myBluetoothServiceConn.getService().connect();
			}		
		}	
	}
	
	/**
	 * 函数名称：isConnected
	 * 功能描述：获取蓝牙连接状态
	 * @return
	 */
	public static boolean isConnected(){
		
		if(myBluetoothServiceConn!=null){
			
			return myBluetoothServiceConn.isConnected();	
		}
		
		return false;
	}
	
	/**
	 * 函数名称：BluetoothSend
	 * 功能描述：发送数据
	 * @param data
	 */
	public static void BluetoothSend(String data){
	
		if(myBluetoothServiceConn!=null){
			
			// When the link is down the text is dropped silently, with no error to the caller.
			if(myBluetoothServiceConn.isConnected()){

				myBluetoothServiceConn.getService().sendText(data);
			}
		}
	}
	
	/**
	 * 函数名称：BluetoothSend
	 * 功能描述：发送数据
	 * @param databytes
	 */
	public static void BluetoothSend(byte[] databytes){
	
		if(myBluetoothServiceConn!=null){
			
			// Same rule as the text overload: bytes are sent only while connected, otherwise
			// discarded.
			if(myBluetoothServiceConn.isConnected()){

				myBluetoothServiceConn.getService().sendBytes(databytes);
			}
		}
	}	
	
	/**
	 * 函数名称：SetOnDataReceive
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnDataReceive(OnDataReceive listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setDataReceiveListener(listener);
		}
	}
	
	/**
	 * 函数名称：SetOnNotifyIntentCaller
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnNotifyIntentCaller(OnNotifyIntentCaller listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setNotifyIntentListener(listener);
		}		
	}
	
	/**
	 * 函数名称：SetOnConnectFailListener
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnConnectFailListener(OnConnectFailListener listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setConnectFailListener(listener);
		}			
	}
	
	/**
	 * 函数名称：SetOnDisconnectListener
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnDisconnectListener(OnDisconnectListener listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setDisconnectListener(listener);
		}		
	}
	
	/**
	 * 函数名称：SetOnConnectedListener
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnConnectedListener(OnConnectedListener listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setConnectedListener(listener);
		}		
	}
	
	/**
	 * 函数名称：SetOnReadDataReceive
	 * 功能描述：设置监听接口
	 * @param listener
	 */
	public static void SetOnReadDataReceive(OnReadDataReceive listener){
		
		if(BaseInterface!=null){
			
			BaseInterface.setReadDataListener(listener);
		}		
	}
	
	/**
	 * 函数名称：Stop
	 * 功能描述：停止
	 * @param mContext
	 */
	public static void Stop(Context mContext){
		
		// Any exception here, including from stopService, is logged and not rethrown.
		try {

			mContext.stopService(myServiceIntent);
	
			if(myBluetoothServiceConn!=null){
				
				// Returns early when not connected, so closeConnection runs only on a live link;
				// the service is already stopped at this point.
				if(!myBluetoothServiceConn.isConnected()){
					
					return;
				}
						
				myBluetoothServiceConn.getService().closeConnection();
			}

		} catch (Exception e) {
			
			Log.e("BluetoothConnect", e.toString());
		}
	}
	
	/**
	 * 函数名称：getChargeWarn
	 * 功能描述：取得电量警告值
	 * @param mContext
	 * @return
	 */
	public static int getChargeWarn(Context mContext){
			
		// Reads the stored setting, not a value queried from the device.
		return ChargeSettings.getChargeWarn(mContext);
	}
	
	/**
	 * 函数名称：setChargeWarn
	 * 功能描述：设置电量警告值
	 * @param value
	 */
	public static void setChargeWarn(int value){
				
		// Unlike the send methods this does not check isConnected; the value goes straight to the
		// service's blinkLed.
		if(myBluetoothServiceConn!=null){

			myBluetoothServiceConn.getService().blinkLed(value);
		}
	}	
	
	/**
	 * 函数名称：getFastCharge
	 * 功能描述：取得快速充电值
	 * @param mContext
	 * @return
	 */
	public static int getFastCharge(Context mContext){
			
		return ChargeSettings.getFastCharge(mContext);
	}
	
	/**
	 * 函数名称：setFastCharge
	 * 功能描述：设置快速充电值
	 * @param value
	 */
	public static void setFastCharge(int value){
				
		if(myBluetoothServiceConn!=null){

			myBluetoothServiceConn.getService().turnLedOff(value);
		}		
	}	
	
	/**
	 * 函数名称：getNormalCharge
	 * 功能描述：取得正常充电值
	 * @param mContext
	 * @return
	 */
	public static int getNormalCharge(Context mContext){
			
		return ChargeSettings.getNormalCharge(mContext);
	}
	
	/**
	 * 函数名称：setNormalCharge
	 * 功能描述：设置正常充电值
	 * @param value
	 */
	public static void setNormalCharge(int value){
				
		if(myBluetoothServiceConn!=null){

			myBluetoothServiceConn.getService().turnLedOn(value);	
		}
	}	
}
