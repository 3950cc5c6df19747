/*
 * Watches the phone battery and battery data coming from the USB side, and turns both into
 * notification text through the inherited service notifier. startMonitoring registers both
 * receivers and stopMonitoring removes them. Each receiver calls back into updateCharge or
 * showBatteryPercent, which set text on service and then call finish.
 */
package com.evrovan.usb.battery;

import android.content.Intent;
import android.content.IntentFilter;

import com.evrovan.bluetooth.resource.ResourceHelper;
import com.evrovan.communal.ServiceNotifier;
import com.evrovan.communal.transport.ServiceCallback;
import com.evrovan.usb.UsbSend;

/**
 * 电池电量监求
 */
public class BatteryMonitor extends ServiceCallback 
{
	private BatteryLevelReceiver levelReceiver = null;
	private BatteryDataReceiver dataReceiver;
	
	public BatteryMonitor(ServiceNotifier serviceNotifier) {
		super(serviceNotifier);
		
		levelReceiver = new BatteryLevelReceiver(this);
	}
	
	/**
	 * 根据电量提示警告
	 * @param level
	 */
	final void updateCharge(int level)
	{
		int quickly = ChargeSettings.getNormalCharge(context);
		int full = ChargeSettings.getFastCharge(context);
		int warn = ChargeSettings.getChargeWarn(context);
		
		// The branches are tried in order: with thresholds 20, 90 and 30, a level of 15 takes the
		// first branch even though it is also under the warning level, 25 gets the warning text,
		// and 50 matches none and keeps the previous lastText.
		if (level <= quickly)
		{
			UsbSend.SendContent(context, 16);
			lastText = ResourceHelper.getString(context, "gs_usb_charge_fast");
		}
		else if(level >= full)
		{
			UsbSend.SendContent(context, 17);
			lastText = ResourceHelper.getString(context, "gs_usb_charge_normal");
		}
		else if (level <= warn)
		{
			lastText = ResourceHelper.getString(context, "gs_usb_charge_warn");
		}
		
		service.tickerText = lastText;
		service.finish();
	}
	
	/**
	 * 显示电池电量
	 * @param level
	 */
	final void showBatteryPercent(int level)
	{
		service.message = ResourceHelper.getString(context, "gs_usb_charge_quantity") + level + "%";
		service.finish();
	}
	
	/**
	 * 注册事件接收
	 */
	private void registerDataReceiver()
	{
		dataReceiver = new BatteryDataReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("evrovan.intent.action.usb.battery.data");
		context.registerReceiver(dataReceiver, intentFilter);
	}
	
	/**
	 * 开始监求
	 */
	public void startMonitoring()
	{
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level usually arrives as
		// soon as the receiver is registered.
		context.registerReceiver(levelReceiver, intentFilter);
		
		registerDataReceiver();
	}
	
	/**
	 * 停止监求
	 */
	public void stopMonitoring()
	{
		// dataReceiver is cleared, so a second stop does not unregister it again.
		if (dataReceiver != null)
		{
			context.unregisterReceiver(dataReceiver);
			dataReceiver = null;
		}
		
		// The level receiver is never cleared, so a second unregister would throw; the exception
		// is swallowed.
		try
		{
			context.unregisterReceiver(levelReceiver);
		}
		catch (Exception e){}
	}
}
