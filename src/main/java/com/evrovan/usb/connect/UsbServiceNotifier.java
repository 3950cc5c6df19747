/*
 * USB form of ServiceNotifier. prepare fills the inherited title, message, ticker, icons and ids.
 * process starts battery monitoring and then shows the notification, and finish shows it again
 * with the same fields. Both paths go through show, which picks the notification style from
 * UsbConnect.CurrentNotifyStyle at the moment of the call.
 */
package com.evrovan.usb.connect;

import android.content.Context;

import com.evrovan.bluetooth.resource.ResourceHelper;
import com.evrovan.communal.ConnectionThread;
import com.evrovan.communal.ServiceNotifier;
import com.evrovan.usb.UsbConnect;
import com.evrovan.usb.battery.BatteryMonitor;

/**
 * USB服务的通知线程：显示连接通知并监视电量。
 */
class UsbServiceNotifier extends ServiceNotifier {

	UsbServiceNotifier(Context context, ConnectionThread connectionThread) {
		super(context, connectionThread);
	}

	@Override
	protected void prepare() {
		title = ResourceHelper.getString(context, "gs_usb_title");
		message = ResourceHelper.getString(context, "gs_usb_connected");
		tickerText = message;
		iconResId = android.R.drawable.stat_notify_sync;
		smallIcon = android.R.drawable.stat_notify_sync;
		// The notification is posted under notificationId; foregroundId is a separate value.
		notificationId = 1001;
		foregroundId = 1002;
	}

	/**
	 * Style 1 uses showNotification, style 2 showCompatNotification.
	 */
	private void show() {
		// Any style other than 2, not just 1, takes the showNotification path.
		if (UsbConnect.CurrentNotifyStyle == 2) {
			showCompatNotification(title, message, smallIcon, false, notificationId);
		} else {
			showNotification(title, message, smallIcon, false, notificationId);
		}
	}

	@Override
	public void process() {
		// The receivers are registered before the notification appears.
		((BatteryMonitor)callback).startMonitoring();
		show();
	}

	@Override
	public void finish() {
		// finish re-posts under the same id with the prepared text, so the notification is
		// replaced rather than removed.
		show();
	}
}
