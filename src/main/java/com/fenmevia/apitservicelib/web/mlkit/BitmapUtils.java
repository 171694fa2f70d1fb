/*
 * Static shared state: one boolean flag and two string values that start at "0".
 */
package com.fenmevia.apitservicelib.web.mlkit;

public class BitmapUtils {
    public static boolean outOfFrame=false;
    public static String diffX = "0";
    public static String diffY = "0";

}
