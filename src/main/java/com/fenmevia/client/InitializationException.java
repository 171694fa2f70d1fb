package com.fenmevia.client;

/**
 * Thrown by the SDK's initialization when a request parameter is missing, the device is rooted
 * or the server refuses the login; the message tells which.
 */
public class InitializationException extends Exception {

    public InitializationException(String message) {
        super(message);
    }
}
