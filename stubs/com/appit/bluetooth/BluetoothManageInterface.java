// Stand-in for the device maker's Bluetooth helper library (com.appit.bluetooth, not served):
// the screen that lists devices implements this so the helper can call it back.
package com.appit.bluetooth;

public interface BluetoothManageInterface {

    /** Asks the screen to (re)list paired and discovered devices. */
    void startScan();

    /** Tells the screen that discovery has finished. */
    void stopProgressBar();
}
