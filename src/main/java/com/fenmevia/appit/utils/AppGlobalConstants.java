/*
 * Holds mutable public static fields shared across the process: the preferences file name, device
 * and image-format settings and captured data; any class may overwrite them at runtime.
 */
package com.fenmevia.appit.utils;

public class AppGlobalConstants
{
    public static String PREFERENCES = "AppItPreferences";

    public static String imageTemplate;
    public static String deviceinfo;
    public static String gpsCoordinates;
    public static String DEVICE_TYPE;
    public static String IMAGE_TYPE;
    public static String DEVICE_NAME = "AMDL";
    public static String MAC_CODE;
    public static boolean USB_DEVICE;
    public static boolean printDeviceAdress;

    public static String ISO = "ISOTEMPLATE";
    public static String JPEG = "JPEG";
}
