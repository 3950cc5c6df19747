package com.evrovan.usb;

import android.content.Context;

/**
 * 指令发送
 */
public class UsbSend
{
	/**
	 * 向配件发送指令 {G<code>}
	 * @param context
	 * @param code
	 */
	public static void SendContent(Context context, int code)
	{
		// Code 16 goes out as {G16}; the context is not used.
		UsbConnect.UsbSend("{G" + code + "}");
	}
}
