/*
 * Tests the shared layer beneath the USB and Bluetooth links. DeviceBase routes events from its
 * reader, error handler, connection watcher and writer parts to the listeners the app sets, and a
 * notify-intent listener can replace the intent it builds. CommunalService sends only while its
 * ConnectionThread is running and keeps writes in call order. MemoryLink keeps output in a byte
 * array, and its run blocks until disconnect releases its latch. The last test checks the codecs:
 * command parsing, GBK decoding, ASCII control names, MD5 and session ids.
 */
package com.evrovan.communal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evrovan.TestSupport;
import com.evrovan.bluetooth.ascii.AsciiCodec;
import com.evrovan.communal.device.DeviceBase;
import com.evrovan.communal.security.Md5Util;
import com.evrovan.communal.security.SessionIdGenerator;
import com.evrovan.communal.transport.GbkDecoder;
import com.evrovan.usb.connect.device.UsbConnectionImpl;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommunalTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceEventsReachTheAppListeners()
    {
        // UsbConnectionImpl serves as a concrete DeviceBase with all of its parts built.
        DeviceBase device = new UsbConnectionImpl(context);
        List<String> events = new ArrayList<>();
        device.setConnectedListener(() -> events.add("connected"));
        device.setConnectFailListener(() -> events.add("failed"));
        device.setDisconnectListener(() -> events.add("disconnected"));
        device.setDataReceiveListener(data -> events.add("data " + data));
        device.setReadDataListener((address, data) -> events.add("read " + data));
        device.setBatteryListener(data -> events.add("battery " + data));

        device.dataReader.notifyConnected();
        device.errorHandler.notifyConnectFailed();
        device.connectionWatcher.notifyDisconnected();
        // Fed one character at a time: x is plain data, {G5/tag/75} reaches the battery listener
        // as 75, and {G6} adds no event of its own.
        for (char c : "x{G5/tag/75}{G6}".toCharArray())
        {
            device.dataWriter.notifyDataReceived(String.valueOf(c));
        }
        // Lets any callbacks posted to the main looper run before the event list is checked.
        TestSupport.idle();
        assertEquals(List.of("connected", "failed", "disconnected", "data x", "battery 75", "read x"), events);

        Intent replaced = new Intent("replaced");
        device.setNotifyIntentListener(intent -> replaced);
        // The intent returned by the listener is the one initIntent hands back, not the one passed
        // in.
        assertSame(replaced, device.intentInitializer.initIntent(new Intent()));
    }

    /** A live link whose output is kept in memory; disconnect ends it, as the real links do. */
    static class MemoryLink extends ConnectionThread
    {
        /**
         * Released by disconnect, which lets run return and the thread end.
         */
        final CountDownLatch closed = new CountDownLatch(1);

        MemoryLink(Context context)
        {
            super(context, null);
            // A long write is slow, so a write running beside it would land first.
            outputStream = new ByteArrayOutputStream()
            {
                @Override
                public void write(byte[] b, int off, int len)
                {
                    try
                    {
                        // Multi-byte writes take 300 ms and single bytes none, so if the service
                        // wrote concurrently, "!" would land before "{G1}".
                        Thread.sleep(len > 1 ? 300 : 0);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    super.write(b, off, len);
                }
            };
        }

        @Override
        public boolean disconnect()
        {
            closed.countDown();
            return true;
        }

        @Override
        public void run()
        {
            try
            {
                // Blocks until disconnect or an interrupt, so the thread stays alive while the
                // test sends.
                closed.await();
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    @Test
    public void sendingNeedsALiveLink() throws Exception
    {
        CommunalService service = new CommunalService()
        {
            @Override
            public IBinder onBind(Intent intent)
            {
                // No client binds in this test, so onBind returns null.
                return null;
            }
        };
        MemoryLink link = new MemoryLink(context);
        service.connectionThread = link;
        // The link has not been started yet, so sending must fail.
        assertFalse(service.sendText("{G1}"));

        link.start();
        ByteArrayOutputStream out = (ByteArrayOutputStream) link.getOutputStream();
        assertTrue(service.sendText("{G1}"));
        assertTrue(service.sendBytes(new byte[] {'!'}));
        // Both sends were accepted, and the slow four-byte write must still come out first.
        TestSupport.waitFor("writes in send order", () -> out.toString().equals("{G1}!"));

        service.closeConnection();
        // closeConnection calls disconnect, which releases run; join waits up to five seconds for
        // the thread to end.
        link.join(5000);
        assertFalse(service.isConnected());
        // Once the link has ended, sending fails again.
        assertFalse(service.sendBytes(new byte[] {1}));
    }

    @Test
    public void codecs() throws Exception
    {
        List<String> commands = new ArrayList<>();
        CommandParser parser = new CommandParser();
        parser.setListener((tag, result) -> commands.add(tag + "=" + result));
        StringBuilder plain = new StringBuilder();
        for (char c : "a{G1069/id/42}b{G1069/short}".toCharArray())
        {
            // Plain characters are returned as they arrive, while braced commands are swallowed.
            plain.append(parser.parse(String.valueOf(c)));
        }
        assertEquals("ab", plain.toString());
        // Only {G1069/id/42} reports a tag and a result; {G1069/short} has one field and reports
        // nothing.
        assertEquals(List.of("id=42"), commands);

        // The first byte of a two-byte character yields an empty string; the next byte completes
        // the character.
        assertEquals("", GbkDecoder.decode(0xD6));
        assertEquals("中", GbkDecoder.decode(0xD0));
        assertEquals("A", GbkDecoder.decode('A'));

        // Control characters and space become names separated by spaces, and fromAsciiNames
        // reverses it.
        assertEquals("A CR LF SP B", AsciiCodec.toAsciiNames("A\r\n B"));
        assertEquals("A\r\n B", AsciiCodec.fromAsciiNames("A CR LF SP B"));

        // MD5 of "abc" as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Hex("abc"));
        // A session id is {G1069/ followed by eight lowercase hex digits and a closing brace.
        assertTrue(new SessionIdGenerator(context).generate().matches("\\{G1069/[0-9a-f]{8}\\}"));
    }
}
