/*
 * Robolectric tests that drive the Bluetooth link through the static entry points of
 * BluetoothConnect and BondedDeviceList. Picking a bonded device in the list dialog saves its
 * address, and Connect later opens that device. The link then carries text both ways through the
 * shadow socket's streams until Stop, and the charge levels set are the ones read back. Listeners
 * must be registered before Connect, and TestSupport.waitFor lets the link's background threads
 * and the main looper make progress between steps.
 */
package com.evrovan.bluetooth;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.evrovan.TestSupport;
import com.evrovan.bluetooth.devices.BondedDeviceList;

import java.io.IOException;
import java.io.PipedInputStream;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothConnectTest
{
    /**
     * Two addresses for shadow devices; only A is bonded in the link test.
     */
    private static final String A = "00:11:22:33:44:55", B = "66:77:88:99:AA:BB";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void bindRealServices()
    {
        // With this property Robolectric binds the real service class on BindService; it is
        // cleared after each test so it does not carry over.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @After
    public void restore()
    {
        System.clearProperty("robolectric.bindRealServices");
    }

    @Test
    public void choosingADeviceSavesItsAddress()
    {
        BluetoothDevice a = ShadowBluetoothDevice.newInstance(A), b = ShadowBluetoothDevice.newInstance(B);
        shadowOf(a).setName("one");
        shadowOf(b).setName("two");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(a, b));
        // B is saved first, so the dialog must open with B already checked.
        BondedDeviceList.saveSelectedDevice(app, B);
        new BondedDeviceList(app).loadBondedDevices();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        // Compared as sets because the bonded devices come from a Set with no fixed order; each
        // item is the name, a newline and the address.
        assertEquals(Set.of("one\n" + A, "two\n" + B), Set.of(items));
        // Finds B's row: if item 0 ends with B then saved is 0, otherwise 1.
        int saved = items[0].toString().endsWith(B) ? 0 : 1;
        assertEquals(saved, dialog.getListView().getCheckedItemPosition());
        // 1 - saved picks the other row, which is A, and clicking it must overwrite the saved B.
        shadowOf(dialog).clickOnItem(1 - saved);
        assertEquals(A, BondedDeviceList.getSavedDevice(app));

        ShadowAlertDialog.reset();
        // With Bluetooth unsupported, loading the list must show no dialog at all.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        new BondedDeviceList(app).loadBondedDevices();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void linkCarriesTextBothWaysUntilStopped() throws Exception
    {
        BluetoothConnect.BindService(app);
        // One-element arrays let the lambdas set flags the test reads afterwards.
        boolean[] up = new boolean[1], down = new boolean[1], failed = new boolean[1];
        StringBuilder data = new StringBuilder(), read = new StringBuilder();
        BluetoothConnect.SetOnConnectedListener(() -> up[0] = true);
        BluetoothConnect.SetOnDisconnectListener(() -> down[0] = true);
        BluetoothConnect.SetOnConnectFailListener(() -> failed[0] = true);
        BluetoothConnect.SetOnDataReceive(data::append);
        // Only text from address A is kept, so a report with any other address shows up as "?".
        BluetoothConnect.SetOnReadDataReceive((address, text) -> read.append(A.equals(address) ? text : "?"));
        TestSupport.idle();

        // The device is chosen in the list after binding, as a new user does.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(ShadowBluetoothDevice.newInstance(A)));
        new BondedDeviceList(app).loadBondedDevices();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Sent before Connect; since each later take reads every available byte, "lost" must never
        // reach the socket.
        BluetoothConnect.BluetoothSend("lost");
        BluetoothConnect.Connect();
        TestSupport.waitFor("connected", () -> up[0]);
        assertTrue(BluetoothConnect.isConnected());

        // The shadow hands every device the same socket, so this is the one the link opened.
        BluetoothSocket socket = ShadowBluetoothDevice.newInstance(A).createRfcommSocketToServiceRecord(null);
        // The braced command is stripped from the stream, so both listeners see only "hi!".
        shadowOf(socket).getInputStreamFeeder().write("hi{G1069/a/b}!".getBytes());
        TestSupport.waitFor("read data", () -> read.toString().equals("hi!"));
        assertEquals("hi!", data.toString());

        PipedInputStream sink = shadowOf(socket).getOutputStreamSink();
        BluetoothConnect.BluetoothSend("ab");
        assertEquals("ab", take(sink, 2));
        BluetoothConnect.BluetoothSend("cd".getBytes());
        assertEquals("cd", take(sink, 2));

        // Stop must fire the disconnect listener and leave isConnected false.
        BluetoothConnect.Stop(app);
        TestSupport.waitFor("disconnected", () -> down[0] && !BluetoothConnect.isConnected());

        // The socket is closed now, so connecting again throws.
        shadowOf(socket).setConnectException(new IOException("refused"));
        // Connecting through the closed socket must call the fail listener, not the connected one.
        BluetoothConnect.Connect();
        TestSupport.waitFor("connect failed", () -> failed[0]);
        assertFalse(BluetoothConnect.isConnected());
    }

    /**
     * Waits until at least count bytes are queued, then reads every available byte, so any extra
     * bytes make the result differ from what the caller expects.
     */
    private static String take(PipedInputStream sink, int count) throws IOException
    {
        TestSupport.waitFor("sent bytes", () -> {
            try
            {
                return sink.available() >= count;
            }
            catch (IOException e)
            {
                // BooleanSupplier cannot throw checked exceptions, so the IOException fails the
                // test as an AssertionError.
                throw new AssertionError(e);
            }
        });
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes);
    }

    @Test
    public void chargeLevelsSetAreTheOnesRead()
    {
        // Binds and idles first so the charge setters reach a running service.
        BluetoothConnect.BindService(app);
        TestSupport.idle();
        BluetoothConnect.setNormalCharge(91);
        BluetoothConnect.setChargeWarn(31);
        BluetoothConnect.setFastCharge(21);
        // Each level is read back through the application context.
        assertEquals(91, BluetoothConnect.getNormalCharge(app));
        assertEquals(31, BluetoothConnect.getChargeWarn(app));
        assertEquals(21, BluetoothConnect.getFastCharge(app));
    }
}
