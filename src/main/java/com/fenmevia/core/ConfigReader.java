package com.fenmevia.core;

import com.fenmevia.apps.core.AppSettings;
import com.fenmevia.config.AppConstants2;

/**
 * The device settings (scanner type, ACTUAL_DEVICE_TIMEOUT_VALUE, minimum image sizes) under the
 * names the peripheral code uses. They are the same string settings as AppSettings, so the old
 * and the new screens read one value.
 */
public class ConfigReader extends AppSettings {

    public static String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static String readConfig(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static String readValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static String getConfigValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void setValue(String key, String value) {
        setString(key, value);
    }

    public static void putValue(String key, String value) {
        setString(key, value);
    }

    public static void setConfigValue(String key, String value) {
        setString(key, value);
    }

    /**
     * Stores the minimum image size of the scanner named by AppConstants2.currentUrl, under the
     * key that DeviceSettings.getMinImageSizeSetting reads for it. Other scanners store nothing.
     */
    public static void setMinImageSize(String minImageSize) {
        String device = AppConstants2.currentUrl;
        if (StringUtils2.isEmpty(device)) {
            return;
        }
        if (device.equals("Futronic FS80/FS88")) {
            setString("FUTRONIC_MIN_IMAGE_SIZE", minImageSize);
        } else if (device.equals("Eikon Touch 510")) {
            setString("UPEK_MIN_IMAGE_SIZE", minImageSize);
        } else if (device.equals("IB Watson Mini")) {
            setString("WATSON_MIN_IMAGE_SIZE", minImageSize);
        } else if (device.equals("Morpho MSO1300E2")) {
            setString("MORPHO_MIN_IMAGE_SIZE", minImageSize);
        }
    }

    public static void saveMinImageSize(String minImageSize) {
        setMinImageSize(minImageSize);
    }
}
