package com.fenmevia.apitservicelib.iris;

import com.iritech.iddk.android.IddkResult;

/**
 * The settings of one iris capture (modes, count, file prefix, whether the best image is kept and
 * the stream shown), and the text for the SDK's result codes.
 */
public class IddkCaptureInfo {

    private int captureOperationMode;
    private int count;
    private int captureMode;
    private int qualitymode;
    private String prefixName;
    private boolean saveBest;
    private boolean showStream;

    public int getCaptureOperationMode() {
        return captureOperationMode;
    }

    public void setCaptureOperationMode(int captureOperationMode) {
        this.captureOperationMode = captureOperationMode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCaptureMode() {
        return captureMode;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public int getQualitymode() {
        return qualitymode;
    }

    public void setQualitymode(int qualitymode) {
        this.qualitymode = qualitymode;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public boolean isSaveBest() {
        return saveBest;
    }

    public void setSaveBest(boolean saveBest) {
        this.saveBest = saveBest;
    }

    public boolean isShowStream() {
        return showStream;
    }

    public void setShowStream(boolean showStream) {
        this.showStream = showStream;
    }

    /** The text for a result code, as the capture screen uses the codes. */
    public static String getErrorDesc(IddkResult result) {
        switch (result.getValue()) {
            case 0: return "Success";
            case 5: return "Device already open";
            case 6: return "Device access denied";
            case 8:
            case 9:
            case 10: return "Connection failed";
            case 255: return "Could not encode the image";
            case 12293: return "No image from the camera";
            case 12294: return "Capture not qualified";
            case 12295: return "Only the left eye was captured";
            case 12296: return "Only the right eye was captured";
            default: return "Error " + result.getValue();
        }
    }
}
