/*
 * Unchecked exception with a message and optional cause, thrown by the signalling listener for
 * rejected registration or unknown message ids.
 */
package com.fenmevia.apitservicelib.videoConference;

public class IDMRuntimeException extends RuntimeException {
    private static final String TAG = IDMRuntimeException.class.getSimpleName();


    public IDMRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public IDMRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
