package com.fenmevia.launch;

/**
 * The coordinates sent with the server requests. A lookup that the caller asked for is saved
 * with saveLatitude/saveLongitude; the lookup of the initialize call is saved apart and is used
 * only while no asked-for lookup has been saved.
 */
public class GeoLocation {
    private static String latitude = "";
    private static String longitude = "";
    private static String initLatitude = "";
    private static String initLongitude = "";

    public static void saveLatitude(String value) {
        latitude = value == null ? "" : value;
    }

    public static void saveLongitude(String value) {
        longitude = value == null ? "" : value;
    }

    public static void saveInitLatitude(String value) {
        initLatitude = value == null ? "" : value;
    }

    public static void saveInitLongitude(String value) {
        initLongitude = value == null ? "" : value;
    }

    public static String getLatitude() {
        return latitude.isEmpty() ? initLatitude : latitude;
    }

    public static String getLongitude() {
        return longitude.isEmpty() ? initLongitude : longitude;
    }
}
