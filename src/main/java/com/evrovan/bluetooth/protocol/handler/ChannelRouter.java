/*
 * Sends listener registration and outgoing text to either the Bluetooth or the USB path, chosen by
 * mode: 0 for Bluetooth, 1 for USB, and any other value makes each call do nothing. Listeners are
 * registered at call time, so mode must be set first; changing mode later does not move listeners
 * already registered.
 */
package com.evrovan.bluetooth.protocol.handler;

import com.evrovan.bluetooth.BluetoothConnect;
import com.evrovan.bluetooth.data.BluetoothDataRouter;
import com.evrovan.communal.device.DataProvider;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.communal.listener.PrimaryListener;
import com.evrovan.communal.listener.SecondaryListener;
import com.evrovan.usb.UsbConnect;
import com.evrovan.usb.battery.DataRouter;

public class ChannelRouter {
	
	int mode = 0;
	
	/**
	 * Built during field initialization, before the constructor assigns owner.
	 */
	public DataProvider dataProvider = new ChannelDataProvider(this);

	DeviceBase owner;
		
	public ChannelRouter(DeviceBase owner){
		
		this.owner = owner;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setReadListener(PrimaryListener listener) {

		// 0 = 蓝牙, 1 = USB
		switch (mode) {
		
			case 0:
				
				BluetoothDataRouter.setPrimaryListener(listener);
				
				break;
			case 1:
			
				DataRouter.setPrimaryListener(listener);
				break;
	
			default:
				break;
		}

	}

	public void setWriteListener(SecondaryListener listener) {

		switch (mode) {
		case 0:
			BluetoothDataRouter.setSecondaryListener(listener);
			break;
		case 1:
			DataRouter.setSecondaryListener(listener);
			break;

		default:
			break;
		}


	}

	public void send(String msg) {

		switch (mode) {
		case 0:
			// On the Bluetooth path the message is dropped silently when the link is down.
			BluetoothConnect.BluetoothSend(msg);
			break;
		case 1:
			
			UsbConnect.UsbSend(msg);
			break;
	
		default:
			break;
		}		
	}
}
