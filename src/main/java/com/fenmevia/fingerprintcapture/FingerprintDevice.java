/*
 * Holds the settings of one selectable fingerprint reader: its display label, capture timeout,
 * minimum image size, connection type, whether a timeout applies, and a model string. After
 * construction, timeout and minimum image size are the only instance fields with setters.
 * toString() returns the label, so list adapters show it.
 */
package com.fenmevia.fingerprintcapture;

public class FingerprintDevice {

    /**
     * Label of the placeholder entry; callers compare device names against it to detect that no
     * real reader has been chosen.
     */
    public static String SELECT_DEVICE_LABEL = "Select Device";
    public static String FUTRONIC_LABEL = "Futronic FS80/FS88";
    public static String IB_WATSON_MINI_LABEL = "IB Watson Mini";
    public static String MORPHO_LABEL = "Morpho MSO1300E2";

    private String deviceName;
    private int timeoutValue;
    private int minImageSize;
    private boolean timeoutEnabled;
    private String serialNumber;
    private int connectionType;
    private String model;

    public FingerprintDevice(String deviceName, int timeoutValue, int minImageSize, int connectionType, boolean timeoutEnabled, String model){
        this.deviceName = deviceName;
        this.timeoutValue = timeoutValue;
        this.minImageSize = minImageSize;
        this.timeoutEnabled = timeoutEnabled;
        this.connectionType = connectionType;
        this.model = model;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getTimeoutValue() {
        return timeoutValue;
    }

    public void setTimeoutValue(int timeoutValue) {
        this.timeoutValue = timeoutValue;
    }

    public int getMinImageSize() {
        return minImageSize;
    }

    public void setMinImageSize(int minImageSize) {
        this.minImageSize = minImageSize;
    }

    public boolean isTimeoutEnabled() {
        return timeoutEnabled;
    }

    public String getSerialNumber() {
        return serialNumber;
    }


    public int getConnectionType() {
        return connectionType;
    }

    public String getModel() {
        return model;
    }

    @Override
    public String toString(){
        return deviceName;
    }
}
