/*
 * Robolectric tests drive FloatWindowService against the Conn shadow, which serves bulk IN reads
 * from a queue and records bulk OUT writes and teardown calls. Each test saves settings and
 * attaches a fake device, with or without permission. It then starts the service through its start
 * intent and checks the window manager's views, the bytes written, or whether threads are alive.
 * Conn's buffers are static and shared by all tests, so start() clears them, and the @After hook
 * stops the polling thread and any service still held.
 */
package com.evrovan.usb.suspension;

import static android.os.Looper.getMainLooper;
import static com.evrovan.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.*;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import com.evrovan.usb.UsbConnect;
import com.evrovan.usb.connect.device.UsbConnectionImpl;
import com.evrovan.usbcontroller.UsbConnectThread;
import com.roadbull.driver.R;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

/** The floating button and the USB serial device behind it; the device is {@link Conn}. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloatWindowServiceTest.Conn.class)
public class FloatWindowServiceTest {
    /**
     * The stock shadow's bulkTransfer writes every transfer, IN ones too, to its outgoing pipe and
     * never reads. Here bulk OUT is kept in {@link #out} behind its endpoint address; bulk IN reads
     * what {@link #in} holds and sets {@link #io}, so a write queued before a read is in {@link #out}.
     */
    @Implements(UsbDeviceConnection.class)
    public static class Conn extends ShadowUsbDeviceConnection {
        /**
         * Each queued array is handed out whole by one bulk IN read.
         */
        public static final BlockingQueue<byte[]> in = new LinkedBlockingQueue<>();
        /**
         * Each OUT write is recorded as the endpoint address followed by its text, so a write of
         * {a} to endpoint 2 reads "2{a}"; ends records the teardown calls in order.
         */
        public static final StringBuffer out = new StringBuffer(), ends = new StringBuffer();
        /**
         * Set on the transfer thread and read by the test thread inside waitFor, hence volatile.
         */
        static volatile Thread io;

        @Implementation
        protected int bulkTransfer(UsbEndpoint ep, byte[] b, int len, int timeout) {
            // Every direction other than IN is treated as a write.
            if (ep.getDirection() != UsbConstants.USB_DIR_IN) {
                out.append(ep.getAddress()).append(new String(b, 0, len));
                return len;
            }
            // Recorded before blocking, so a test sees the reading thread even while it waits on
            // an empty queue.
            io = Thread.currentThread();
            try {
                // Waits no longer than the caller's timeout; a null result on timeout is returned
                // as -1, a failed transfer.
                byte[] d = in.poll(timeout, TimeUnit.MILLISECONDS);
                if (d == null) return -1;
                System.arraycopy(d, 0, b, 0, d.length);
                return d.length;
            } catch (InterruptedException e) {
                // Interruption is reported as a failed transfer and not thrown on.
                return -1;
            }
        }

        @Implementation
        protected boolean releaseInterface(UsbInterface i) {
            ends.append("released ");
            return true;
        }

        @Implementation
        protected void close() {
            ends.append("closed");
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    final UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
    ServiceController<FloatWindowService> service;

    public static UsbDevice device(String name, int vendor, int product, int outAddress) {
        // Interface 1 has vendor class 255 with bulk endpoints of 64-byte packets: 0x81 has bit 7
        // set, so it is IN endpoint 1, and outAddress is the OUT one. Interface 0 has class 2 and
        // no endpoints.
        UsbInterface serial = new UsbInterface(1, 0, null, 255, 0, 0);
        serial.setEndpoints(new Parcelable[] {
            new UsbEndpoint(0x81, 2, 64, 0), new UsbEndpoint(outAddress, 2, 64, 0)});
        UsbConfiguration c = new UsbConfiguration(1, null, 0, 0);
        c.setInterfaces(new Parcelable[] {new UsbInterface(0, 0, null, 2, 0, 0), serial});
        return new UsbDevice.Builder(name, vendor, product, 255, 0, 0, null, null, "1",
                new UsbConfiguration[] {c}, null, false, false, false, false, false).build(new IUsbSerialReader.Default());
    }

    UsbDevice attach(boolean granted) {
        // The default device writes to OUT endpoint 2, which is why expected output starts with
        // "2".
        UsbDevice d = device("/dev/bus/usb/001/002", 1155, 22336, 2);
        // With granted false, a test can attach now and grant permission later.
        shadowOf(usb).addOrUpdateUsbDevice(d, granted);
        return d;
    }

    FloatWindowService start(boolean window) {
        // Cleared before the service starts so its reader cannot pick up bytes left by an earlier
        // test.
        Conn.in.clear();
        FloatWindowService.startService(app, window);
        // Builds the service from the intent FloatWindowService.startService just issued.
        service = Robolectric.buildService(FloatWindowService.class, shadowOf(app).getNextStartedService());
        service.create().startCommand(0, 1);
        // Cleared after startup so only traffic from the test body is checked; with io reset,
        // waitFor only sees a read begun after this point.
        Conn.out.setLength(0);
        Conn.ends.setLength(0);
        Conn.io = null;
        return service.get();
    }

    List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    Button button() {
        // The floating button's window is the first view the shadow window manager holds.
        return windows().get(0).findViewById(R.string.abc_searchview_description_search);
    }

    @After
    public void stop() {
        UsbConnectThread.stop();
        FloatWindowService.stopService(app);
        // service is null when a test already destroyed it, which avoids a second destroy.
        if (service != null) service.destroy();
    }

    @Test
    public void startShowsSavedButtonAndStopRemovesIt() {
        SettingsWriter.saveBtnBg(app, 2);
        SettingsWriter.saveAlpha(app, 100);
        attach(true);
        start(false);
        assertEquals(0, windows().size());
        // The first service is destroyed before start(true) builds a new controller, so only one
        // instance is live.
        service.destroy();
        start(true);
        assertEquals(1, windows().size());
        ShadowDrawable bg = shadowOf(button().getBackground());
        assertEquals(R.drawable.abc_btn_check_to_on_mtrl_015, bg.getCreatedFromResId());
        assertEquals(100, button().getBackground().getAlpha());
        waitFor("transfer thread", () -> Conn.io != null && Conn.io.isAlive());
        service.destroy();
        // Cleared so the @After hook does not destroy this service again.
        service = null;
        assertEquals(0, windows().size());
        // Destroying the service ends the reading thread and releases the interface before closing
        // the connection.
        assertFalse(Conn.io.isAlive());
        assertEquals("released closed", Conn.ends.toString());
    }

    @Test
    public void dragSendsNothingClickWritesOnceGranted() {
        // A second granted device with OUT address 3; a write there would show in out as "3...".
        shadowOf(usb).addOrUpdateUsbDevice(device("/dev/bus/usb/001/003", 1, 2, 3), true);
        UsbDevice d = attach(false);
        FloatWindowService s = start(true);
        Button b = button();
        // DOWN at 100 then MOVE to 130 is a 30-pixel drag: the window's x becomes 30, dragged is
        // set, and the click that follows writes nothing.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 130, 100, 0));
        b.performClick();
        assertEquals(30, ((WindowManager.LayoutParams) windows().get(0).getLayoutParams()).x);
        assertTrue(s.dragged);
        shadowOf(usb).addOrUpdateUsbDevice(d, true);
        // Grants permission the way the service's own permission request would report it, with the
        // device and granted flag as extras.
        app.sendBroadcast(new Intent("com.evrovan.USB").putExtra(UsbManager.EXTRA_DEVICE, d)
                .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        waitFor("transfer thread", () -> Conn.io != null);
        assertEquals("", Conn.out.toString());
        // A fresh DOWN with no MOVE before the click lets this click write {a} to endpoint 2.
        b.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        b.performClick();
        waitFor("{a} written", () -> Conn.out.toString().equals("2{a}"));
    }

    @Test
    public void deviceTextReachesOnDataReceive() {
        // The device BindService makes; binding ATService is left out, as Robolectric's bound
        // connection gets a null binder.
        UsbConnect.BaseInterface = new UsbConnectionImpl(app);
        List<String> got = new CopyOnWriteArrayList<>();
        UsbConnect.SetOnDataReceive(got::add);
        attach(true);
        start(false);
        // Returned by the transfer thread's next IN read.
        Conn.in.add("hello".getBytes());
        waitFor("hello", () -> got.contains("hello"));
    }

    @Test
    public void autoSendRepeatsAfterSavedTime() {
        SettingsWriter.saveAutoSend(app, true);
        SettingsWriter.saveAutoTime(app, "2000");
        attach(true);
        start(true);
        button().performClick();
        // Auto-send queues the next click on the paused main looper exactly 2000 ms after the
        // current uptime.
        assertEquals(SystemClock.uptimeMillis() + 2000, shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis());
        waitFor("first {a}", () -> Conn.out.toString().equals("2{a}"));
        // Advancing the paused clock by 2000 ms runs that queued task, which writes the second
        // {a}.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor("second {a}", () -> Conn.out.toString().equals("2{a}2{a}"));
    }

    @Test
    public void pollingReconnectsWhenDeviceAppears() {
        // No device is attached yet, so no transfer starts until the polling thread finds one.
        start(false);
        UsbConnectThread.start(app);
        attach(true);
        waitFor("reconnect", () -> Conn.io != null);
        UsbConnectThread.stop();
        // The thread named UsbPollingThread has to exit after stop.
        waitFor("poll end", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("UsbPollingThread")));
    }

    @Test
    public void settingsReadBackWhatWasWritten() {
        // Defaults with nothing saved: background 1, alpha 255, auto-send off.
        assertEquals(1, SettingsReader.getBtnBg(app));
        assertEquals(255, SettingsReader.getAlpha(app));
        assertFalse(SettingsReader.isAutoSend(app));
        // The default auto time has to parse as an integer; a NumberFormatException fails the
        // test.
        Integer.valueOf(SettingsReader.getAutoTime(app));
        SettingsWriter.saveBtnBg(app, 3);
        SettingsWriter.saveAlpha(app, 7);
        SettingsWriter.saveAutoSend(app, true);
        SettingsWriter.saveAutoTime(app, "250");
        assertEquals(3, SettingsReader.getBtnBg(app));
        assertEquals(7, SettingsReader.getAlpha(app));
        assertTrue(SettingsReader.isAutoSend(app));
        assertEquals("250", SettingsReader.getAutoTime(app));
    }
}
