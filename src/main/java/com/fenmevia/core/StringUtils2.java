package com.fenmevia.core;

import com.fenmevia.apps.core.StringUtilHelper;

/**
 * The string checks of StringUtilHelper under the name the SDK code uses, plus the request and
 * response log helpers, which write at debug level through Logger2.
 */
public class StringUtils2 extends StringUtilHelper {

    public static boolean isNullOrEmpty(String string) {
        return isNullOrBlank(string);
    }

    /** Null counts as blank here, as the SDK's config and language fallbacks expect. */
    public static boolean isBlank(String string) {
        return isNullOrBlank(string);
    }

    public static void log(String title, String text) {
        Logger2.debug(title, text);
    }

    public static void printLog(String title, String text) {
        log(title, text);
    }

    public static void logXml(String title, String xml) {
        log(title, xml);
    }

    public static void logDebug(String title, String text) {
        log(title, text);
    }
}
