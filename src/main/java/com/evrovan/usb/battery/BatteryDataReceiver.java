/*
 * Turns a battery-data broadcast into a percentage message on the monitor.
 */
package com.evrovan.usb.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 电池电量接收
 */
public class BatteryDataReceiver extends BroadcastReceiver 
{
	final BatteryMonitor monitor;

	public BatteryDataReceiver(BatteryMonitor monitor) {
		super();
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if ("evrovan.intent.action.usb.battery.data".equals(intent.getAction()))
		{
			int percent = 0;
        	
			// The extra must hold a decimal integer, such as "57" giving 57; a missing or
			// non-numeric value drops the broadcast without calling the monitor.
			String batteryData = intent.getStringExtra("GetBatteryData");
			if (batteryData == null)
			{
				return;
			}
			try
			{
				percent = Integer.valueOf(batteryData);
			}
			catch (NumberFormatException e)
			{
				return;
			}
        	monitor.showBatteryPercent(percent);
        }
	}

}
