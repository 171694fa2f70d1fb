// Stand-in for the IBScanUltimate SDK (com.integratedbiometrics.ibscanultimate.IBScanDeviceListener,
// not served): the capture events an open IBScanDevice reports.
package com.integratedbiometrics.ibscanultimate;

public interface IBScanDeviceListener {
    void deviceCommunicationBroken(IBScanDevice device);
    void deviceImagePreviewAvailable(IBScanDevice device, IBScanDevice.ImageData image);
    void deviceFingerCountChanged(IBScanDevice device, IBScanDevice.FingerCountState fingerState);
    void deviceFingerQualityChanged(IBScanDevice device, IBScanDevice.FingerQualityState[] fingerQualities);
    void deviceAcquisitionBegun(IBScanDevice device, IBScanDevice.ImageType imageType);
    void deviceAcquisitionCompleted(IBScanDevice device, IBScanDevice.ImageType imageType);
    void deviceImageResultAvailable(IBScanDevice device, IBScanDevice.ImageData image, IBScanDevice.ImageType imageType,
                                    IBScanDevice.ImageData[] splitImageArray);
    void deviceImageResultExtendedAvailable(IBScanDevice device, IBScanException imageStatus, IBScanDevice.ImageData image,
                                            IBScanDevice.ImageType imageType, int detectedFingerCount,
                                            IBScanDevice.ImageData[] segmentImageArray,
                                            IBScanDevice.SegmentPosition[] segmentPositionArray);
    void devicePlatenStateChanged(IBScanDevice device, IBScanDevice.PlatenState platenState);
    void deviceWarningReceived(IBScanDevice device, IBScanException warning);
    void devicePressedKeyButtons(IBScanDevice device, int pressedKeyButtons);
}
