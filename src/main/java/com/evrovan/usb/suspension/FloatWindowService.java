/*
 * Runs a started service that owns a USB device controller and an optional floating button drawn
 * over other apps. Each start command rebuilds the controller. The first start that asks for a
 * window inflates the view, sets up its layout and touch handling, and adds it to the window
 * manager. Touches drag the button; a click that does not follow a drag schedules an auto-send if
 * enabled and queues the bytes "{a}" for the controller to write. Destroying the service removes
 * the window and disconnects the controller.
 */
package com.evrovan.usb.suspension;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.evrovan.usbcontroller.UsbDeviceController;
import com.roadbull.driver.R;

public class FloatWindowService extends Service implements OnTouchListener{
	/**
	 * Set by each start command and cleared in onDestroy, so getInstance returns null before the
	 * first start and after destruction.
	 */
	private static FloatWindowService instance;
	
	private static final String TAG = FloatWindowService.class.getSimpleName();
	/**
	 * Static, so the controller outlives any one service instance and is replaced rather than
	 * shared.
	 */
	private static UsbDeviceController usbController;
	private Button floatButton;

	private WindowManager windowManager;
	private LayoutParams layoutParams;
	private ViewGroup floatView;

	/**
	 * Set by onTouch once a move passes 15 px from the press point, and reset on each press; the
	 * click listener reads it to suppress a click after a drag.
	 */
	boolean dragged = false;
	private float downRawY;
	private float downRawX;
	private int initialX;
	private int initialY;

	private boolean destroyed = false;

	/**
	 * Records that the view was built and set up; windowAdded separately tracks whether it is
	 * attached right now.
	 */
	private boolean shouldShowWindow = false;
	private boolean windowAdded;

	Context appContext;

	/**
	 * Any previous controller is disconnected first, which stops and joins its transfer thread and
	 * unregisters its receiver. Then a new one is built with vendor id 1155 and product id 22336
	 * and scans at once.
	 */
	private void connectUsb() {
		if (usbController == null) {
			usbController = new UsbDeviceController(this.getBaseContext(), 1155, 22336);
		} else {
			usbController.disconnect();
			usbController = new UsbDeviceController(getBaseContext(), 1155, 22336);
		}
		// The listener has to be attached to each new controller, or data it reads never reaches
		// this service.
		registerUsbListener();
	}

	private void registerUsbListener() {
		usbController.setListener(new UsbDataListener(this));
	}

	private void setupFloatWindow() {
		layoutParams = new WindowManager.LayoutParams();
		windowManager = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);

		Log.i(TAG, "mWindowManager--->" + windowManager);
		layoutParams.type = LayoutParams.TYPE_SYSTEM_ERROR;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

		// Measuring with unspecified specs gives the button its natural size before it is
		// attached; here the result is only logged.
		floatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		Log.i(TAG, "Width/2--->" + floatButton.getMeasuredWidth() / 2);
		Log.i(TAG, "Height/2--->" + floatButton.getMeasuredHeight() / 2);
		floatButton.setOnTouchListener(this);
		floatButton.setOnClickListener(new FloatButtonClickListener(this));
		// Needs floatButton already found; applies the saved background choice and then the saved
		// alpha.
		setBtnBg(SettingsReader.getBtnBg(appContext));
	}

	public static FloatWindowService getInstance(Context appcontext) {
		return instance;
	}
	
	public static void startService(Context appcontext, boolean showWindow) {
		Intent service = new Intent(appcontext, FloatWindowService.class);
		service.putExtra("isShowWindow", showWindow);
		appcontext.startService(service);
	}

	public static void stopService(Context appcontext) {
		Intent service = new Intent(appcontext, FloatWindowService.class);
		appcontext.stopService(service);
	}

	/**
	 * Does nothing unless the window was set up and is attached; removeViewImmediate detaches it
	 * synchronously.
	 */
	public void hideFloatWindow() {
		if (!shouldShowWindow || !windowAdded)
			return;
		if (floatView != null) {
			windowManager.removeViewImmediate(floatView);
			windowAdded = false;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowAdded = false;
		appContext = this;
	}

	@Override
	public void onDestroy() {
		
		instance = null;
		// Must run before shouldShowWindow is cleared, since hideFloatWindow returns early when
		// that flag is false.
		hideFloatWindow();
		shouldShowWindow = false;

		if (usbController != null) {
			usbController.disconnect();
		}

		destroyed = true;

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Every start command, repeats included, tears down and rebuilds the USB controller before
		// republishing this instance.
		connectUsb();
		instance = this;
		// a sticky restart delivers a null intent
		boolean isShowWindow = intent != null && intent.getBooleanExtra("isShowWindow", false);

		// Only the first start that asks for a window builds it. Later starts skip this, and a
		// start without the extra never hides a window already shown.
		if (!shouldShowWindow && isShowWindow) {
			floatView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.float_window, null);

			floatButton = floatView.findViewById(R.string.abc_searchview_description_search);
			setupFloatWindow();
			shouldShowWindow = true;
			showFloatWindow();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public boolean onTouch(android.view.View v, MotionEvent event) {
		// Example: a press at raw (100, 200) with the window at (0, 0), then a move to (120, 205),
		// puts the window at (20, 5) and marks a drag because 20 > 15.
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			layoutParams.x = Math.round(event.getRawX() - downRawX + initialX);
			layoutParams.y = Math.round(event.getRawY() - downRawY + initialY);
			if (Math.abs(event.getRawX() - downRawX) > 15 || Math.abs(event.getRawY() - downRawY) > 15) {
				dragged = true;
			}
			break;
		case MotionEvent.ACTION_DOWN:
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			initialX = layoutParams.x;
			initialY = layoutParams.y;
			dragged = false;
			break;

		default:
			break;
		}

		// Below the 15 px threshold the new position is kept in layoutParams but not applied, so
		// small jitter does not move the window.
		if (dragged) {
			windowManager.updateViewLayout(floatView, layoutParams);
		}
		// Returning false passes the event on to the button, so its click listener still fires and
		// relies on dragged to tell a click from a drag.
		return false;
	}

	public boolean onUnbind(Intent intent) {
		return true;
	}

	public void sendA() {
		// The saved auto time text goes through Integer.valueOf, so text that is not a decimal
		// integer throws NumberFormatException here.
		if(SettingsReader.isAutoSend(appContext)) {
			AutoSendScheduler.schedule(appContext, Integer.valueOf(SettingsReader.getAutoTime(appContext)));
		}
		// The bytes are only queued; the transfer thread writes them on its next pass through its
		// loop and then clears the field.
		usbController.setPendingData("{a}".getBytes());
		
	}

	public void setAlpha(int alpha) {
		if(floatButton != null) {
			// Changes the current background drawable, then saves the value so setBtnBg can
			// reapply it after a background change.
			floatButton.getBackground().setAlpha(alpha);
		}
		SettingsWriter.saveAlpha(appContext, alpha);
	}

	public void setBtnBg(int bg) {
		if(floatButton != null) {
			// Values 1 to 3 pick a drawable; any other value keeps the current background but
			// still reapplies the saved alpha.
			switch (bg) {
			case 3:
				floatButton.setBackground(getResources().getDrawable(R.drawable.abc_btn_rating_star_on_mtrl_alpha));
				break;
			case 2:
				floatButton.setBackground(getResources().getDrawable(R.drawable.abc_btn_check_to_on_mtrl_015));
				break;
			case 1:
				floatButton.setBackground(getResources().getDrawable(R.drawable.abc_ab_share_pack_mtrl_alpha));
				break;
			default:
				break;
			}
			
			floatButton.getBackground().setAlpha(SettingsReader.getAlpha(appContext));
		}
	}

	public void showFloatWindow() {
		// Does nothing unless the window was set up and is not yet attached, so the same view is
		// never added twice.
		if (!shouldShowWindow || windowAdded)
			return;
		if (floatView != null) {
			windowManager.addView(floatView, layoutParams);
			windowAdded = true;
		}
	}

	public void usbConnect() {
		connectUsb();
	}

}
