// Stand-in for the DigitalPersona/UPEK PTAPI for Android (com.digitalpersona.android.ptapi.PtException,
// not served): a failed sensor call, with its PTAPI-style code.
package com.digitalpersona.android.ptapi;

public class PtException extends Exception {

    public static final int PT_STATUS_GENERAL_ERROR = -1001;
    public static final int PT_STATUS_NOT_INITIALIZED = -1002;
    public static final int PT_STATUS_DEVICE_NOT_FOUND = -1005;
    public static final int PT_STATUS_OPERATION_CANCELED = -1012;

    private final int code;

    public PtException(int code) {
        super("PTAPI status " + code);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
