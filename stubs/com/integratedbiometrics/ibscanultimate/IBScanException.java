// Stand-in for the IBScanUltimate SDK's error (com.integratedbiometrics.ibscanultimate.IBScanException,
// not served). Unchecked here, so callers that catch it around calls that cannot fail still compile.
package com.integratedbiometrics.ibscanultimate;

public class IBScanException extends RuntimeException {

    public enum Type { INVALID_PARAM_VALUE, DEVICE_NOT_FOUND, DEVICE_NOT_OPENED, CAPTURE_STILL_RUNNING, FILE_WRITE }

    private final Type type;

    public IBScanException(Type type) {
        super(type.toString());
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
