package com.fenmevia.client;

import java.io.Serializable;

/**
 * Status of an SDK call, handed to the listener beside the result map. The code is one of
 * {@link ResponseStatusCode}'s values; 0 is success.
 */
public class Response implements Serializable {

    private int statusCode;
    private String statusMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
