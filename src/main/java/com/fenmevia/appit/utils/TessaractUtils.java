/*
 * Declares a utility class that defines no fields or methods.
 */
package com.fenmevia.appit.utils;

public class TessaractUtils {

}
