// Stand-in for the device maker's Bluetooth helper library (com.appit.bluetooth, not served):
// a small RFCOMM (serial port profile) client over Android's BluetoothAdapter that lists
// paired/discovered devices and opens the socket streams the printer, card and scanner classes use.
package com.appit.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

public class BluetoothImpl {

    /** Serial port profile service id. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothSocket socket;

    private final BluetoothAdapter btAdapter;
    private String macAddress;
    private ArrayAdapter<String> newDevices;
    private BroadcastReceiver receiver;

    public BluetoothImpl(String macAddress) {
        this.macAddress = macAddress;
        this.btAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public BluetoothAdapter get_btAdapter() {
        return btAdapter;
    }

    public boolean isBluetoothEnable() {
        return btAdapter != null && btAdapter.isEnabled();
    }

    public boolean isPaired() {
        if (btAdapter == null || macAddress == null) {
            return false;
        }
        for (BluetoothDevice d : btAdapter.getBondedDevices()) {
            if (macAddress.equalsIgnoreCase(d.getAddress())) {
                return true;
            }
        }
        return false;
    }

    /** True while a socket opened by connect() is up. */
    public static boolean isConnect() {
        return socket != null && socket.isConnected();
    }

    public boolean connect() {
        if (btAdapter == null || macAddress == null || !BluetoothAdapter.checkBluetoothAddress(macAddress)) {
            return false;
        }
        try {
            disconnect();
            btAdapter.cancelDiscovery();
            BluetoothDevice device = btAdapter.getRemoteDevice(macAddress);
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            socket = s;
            return true;
        } catch (IOException | SecurityException e) {
            socket = null;
            return false;
        }
    }

    public void disconnect() {
        BluetoothSocket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public InputStream getInStream() {
        try {
            return socket == null ? null : socket.getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    public OutputStream getOutStream() {
        try {
            return socket == null ? null : socket.getOutputStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds "name\naddress" for each bonded device to the adapter given, and returns it. */
    public ArrayAdapter<String> listPairedDevices(ArrayAdapter<String> adapter) {
        if (btAdapter != null && adapter != null) {
            Set<BluetoothDevice> bonded = btAdapter.getBondedDevices();
            for (BluetoothDevice d : bonded) {
                adapter.add(d.getName() + "\n" + d.getAddress());
            }
        }
        return adapter;
    }

    /** Starts discovery; found devices are added to the adapter, and the screen is told when done. */
    public void doDiscovery(final Context context, ArrayAdapter<String> adapter) {
        newDevices = adapter;
        if (btAdapter == null) {
            return;
        }
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                        BluetoothDevice d = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (d != null && d.getBondState() != BluetoothDevice.BOND_BONDED && newDevices != null) {
                            newDevices.add(d.getName() + "\n" + d.getAddress());
                        }
                    } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())
                            && context instanceof BluetoothManageInterface) {
                        ((BluetoothManageInterface) context).stopProgressBar();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            context.registerReceiver(receiver, filter);
        }
        if (btAdapter.isDiscovering()) {
            btAdapter.cancelDiscovery();
        }
        btAdapter.startDiscovery();
    }

    public ArrayAdapter<String> getNewScannedDevices() {
        return newDevices;
    }

    public void cancelScanDiscovery() {
        if (btAdapter != null) {
            btAdapter.cancelDiscovery();
        }
    }

    public void unregisterReceiver(Context context) {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            receiver = null;
        }
    }
}
