package com.evrovan.usb.suspension;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Sends "{a}" again once the saved auto time has passed, through whichever FloatWindowService is
 * running then; nothing is sent if the service has stopped meanwhile.
 */
public class AutoSendScheduler {
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param time the delay in milliseconds, like the vibrate time stored beside it
	 */
	public static void schedule(final Context context, int time) {
		// The service is looked up when the delay ends, so one restarted in the meantime still
		// sends.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FloatWindowService service = FloatWindowService.getInstance(context);
				if (service != null) {
					// Runs on the main thread, through the main-looper handler.
					service.sendA();
				}
			}
		}, time);
	}
}
