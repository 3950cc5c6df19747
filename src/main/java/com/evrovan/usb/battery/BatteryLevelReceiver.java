/*
 * Converts each battery-changed broadcast into a whole percentage for the monitor.
 */
package com.evrovan.usb.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryLevelReceiver extends BroadcastReceiver
{
	final BatteryMonitor monitor;
	
	BatteryLevelReceiver(BatteryMonitor monitor)
	{
		super();
		this.monitor = monitor;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		int level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
        int scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
        // Integer division truncates: level 37 on scale 50 gives 74, and level 1 on scale 3 gives
        // 33.
        int percent = (level * 100) / scale;
    	monitor.updateCharge(percent);
	}
}
