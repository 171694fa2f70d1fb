package com.fenmevia.fingerprintcapture;

/**
 * One captured fingerprint as the session keeps it: the image or template (Base64), which finger,
 * its NFIQ, the scanner's model and serial number and the data format.
 */
public class FingerprintRecord {

    private String template;
    private String finger;
    private String nfiq;
    private String deviceModel;
    private String deviceSerial;
    private String format;

    public FingerprintRecord(String template, String finger, String nfiq, String deviceModel, String deviceSerial, String format) {
        this.template = template;
        this.finger = finger;
        this.nfiq = nfiq;
        this.deviceModel = deviceModel;
        this.deviceSerial = deviceSerial;
        this.format = format;
    }

    /** A copy of other holding the given template. */
    public FingerprintRecord(FingerprintRecord other, String template) {
        this(template, other.finger, other.nfiq, other.deviceModel, other.deviceSerial, other.format);
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
