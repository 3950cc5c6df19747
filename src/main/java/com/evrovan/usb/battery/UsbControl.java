/*
 * Each method only saves its light value through the matching ChargeSettings setter; no LED is
 * touched and nothing is sent.
 */
package com.evrovan.usb.battery;

import android.content.Context;

/**
 * UsbConnect 经由指示灯方法传来的充电电量：开灯为正常充电，关灯为快速充电，闪灯为电量警告。
 */
public class UsbControl
{
	public static void turnLedOn(Context context, int light)
	{
		ChargeSettings.setNormalCharge(context, light);
	}

	public static void turnLedOff(Context context, int light)
	{
		ChargeSettings.setFastCharge(context, light);
	}

	public static void blinkLed(Context context, int light)
	{
		ChargeSettings.setChargeWarn(context, light);
	}
}
