/*
 * Checks the Bluetooth device picker against Robolectric's shadow adapter and devices. Bonded
 * devices fill the paired list when the activity opens, and discovery results arrive as broadcasts
 * into the new-devices list. Picking a row finishes the activity with the address as its result
 * and keeps that address in shared preferences. Rows are plain strings of name, newline and
 * address, read straight from each list's adapter.
 */
package elmelio.games.services.bt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.time.Duration;
import java.util.Collections;

import elmelio.checkers.gothic.R;

@RunWith(RobolectricTestRunner.class)
public class BTDeviceListActivityTest {
    /**
     * Address of the only bonded device that pair installs.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Sets the name and bond state that the activity reads when it builds a row.
     */
    private static BluetoothDevice device(String address, String name, int bond) {
        BluetoothDevice d = ShadowBluetoothDevice.newInstance(address);
        shadowOf(d).setName(name);
        shadowOf(d).setBondState(bond);
        return d;
    }

    /**
     * Must run before open, because the paired list is read as soon as the activity opens.
     */
    private static void pair() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device(ADDRESS, "Board", BluetoothDevice.BOND_BONDED)));
    }

    private static Activity open() {
        return Robolectric.buildActivity(BTDeviceListActivity.class).setup().get();
    }

    /**
     * Item i of the list's adapter as a string; for an empty list that is the no-devices text.
     */
    private static String item(Activity a, int list, int i) {
        return (String) ((ListView) a.findViewById(list)).getAdapter().getItem(i);
    }

    @Test
    public void scanShowsFoundDevice() {
        Activity a = open();
        a.findViewById(R.id.button_scan).performClick();
        // The scan button starts discovery and switches the header to the scanning text.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        assertEquals(a.getString(R.string.term_message_scanning), ((TextView) a.findViewById(R.id.title_header)).getText().toString());
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device("66:77:88:99:AA:BB", "Phone", BluetoothDevice.BOND_NONE)));
        // Draining the looper lets the receiver add the found device before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Phone\n66:77:88:99:AA:BB", item(a, R.id.new_devices, 0));
        // the scan ends, and the device it found can still be picked
        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        tap(a, R.id.new_devices, 0);
        assertTrue(a.isFinishing());
        assertEquals("66:77:88:99:AA:BB", shadowOf(a).getResultIntent().getStringExtra("device_address"));
    }

    /** A tap on the list's row, as a finger gives it: a list that is disabled takes none. */
    private static void tap(Activity a, int list, int i) {
        // Idling first lays the rows out, so getChildAt finds one.
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((ListView) a.findViewById(list)).getChildAt(i);
        // One pixel inside the row's top-left corner keeps the touch within the row's bounds.
        float x = row.getLeft() + 1, y = row.getTop() + 1;
        a.findViewById(list).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        a.findViewById(list).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time lets the list run the click it schedules after the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void pickFromPairedListReturnsAddressAndRemembersIt() {
        pair();
        Activity a = open();
        assertEquals("Board\n" + ADDRESS, item(a, R.id.paired_devices, 0));
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_paired_devices).getVisibility());
        ListView list = a.findViewById(R.id.paired_devices);
        // performItemClick goes straight to the item listener, skipping the touch handling that
        // tap uses.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(ADDRESS, shadowOf(a).getResultIntent().getStringExtra("device_address"));
        // The pick is stored under BtAddressKey, and a newly opened picker shows that device with
        // its name in brackets.
        assertEquals(ADDRESS, a.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("BtAddressKey", null));
        assertEquals("[Board]\n" + ADDRESS, item(open(), R.id.paired_devices, 0));
    }

    @Test
    public void showsNoDevicesText() {
        Activity a = open();
        String none = a.getString(R.string.term_message_no_devices);
        assertEquals(none, item(a, R.id.paired_devices, 0));
        // The placeholder row can't be picked: the activity stays open and nothing is saved.
        tap(a, R.id.paired_devices, 0);
        assertFalse(a.isFinishing());
        assertFalse(a.getSharedPreferences("Preferences", Context.MODE_PRIVATE).contains("BtAddressKey"));
        a.findViewById(R.id.button_scan).performClick();
        // A scan that finds nothing leaves the placeholder in the new list and puts the header
        // back to the select-device text.
        a.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(none, item(a, R.id.new_devices, 0));
        assertEquals(a.getString(R.string.term_message_select_device), ((TextView) a.findViewById(R.id.title_header)).getText().toString());
    }
}
