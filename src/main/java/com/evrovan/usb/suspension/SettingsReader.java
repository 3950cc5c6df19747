package com.evrovan.usb.suspension;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads back what SettingsWriter saves in the private "data" preferences, under the same keys.
 * The defaults are an opaque button with background 1, and no auto-send.
 */
public class SettingsReader {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/** The button background, 1 to 3; see FloatWindowService.setBtnBg. */
	public static int getBtnBg(Context context) {
		// Values outside 1 to 3 come back as stored, not clamped.
		return prefs(context).getInt("BtnBg", 1);
	}

	/** The background alpha, 0 (clear) to 255 (opaque). */
	public static int getAlpha(Context context) {
		// Returned as stored; nothing here keeps it within 0 to 255.
		return prefs(context).getInt("Alpha", 255);
	}

	public static boolean isAutoSend(Context context) {
		return prefs(context).getBoolean("AutoSend", false);
	}

	/** The auto-send delay in milliseconds, as the numeric string SettingsWriter stores. */
	public static String getAutoTime(Context context) {
		// The default "1000" waits one second.
		return prefs(context).getString("AutoTime", "1000");
	}
}
