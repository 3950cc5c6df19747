/*
 * Tests the USB accessory link as driven through UsbConnect's static API, with Robolectric running
 * the real service. The accessory's file doubles as both directions: text appended to it arrives
 * as incoming data, and the app's writes land in it after an 8-byte init command. bind registers
 * the listeners and idles, connect attaches a signed, permitted accessory and waits for the link
 * to come up, and the service's notification reports the link state. tearDown unbinds and waits
 * until the notification is gone so each test's threads have finished before the next test starts.
 */
package com.evrovan.usb;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.BatteryManager;

import com.evrovan.OnNotifyIntentCaller;
import com.evrovan.TestSupport;
import com.evrovan.usb.battery.AccessorySignature;
import com.roadbull.driver.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The USB accessory link as an app drives it through UsbConnect; ShadowUsbManager's file stands in for the accessory. */
@RunWith(RobolectricTestRunner.class)
public class UsbConnectTest
{
	/**
	 * Fields the listeners fill; each test gets a new instance, so they start empty.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final StringBuilder data = new StringBuilder();
	private final List<String> battery = new ArrayList<>();
	private boolean connected;
	private boolean disconnected;
	/**
	 * Counts toString calls on the attached accessory; volatile so the waiting loop sees
	 * increments made on any thread.
	 */
	private volatile int polls;
	private File file;

	@Before
	public void setUp() throws Exception
	{
		// Robolectric then creates, binds and destroys the real ATService.
		System.setProperty("robolectric.bindRealServices", "true");
		// An empty file in the temp directory, created before any link opens.
		file = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file").toFile();
		file.createNewFile();
		// Notification style 1 unless a test sets another.
		UsbConnect.CurrentNotifyStyle = 1;
	}

	@After
	public void tearDown()
	{
		// The notifier removes its notification last, once the link's threads are done.
		UsbConnect.UnBindService(app);
		TestSupport.waitFor("closed", () -> notification() == null);
		System.clearProperty("robolectric.bindRealServices");
	}

	private UsbAccessory attach(String manufacturer, boolean granted)
	{
		// The model and version come from AccessorySignature, so only the manufacturer decides
		// whether the accessory is accepted.
		UsbAccessory accessory = new UsbAccessory(manufacturer, AccessorySignature.model, "", AccessorySignature.version, "", "")
		{
			@Override
			public String toString()
			{
				polls++;
				return super.toString();
			}
		};
		UsbManager manager = app.getSystemService(UsbManager.class);
		// Attaching replaces any accessory attached earlier; permission is granted only when
		// asked.
		shadowOf(manager).setAttachedUsbAccessory(accessory);
		if (granted)
		{
			shadowOf(manager).grantPermission(accessory);
		}
		return accessory;
	}

	private void bind(OnNotifyIntentCaller caller)
	{
		// Reset so linkUp waits for this bind's own Connected event.
		connected = false;
		UsbConnect.BindService(app);
		UsbConnect.SetOnDataReceive(data::append);
		UsbConnect.SetOnConnectedListener(() -> connected = true);
		UsbConnect.SetOnDisconnectListener(() -> disconnected = true);
		UsbConnect.SetOnDataReceiveBattery(battery::add);
		UsbConnect.SetOnNotifyIntentCaller(caller);
		TestSupport.idle();
	}

	private void connect(OnNotifyIntentCaller caller)
	{
		attach(AccessorySignature.manufacturer, true);
		bind(caller);
		linkUp();
	}

	/** Waits for Connected and then for DelayedStartTask's refresh, which would re-show a notification closed before it. */
	private void linkUp()
	{
		TestSupport.waitFor("connected", () -> connected);
		// Cancelling first means a notification appears again only after the refresh has run.
		app.getSystemService(NotificationManager.class).cancelAll();
		TestSupport.waitFor("link-up refresh", () -> notification() != null);
	}

	private Notification notification()
	{
		List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
		// The first notification, or null when none is shown.
		return all.isEmpty() ? null : all.get(0);
	}

	private String text()
	{
		// String.valueOf turns a null content text into "null" instead of failing.
		return String.valueOf(shadowOf(notification()).getContentText());
	}

	/** What the app wrote to the accessory, after the 8-byte init command. */
	private String written() throws Exception
	{
		// ISO-8859-1 maps each byte to one char, so raw bytes such as 1 and 2 compare exactly.
		return new String(Files.readAllBytes(file.toPath()), ISO_8859_1).substring(8);
	}

	private void waitWritten(String expected)
	{
		TestSupport.waitFor("written " + expected, () -> {
			try
			{
				return written().equals(expected);
			}
			catch (Exception e)
			{
				// A failed read counts as not written yet, and the wait keeps polling.
				return false;
			}
		});
	}

	/** The accessory sends text: it goes on at the end of the shared file. */
	private void receive(String text) throws Exception
	{
		// Opened in append mode so earlier bytes stay in place.
		try (FileOutputStream out = new FileOutputStream(file, true))
		{
			out.write(text.getBytes(ISO_8859_1));
		}
	}

	private void phoneBattery(int percent)
	{
		// Scale 100 makes the level equal to the percentage.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
		TestSupport.idle();
	}

	@Test
	public void permissionBroadcastOpensLinkThatCarriesDataUntilDetached() throws Exception
	{
		// Permission is withheld, so only the granted broadcast below may open the link.
		UsbAccessory accessory = attach(AccessorySignature.manufacturer, false);
		bind(null);
		app.sendBroadcast(new Intent("com.gs.USB_PERMISSION").putExtra(UsbManager.EXTRA_ACCESSORY, accessory)
				.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
		linkUp();
		receive("hi");
		TestSupport.waitFor("data", () -> data.toString().equals("hi"));
		UsbConnect.UsbSend("abc");
		// "hi" came in at offset 8 and the descriptor is shared, so the app writes after it.
		waitWritten("hiabc");
		// Raw bytes go on after the text without conversion.
		UsbConnect.UsbSend(new byte[] {1, 2});
		waitWritten("hiabc\1\2");
		// The detached broadcast ends the link and fires the disconnect listener.
		app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
		TestSupport.waitFor("disconnected", () -> disconnected);
	}

	@Test
	public void foreignAccessoryIsLeftAloneAndSignedOneOpensAtOnceAndHearsG1OnUnbind() throws Exception
	{
		attach("Other", true);
		bind(null);
		// Two polls of the foreign accessory show it was checked and refused, leaving no link and
		// no notification.
		TestSupport.waitFor("two polls", () -> polls >= 2);
		assertFalse(connected);
		assertNull(notification());
		// Replacing it with a signed, permitted accessory connects without any broadcast.
		attach(AccessorySignature.manufacturer, true);
		TestSupport.waitFor("connected", () -> connected);
		UsbConnect.UnBindService(app);
		TestSupport.idle();
		// Unbinding writes {G1} to the accessory before closing.
		waitWritten("{G1}");
		// DelayedStartTask's refresh comes 500 ms after Connected, once the link is closed.
		Thread.sleep(1500);
		// The late refresh must not bring the notification back.
		assertNull(notification());
	}

	@Test
	public void notificationShowsWithCallersIntentInBothStyles()
	{
		// Each style must show the same title and text and open the caller's intent.
		for (int style = 1; style <= 2; style++)
		{
			UsbConnect.CurrentNotifyStyle = style;
			Intent target = new Intent("open" + style);
			connect(intent -> target);
			assertEquals(app.getString(R.string.gs_usb_title), String.valueOf(shadowOf(notification()).getContentTitle()));
			assertEquals(app.getString(R.string.gs_usb_connected), text());
			assertEquals(target, shadowOf(notification().contentIntent).getSavedIntent());
			UsbConnect.UnBindService(app);
			TestSupport.waitFor("notification removed", () -> notification() == null);
		}
	}

	@Test
	public void phoneBatterySendsChargeCommandsAtTheSetLevels() throws Exception
	{
		connect(null);
		UsbConnect.setNormalCharge(10);
		UsbConnect.setFastCharge(80);
		UsbConnect.setChargeWarn(40);
		// Each level set is read back through the application context.
		assertEquals(Arrays.asList(10, 80, 40), Arrays.asList(UsbConnect.getNormalCharge(app), UsbConnect.getFastCharge(app), UsbConnect.getChargeWarn(app)));
		phoneBattery(40);
		// At the warn level 40 the notification ticker shows the warning text.
		TestSupport.waitFor("warn ticker", () -> app.getString(R.string.gs_usb_charge_warn).equals(String.valueOf(notification().tickerText)));
		phoneBattery(10);
		// At the normal level 10 the app writes {G16}; at the fast level 80 it then writes {G17}.
		waitWritten("{G16}");
		phoneBattery(80);
		waitWritten("{G16}{G17}");
	}

	@Test
	public void accessoryBatteryReplyReachesListenerAndNotification() throws Exception
	{
		connect(null);
		String percent = app.getString(R.string.gs_usb_charge_quantity) + "57%";
		receive("{G5/battery/57}");
		// A numeric reply shows in the notification as the quantity label plus 57%.
		TestSupport.waitFor("percentage", () -> percent.equals(text()));
		receive("{G5/battery/x}");
		TestSupport.waitFor("second reply", () -> battery.size() == 2);
		// The non-numeric reply still reaches the battery listener but leaves the notification at
		// 57%.
		assertEquals(Arrays.asList("57", "x"), battery);
		assertEquals(percent, text());
		// Battery replies never reach the plain data listener.
		assertEquals("", data.toString());
	}
}
