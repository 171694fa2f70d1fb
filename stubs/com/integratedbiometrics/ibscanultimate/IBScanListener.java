// Stand-in for the IBScanUltimate SDK (com.integratedbiometrics.ibscanultimate.IBScanListener, not
// served): the scanner-list events IBScan reports.
package com.integratedbiometrics.ibscanultimate;

public interface IBScanListener {
    void scanDeviceAttached(int deviceId);
    void scanDeviceDetached(int deviceId);
    void scanDevicePermissionGranted(int deviceId, boolean granted);
    void scanDeviceCountChanged(int deviceCount);
    void scanDeviceInitProgress(int deviceIndex, int progressValue);
    void scanDeviceOpenComplete(int deviceIndex, IBScanDevice device, IBScanException exception);
}
