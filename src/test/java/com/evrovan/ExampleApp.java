/*
 * A single Robolectric test drives four features in turn over shared shadow state: the USB
 * accessory link, the Bluetooth link with a settings command, the floating button's serial device,
 * and speech. Each step waits on a flag set from the library's callbacks, through
 * TestSupport.waitFor, or drains queued work with TestSupport.idle before printing what the device
 * side saw. Teardown stops the services and waits for the USB disconnect callback before reading
 * the accessory file a last time. Nothing is asserted beyond those waits.
 */
package com.evrovan;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.WindowManager;

import com.evrovan.bluetooth.BluetoothConnect;
import com.evrovan.bluetooth.devices.BondedDeviceList;
import com.evrovan.bluetooth.protocol.handler.ChannelRouter;
import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;
import com.evrovan.speech.TTSInterface;
import com.evrovan.usb.UsbConnect;
import com.evrovan.usb.battery.AccessorySignature;
import com.evrovan.usb.suspension.FloatWindowService;
import com.evrovan.usb.suspension.FloatWindowServiceTest;
import com.roadbull.driver.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PipedInputStream;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The app's part, run under Robolectric: binds both links, starts the floating button and speech,
 * opens a settings item, feeds each a little device input and prints what comes back.
 * Run it with: mvn -B test -Dtest=ExampleApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FloatWindowServiceTest.Conn.class)
public class ExampleApp
{
    /** The app's settings screen: opens the item of a code over the Bluetooth link. */
    static class Settings extends ProtocolHandler
    {
        Settings(Context context)
        {
            super(context, 0);
            // The router takes BluetoothConnect.BaseInterface at construction, so BindService must
            // have run before a Settings is made.
            setDispatcher(new ChannelRouter(BluetoothConnect.BaseInterface));
        }

        void open(int code)
        {
            // protocol comes from ProtocolHandler; the created item goes through handleMessage,
            // which for 1003 opens a dialog.
            handleMessage(protocol.createItem(code));
        }
    }

    private static void print(String line)
    {
        // The prefix marks these lines in the build's test output.
        System.out.println("[example] " + line);
    }

    @Test
    public void run() throws Exception
    {
        // Cleared again at the end, so tests that run later do not bind real services.
        System.setProperty("robolectric.bindRealServices", "true");
        Application app = RuntimeEnvironment.getApplication();

        // USB accessory: attached and permitted; Robolectric's accessory file is the link.
        File accessoryFile = RuntimeEnvironment.getTempDirectory().createIfNotExists("usb-accessory").resolve("usb-accessory-file").toFile();
        // Created up front so that the appending write and both reads find the file.
        accessoryFile.createNewFile();
        // Manufacturer, model and version come from AccessorySignature, so the app accepts this as
        // its accessory.
        UsbAccessory accessory = new UsbAccessory(AccessorySignature.manufacturer, AccessorySignature.model, "", AccessorySignature.version, "", "");
        UsbManager usb = app.getSystemService(UsbManager.class);
        shadowOf(usb).setAttachedUsbAccessory(accessory);
        // Granted in advance, so no permission request is raised.
        shadowOf(usb).grantPermission(accessory);
        // Single-element arrays serve as flags the lambdas can set.
        boolean[] usbUp = new boolean[1];
        UsbConnect.BindService(app);
        UsbConnect.SetOnConnectedListener(() -> { usbUp[0] = true; print("USB connected"); });
        boolean[] usbDown = new boolean[1];
        UsbConnect.SetOnDisconnectListener(() -> { usbDown[0] = true; print("USB disconnected"); });
        UsbConnect.SetOnDataReceive(data -> print("USB received: " + data));
        UsbConnect.SetOnDataReceiveBattery(level -> print("USB battery reply: " + level));
        // Blocks until the connected listener has run.
        TestSupport.waitFor("USB link", () -> usbUp[0]);
        try (FileOutputStream in = new FileOutputStream(accessoryFile, true))
        {
            // Appends text as the accessory would send it; the printed output shows which
            // listeners it reaches.
            in.write("ok{G5/battery/57}".getBytes(ISO_8859_1));
        }
        // The same frame UsbSend.SendContent builds for code 16.
        UsbConnect.UsbSend("{G16}");
        // Gives the link threads time to work, then runs the main looper so posted callbacks fire.
        Thread.sleep(1000);
        TestSupport.idle();
        // substring(8) drops the first eight characters, so the file must hold at least eight or
        // it throws.
        print("USB accessory holds: " + new String(Files.readAllBytes(accessoryFile.toPath()), ISO_8859_1).substring(8));

        // Bluetooth: one paired device, chosen in the list, then linked.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Device");
        // The adapter reports exactly this paired device, so the list has one entry.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(printer));
        new BondedDeviceList(app).loadBondedDevices();
        // Choosing item 0 saves that device's address, which ConnectThread later reads back.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        print("Bluetooth device chosen: " + BondedDeviceList.getSavedDevice(app));
        boolean[] btUp = new boolean[1];
        BluetoothConnect.BindService(app);
        BluetoothConnect.SetOnConnectedListener(() -> { btUp[0] = true; print("Bluetooth connected"); });
        BluetoothConnect.SetOnDisconnectListener(() -> print("Bluetooth disconnected"));
        BluetoothConnect.SetOnReadDataReceive((address, data) -> print("Bluetooth read from " + address + ": " + data));
        // Runs the work posted by binding before Connect is called.
        TestSupport.idle();
        BluetoothConnect.Connect();
        // The socket connects on the link's own thread, so the test waits on the connected flag.
        TestSupport.waitFor("Bluetooth link", () -> btUp[0]);
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(null);
        // Feeds "ok" into the socket's input side for the reader to pick up.
        shadowOf(socket).getInputStreamFeeder().write("ok".getBytes());

        // Settings: item 1003 opens its dialog; Submit sends its command over Bluetooth.
        new Settings(app).open(1003);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        print("Settings dialog: " + shadowOf(dialog).getTitle());
        // Submit sends asynchronously, so the test sleeps and idles before reading what reached
        // the socket's output.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PipedInputStream sent = shadowOf(socket).getOutputStreamSink();
        Thread.sleep(500);
        TestSupport.idle();
        // Reads only what is buffered now; if available() is 0, nothing follows the label.
        byte[] bytes = new byte[sent.available()];
        sent.read(bytes);
        print("Bluetooth device got: " + new String(bytes));

        // Floating button: a USB serial device 1155/22336 is attached; a click sends {a}.
        shadowOf(usb).addOrUpdateUsbDevice(FloatWindowServiceTest.device("/dev/bus/usb/001/002", 1155, 22336, 2), true);
        // Cleared so that getNextStartedService returns the floating service's intent.
        shadowOf(app).clearStartedServices();
        FloatWindowService.startService(app, true);
        // Robolectric does not run started services by itself, so the service is built from that
        // intent and given onStartCommand with flags 0 and start id 1.
        FloatWindowService floating = Robolectric.buildService(FloatWindowService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        // The floating button is the first view added to the window manager.
        View window = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews().get(0);
        print("Floating window at x=" + ((WindowManager.LayoutParams) window.getLayoutParams()).x);
        window.findViewById(R.string.abc_searchview_description_search).performClick();
        // Queues input on the shadow connection; the wait ends once something has been written
        // out.
        FloatWindowServiceTest.Conn.in.add("hello".getBytes());
        TestSupport.waitFor("serial device", () -> FloatWindowServiceTest.Conn.out.length() > 0);
        print("USB serial device got (endpoint address first): " + FloatWindowServiceTest.Conn.out);

        // Speech: the data check passes, a text is spoken and the engine reports it done.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] spoken = new boolean[1];
        TTSInterface.SetOnFinishSpeech(id -> { spoken[0] = true; print("Speech finished: " + id); });
        TTSInterface.StartTTS(activity);
        // Delivers the voice-data check result for request code 110; the engine instance is
        // fetched right after.
        TTSInterface.TTSActivityResult(110, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test finishes engine initialisation by hand, reporting SUCCESS.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        TTSInterface.Play("你好", "greeting");
        print("Speech engine said: " + tts.getLastSpokenText());
        TestSupport.waitFor("speech", () -> spoken[0]);

        FloatWindowService.stopService(app);
        // Stopping does not destroy a service built by Robolectric, so onDestroy is called
        // directly.
        floating.onDestroy();
        BluetoothConnect.Stop(app);
        UsbConnect.UnBindService(app);
        // The final read of the accessory file waits until the disconnect listener has run.
        TestSupport.waitFor("USB link closed", () -> usbDown[0]);
        print("USB accessory holds at the end: " + new String(Files.readAllBytes(accessoryFile.toPath()), ISO_8859_1).substring(8));
        System.clearProperty("robolectric.bindRealServices");
    }
}
