/*
 * Static getters and setters over one private preferences file named "charge", with one int key
 * per level. Each setter writes synchronously with commit before returning.
 */
package com.evrovan.usb.battery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 充电电量设置，保存在 SharedPreferences 中。默认值：正常充电 < 电量警告 < 快速充电。
 */
public class ChargeSettings
{
	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences("charge", Context.MODE_PRIVATE);
	}

	private static void save(Context context, String key, int value)
	{
		preferences(context).edit().putInt(key, value).commit();
	}

	public static int getNormalCharge(Context context)
	{
		// A default applies only while its key is unset, so a stored 0 reads back as 0. Saving a
		// value never checks it against the other two levels.
		return preferences(context).getInt("normal", 20);
	}

	public static void setNormalCharge(Context context, int normal)
	{
		save(context, "normal", normal);
	}

	public static int getChargeWarn(Context context)
	{
		return preferences(context).getInt("warn", 30);
	}

	public static void setChargeWarn(Context context, int warn)
	{
		save(context, "warn", warn);
	}

	public static int getFastCharge(Context context)
	{
		return preferences(context).getInt("fast", 90);
	}

	public static void setFastCharge(Context context, int fast)
	{
		save(context, "fast", fast);
	}
}
