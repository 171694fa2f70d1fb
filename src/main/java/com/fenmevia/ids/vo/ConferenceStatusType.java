package com.fenmevia.ids.vo;

/**
 * Represents the types of Conference Status.
 */
public enum ConferenceStatusType {
    /**
     * Incomplete
     */
    INCOMPLETE,
    /**
     * Rejoin
     */
    REJOIN,
    /**
     * In Coming
     */
    IN_COMING,
    /**
     * In Call
     */
    IN_CALL,
    /**
     * Completed
     */
    COMPLETED,
    /**
     * Video Available
     */
    VIDEO_AVAILABLE;


    /**
     * Returns the Name
     *
     * @return The Name
     */
    public String value() {
        // The constant name is returned unchanged, underscores included, so fromValue can read it
        // back.
        return name();
    }

    /**
     * Returns a <code>ConferenceStatusType</code> based on its name
     *
     * @param value The name
     * @return A <code>ConferenceStatusType</code> object
     */
    public static ConferenceStatusType fromValue(String value) {
        // Only exact constant names match, for example "IN_CALL". "In Call" or lowercase text
        // throws IllegalArgumentException, and null throws NullPointerException.
        return valueOf(value);
    }
}
