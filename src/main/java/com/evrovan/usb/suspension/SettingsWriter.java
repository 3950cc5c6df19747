/*
 * Persists single user settings into the private shared preferences file "data", one key per
 * method. Each method opens a fresh editor and calls commit, which writes synchronously before
 * returning, so a read right after the call sees the value.
 */
package com.evrovan.usb.suspension;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsWriter {
    /**
     * FloatWindowService.setAlpha saves here the value it gives to the button background as a
     * drawable alpha, normally 0 to 255.
     */
    public static void saveAlpha(Context context, int alpha) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt("Alpha", alpha);
        editor.commit();
    }

    /**
     * Stored as text rather than a number, so a reader that needs a duration has to parse it.
     */
    public static void saveVibrateTime(Context context, String vibrateTime) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString("VibrateTime", vibrateTime);
        editor.commit();
    }

    public static void saveVibrate(Context context, boolean vibrate) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("Vibrate", vibrate);
        editor.commit();
    }

    public static void saveTextSize(Context context, int textSize) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putInt("TextSize", textSize);
        editor.commit();
    }

    /**
     * Also stored as text; any reader that uses it as a number must parse it and cope with
     * non-numeric input.
     */
    public static void saveAutoTime(Context context, String autoTime) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putString("AutoTime", autoTime);
        editor.commit();
    }

    public static void saveAutoSend(Context context, boolean autoSend) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        editor.putBoolean("AutoSend", autoSend);
        editor.commit();
    }

	/**
	 * FloatWindowService.setBtnBg treats 1, 2 and 3 as background choices and leaves the
	 * background unchanged for any other value.
	 */
	public static void saveBtnBg(Context context, int btnBg) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		editor.putInt("BtnBg", btnBg);
		editor.commit();
	}

	public static void saveMoreInfo(Context context, boolean more) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"data", Context.MODE_PRIVATE).edit();
		editor.putBoolean("MoreInfo", more);
		editor.commit();
	}
}
