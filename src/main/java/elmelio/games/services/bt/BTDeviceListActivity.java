package elmelio.games.services.bt;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import elmelio.checkers.gothic.R;

import java.util.Set;

/**
 * Lists any paired devices and devices detected in the area after
 * discovery. When a device is chosen by the user, the MAC address of the
 * device is sent back to the parent Activity in the result Intent.
 */
public class BTDeviceListActivity extends Activity {
    // Member fields
    public BluetoothAdapter bluetoothAdapter;
    
    // Newly discovered devices
    public ArrayAdapter<String> newDevicesAdapter;

    /**
     * Same effect as setHeaderText, taking the activity as an argument.
     */
    public static void setHeaderTitle(BTDeviceListActivity activity,int content) {
	    TextView textView = (TextView) activity.findViewById(R.id.title_header);
	    textView.setText(activity.getResources().getText(content));
    }
    
    public void setupWindow() {
        // requestWindowFeature must run before any content is set, so this call comes first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {    	
        setupWindow();
        
        super.onCreate(savedInstanceState);
        
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON );
        
        setContentView(R.layout.bt_device_list_own);

        // Result stays CANCELED unless a device is chosen
        setResult(Activity.RESULT_CANCELED);

        // Initialize the button to perform device discovery
        Button scanButton = (Button) findViewById(R.id.button_scan);
        // The button is hidden after one press, so a scan can start only once from this screen.
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	startScan(BTDeviceListActivity.this);
                v.setVisibility(View.GONE);
            }
        });

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        ArrayAdapter<String> pairedDevicesAdapter = new ArrayAdapter<String>(this, 
        				R.layout.bt_device_name_own);
        newDevicesAdapter = new ArrayAdapter<String>(this, 
        				R.layout.bt_device_name_own);

        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered for two actions. The single unregisterReceiver call in
        // onDestroy removes both registrations.
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
        	findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
            	String deviceAddress = device.getAddress();
            	// The device chosen last time is shown in brackets and moved to the top of the
            	// list. Its address still forms the final 17 characters.
            	if (getSharedPreferences("Preferences", MODE_PRIVATE).getString("BtAddressKey", "").equals(deviceAddress))
            		pairedDevicesAdapter.insert((new StringBuilder()).append("[").append(
            		device.getName()).append("]\n").append(
            		device.getAddress()).toString(), 0);
                else
                	pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            // The placeholder text sits in the same list, which then takes no picks.
            String noDevices = getResources().getText(R.string.term_message_no_devices).toString();
            pairedDevicesAdapter.add(noDevices);
            pairedListView.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            // Discovery belongs to the adapter, not to this activity, so it would keep running
            // after the screen closes.
            bluetoothAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    public static void startScan(BTDeviceListActivity activity) {
    	activity.setHeaderText(R.string.term_message_scanning);

        // Indicate scanning in the title
        activity.findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
        
        // If we're already discovering, stop it
        if (activity.bluetoothAdapter.isDiscovering()) {
            activity.bluetoothAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        activity.bluetoothAdapter.startDiscovery();
    }

	public final void setHeaderText(int textId) {
	    TextView textView = (TextView) findViewById(R.id.title_header);
	    textView.setText(getResources().getText(textId));
	}
    
    // The on-click listener for all devices in the ListViews
    public AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int position, long id) {
            // Stop discovery before returning the selection
            bluetoothAdapter.cancelDiscovery();

            // Get the device MAC address, which is the last 17 chars in the View
            String info = ((TextView) v).getText().toString();
            // A MAC address string such as "00:11:22:33:44:55" has 17 characters. Math.max keeps
            // the index from going negative, and shorter text is returned whole.
            String address = info.substring(Math.max(0, info.length() - 17));

            // Create the result Intent and include the MAC address
            Intent intent = new Intent();
            intent.putExtra("device_address", address);
            // commit writes the preference synchronously, before finish. The stored address moves
            // that device to the top of the paired list next time.
            getSharedPreferences("Preferences", MODE_PRIVATE).edit().putString("BtAddressKey", address).commit();

            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);

            finish();
        }
    };

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    public final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // If it's already paired, skip it, because it's been listed already
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                	newDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
                }
            // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            	setHeaderTitle(BTDeviceListActivity.this, R.string.term_message_select_device);
                // The placeholder is added only if discovery found nothing.
                if (newDevicesAdapter.getCount() == 0) {
                    String noDevices = getResources().getText(R.string.term_message_no_devices).toString();
                    newDevicesAdapter.add(noDevices);
                    // A list that holds only the placeholder takes no picks.
                    findViewById(R.id.new_devices).setEnabled(false);
                }
            }
        }
    };
}
