package com.fenmevia.videoConference;

/**
 * <p>Thrown when the signaling server rejects the registration
 * or sends a message of an unknown type.</p>
 */
public class ConferenceException extends RuntimeException {

    private static final String TAG = "a";

    /**
     * Unchecked, so listener callbacks can throw it without declaring it.
     */
    public ConferenceException(String message) {
        super(message);
    }

    public ConferenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
