/*
 * Tests ProtocolHandler and ItemFactory for protocol numbers 0, 1 and 2. Factories create one item
 * per known code, and the handler turns each item into an immediate send, an input dialog sent
 * only on Submit, or a choice list. App wraps a handler whose ChannelRouter records every message
 * into sent instead of sending it. App.open passes a new item to handleMessage, idles the looper
 * and keeps the dialog's field container in fields, which control() then indexes, so open must
 * come before control.
 */
package com.evrovan.bluetooth.factory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.evrovan.TestSupport;
import com.evrovan.bluetooth.model.BaseItem;
import com.evrovan.bluetooth.protocol.handler.ChannelRouter;
import com.evrovan.bluetooth.protocol.handler.ProtocolHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ProtocolHandlerTest {
    /**
     * Messages the router was asked to send, in order.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * The latest dialog's container of alternating label and control views, set by open.
     */
    private ViewGroup fields;

    /** The app's part: a handler whose router records what it would send. */
    private class App extends ProtocolHandler {
        App(int protocol) {
            super(RuntimeEnvironment.getApplication(), protocol);
            setDispatcher(new ChannelRouter(null) {
                @Override
                public void send(String msg) {
                    sent.add(msg);
                }
            });
        }

        ItemFactory factory() {
            return (ItemFactory) protocol;
        }

        AlertDialog open(int code) {
            // A plain item opens no dialog and is sent at once; in that case fields keeps its
            // earlier value.
            handleMessage(protocol.createItem(code));
            TestSupport.idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            View view = dialog == null ? null : shadowOf(dialog).getView();
            if (view != null) fields = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            return dialog;
        }
    }

    private View control(int i) {
        // Children alternate label and control, so control i sits at 2i+1; control(2) is child 5.
        return fields.getChildAt(2 * i + 1);
    }

    private static int[] codes(int from, int to, int... more) {
        // The extra codes come first, then the range; codes(1001, 1016, 1100, 1101, 1102, 1103,
        // 1104) gives those 5 codes followed by 1001 through 1016, 21 in all.
        int[] all = Arrays.copyOf(more, more.length + to - from + 1);
        for (int c = from; c <= to; c++) all[more.length + c - from] = c;
        return all;
    }

    @Test
    public void factoriesCreateItemsByCode() {
        int[] command = codes(1001, 1016, 1100, 1101, 1102, 1103, 1104);
        // Protocols 0 and 1 share the command codes; protocol 2 uses 101 through 107.
        int[][] codes = {command, command, codes(101, 107)};
        for (int p = 0; p < 3; p++) {
            ItemFactory factory = new App(p).factory();
            Set<String> titles = new HashSet<>();
            for (int code : codes[p]) {
                BaseItem item = factory.createItem(code);
                // Each createItem appends its item to the factory's items list.
                assertSame(item, factory.items.get(factory.items.size() - 1));
                assertEquals("Setting " + code, item.getTitle());
                // The summary starts with {G and the code, followed by either / or }.
                assertTrue(item.getSummary().matches("\\{G" + code + "[/}].*"));
                titles.add(item.getTitle());
            }
            // Code 7 is not in any list, and asking for it returns whatever current holds rather
            // than a new item.
            assertSame(factory.current, factory.createItem(7));
            factory.createAll();
            Set<String> all = new HashSet<>();
            for (Object item : factory.items.subList(codes[p].length, factory.items.size())) all.add(((BaseItem) item).getTitle());
            // createAll appends one more item per code, doubling the list, and its titles must
            // match the ones made one by one.
            assertEquals(codes[p].length * 2, factory.items.size());
            assertEquals(titles, all);
        }
    }

    @Test
    public void plainItemIsSentAtOnce() {
        assertNull(new App(0).open(1001));
        // Code 1001 needs no input, so open shows no dialog and the message is just {G1001}.
        assertEquals(List.of("{G1001}"), sent);
    }

    @Test
    public void inputItemIsEditedThenSentOnSubmitOnly() {
        App app = new App(0);
        app.open(1003);
        ((EditText) control(0)).setText("5");
        // Cancel after typing must send nothing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertEquals(List.of(), sent);

        AlertDialog dialog = app.open(1016);
        // Twelve children are six label and control pairs; child 10 is the sixth label.
        assertEquals(12, fields.getChildCount());
        assertEquals("Value 6", ((TextView) fields.getChildAt(10)).getText().toString());
        ((EditText) control(0)).setText("abc");
        ((EditText) control(1)).setText("42");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The message is the code and every control's value joined by slashes: the two typed
        // values, then the defaults of the last four controls.
        assertEquals(List.of("{G1016/abc/42/1/0/0/0}"), sent);
    }

    @Test
    public void choiceItemSendsThePickedOption() {
        App app = new App(0);
        // Each pass opens a fresh list dialog, picking option 1 and then option 0.
        for (int option = 1; option >= 0; option--) {
            shadowOf(app.open(1007)).clickOnItem(option);
            TestSupport.idle();
        }
        assertEquals(List.of("{G1007/1}", "{G1007/0}"), sent);
    }

    @Test
    public void controlsFollowTheInputRules() {
        AlertDialog dialog = new App(0).open(1016);
        EditText range = (EditText) control(2);
        range.setText("150");
        // Values above the range are clamped to 99 as they are set.
        assertEquals("99", range.getText().toString());
        range.setText("");
        range.append("5");
        range.append("0");
        assertEquals("50", range.getText().toString());
        // An eleven-digit value, too large for an int, is clamped to 99 as well.
        range.setText("12345678901");
        assertEquals("99", range.getText().toString());
        // Kept while typing; Submit sends the minimum.
        range.setText("0");

        // The toggle is a Switch with a status label beside it that shows Close or Open.
        ViewGroup toggle = (ViewGroup) control(3);
        TextView status = (TextView) toggle.getChildAt(1);
        assertEquals("Close", status.getText().toString());
        ((Switch) toggle.getChildAt(0)).setChecked(true);
        assertEquals("Open", status.getText().toString());

        ((Spinner) control(4)).setSelection(2);
        // Idling delivers the spinner's selection callback.
        TestSupport.idle();
        Button choice = (Button) control(5);
        assertEquals("Option 1", choice.getText().toString());
        // The choice button opens a second list dialog; picking row 1 sets the label to Option 2,
        // while the value sent is the index 1.
        choice.performClick();
        TestSupport.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestSupport.idle();
        assertEquals("Option 2", choice.getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // Traced: empty text, untouched second control 0, range 0 sent as its minimum 1, switch on
        // 1, spinner 2, choice 1.
        assertEquals(List.of("{G1016//0/1/1/2/1}"), sent);
    }

    @Test
    @Config(qualifiers = "zh")
    public void chineseLocaleGivesPrimaryTexts() {
        // With the zh qualifier, protocol 2's item 104 must show Chinese title and label texts.
        AlertDialog dialog = new App(2).open(104);
        assertEquals("设置 104", shadowOf(dialog).getTitle().toString());
        assertEquals("参数 1", ((TextView) fields.getChildAt(0)).getText().toString());
    }
}
