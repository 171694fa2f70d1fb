/*
 * Static helpers for the capture app: a preference store where keys and values both pass through
 * one shared AES cipher, fingerprint timing kept in static Constants2 fields, whole-file byte
 * reading and writing, and lookups of the scanner model and minimum image size. Preference reads
 * re-encrypt the requested key and look it up, so they depend on encryptString giving the same
 * text for the same input. The timing methods share Constants2.fingerprintStartTime,
 * fingerprintTimeout, lastActivityTime and captureState, and markStartTime, getRemainingTime and
 * resetStartTime act on the same start time.
 */
package com.fenmevia.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.apache.commons.codec.binary.Base64;
import com.fenmevia.core.AppContextHolder;
import com.fenmevia.core.ConfigReader;
import com.fenmevia.core.Constants2;
import com.fenmevia.core.StringUtils2;
import com.fenmevia.config.AppConstants2;
import com.fenmevia.crypto.AesCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceSettings {
    public static void setPreference(String preferenceName, String key, String value, Context context) {
        savePreference(preferenceName, key, value, context);
    }

    public static String getPreference(String preferenceName, String key, Context context) {
        return readPreference(preferenceName, key, context);
    }

    /**
     * The Boolean is stored as its text, "true" or "false"; a null value is stored as "null",
     * which reads back as false.
     */
    public static void setPreference(String preferenceName, String key, Boolean value, Context context) {
        savePreference(preferenceName, key, String.valueOf(value), context);
    }

    /**
     * A missing key reads as "", and Boolean.valueOf returns true only for "true" in any case, so
     * absent or unreadable entries give false.
     */
    public static Boolean getPreferenceBoolean(String preferenceName, String key, Context context) {
        Boolean value = false;
        try {
            value = Boolean.valueOf(readPreference(preferenceName, key, context));
        } catch (Exception ex) {
        }
        return value;
    }

    // Keys and values are stored encrypted
    private static void savePreference(String preferenceName, String key, String value, Context context) {
        // commit writes synchronously; any failure in encryption or storage is logged and not
        // thrown, so callers cannot tell a save failed.
        try {
            String encryptKey = encryptString(key);
            String encryptValue = encryptString(value);
            SharedPreferences preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(encryptKey, encryptValue);
            editor.commit();
        } catch (Exception ex) {
            Log.e("", ex.getMessage());
        }
    }

    /**
     * Returns "" when the encrypted key is absent or when any step throws, so an empty result does
     * not separate a missing entry from an error.
     */
    private static String readPreference(String preferenceName, String key, Context context) {
        String value = "";

        try {
            String encryptKey = encryptString(key);
            SharedPreferences preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
            if (preferences.contains(encryptKey)) {
                String encryptValue = preferences.getString(encryptKey, "");
                value = decryptString(encryptValue);
            }

        } catch (Exception ex) {
            Log.e("", ex.getMessage());
        }

        return value;
    }

    /**
     * Creates the shared cipher on first use with the fixed arguments 128 and 50, then encrypts
     * with fixed salt, IV and key text; readPreference finds stored entries only because the same
     * key yields the same encrypted text each time.
     */
    public static String encryptString(String spec) {
        if (Constants2.aesCipher == null) {
            Constants2.aesCipher = new AesCipher(128, 50);
        }
        return Constants2.aesCipher.encrypt("<SALT_PLACEHOLDER>", "<IV_PLACEHOLDER>", "<KEY_PLACEHOLDER>", spec);
    }

    /**
     * Uses the same lazily created cipher and the same salt, IV and key as encryptString, so it
     * reverses values written by savePreference.
     */
    public static String decryptString(String spec) {
        if (Constants2.aesCipher == null) {
            Constants2.aesCipher = new AesCipher(128, 50);
        }
        return Constants2.aesCipher.decrypt("<SALT_PLACEHOLDER>", "<IV_PLACEHOLDER>", "<KEY_PLACEHOLDER>", spec);
    }

    /**
     * Compares elapsed time with Constants2.fingerprintTimeout. For example, a start at 10,000 ms,
     * a clock of 40,500 ms and a timeout of 30,000 ms give 30,500 > 30,000, so it returns true;
     * captureState becomes 1 only when scanner is "fp".
     */
    public static boolean isTimedOut(long startTime, long inactivityWaitMilli, String scanner) {
        long timeDiff = System.currentTimeMillis() - startTime;
        if (timeDiff > Constants2.fingerprintTimeout) {
            if (scanner.equals("fp")) {
                Constants2.captureState = 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the WebCancelScan flag from the WebTemp store; a cancel sets captureState to 12 and
     * returns true.
     */
    public static boolean isScanCancelled(Context context) {
        if (DeviceSettings.getPreferenceBoolean("WebTemp", "WebCancelScan", context)) {
            Constants2.captureState = 12;
            return true;
        }
        return false;
    }

    /**
     * Creates the file when missing and overwrites any existing content; errors are printed, not
     * thrown.
     */
    public static void writeBytesToFile(byte[] bytes, File file) {
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(bytes);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String encodeFileToBase64(File aFile) throws IOException {
        return Base64.encodeBase64String(readFileBytes(aFile));
    }

    /**
     * The buffer is sized from file.length() cast to int, and the loop reads until it is full or
     * read returns -1. For example, a 1000-byte file read as 600 then 400 bytes ends at offset
     * 1000; ending short of the length throws IOException.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        int length = (int) file.length();
        byte[] bytes = new byte[length];

        int offset = 0;
        int numRead = 0;
        while (offset < bytes.length && (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
            offset += numRead;
        }

        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }

        is.close();
        return bytes;
    }

    /**
     * First takes the shortest text between a colon and the next comma, kept only if it contains
     * "FS": "3:FS88H,x" gives "FS88H". Otherwise the part before the first colon is read as a
     * number, so "5:abc" gives FS88, and 4, 7 and 14 give FS80, FS50 and FS88H. Any other number
     * or non-numeric text gives null.
     */
    public static String parseScannerModel(String scanner) {
        if (StringUtils2.isEmpty(scanner)) {
            return null;
        }
        String scannerModel = null;
        Pattern pattern = Pattern.compile(":(.*?),");
        Matcher matcher = pattern.matcher(scanner);
        if (matcher.find()) {
            String model = matcher.group(1);
            if (model.contains("FS")) {
                scannerModel = matcher.group(1);
            }
        }
        if (StringUtils2.isEmpty(scannerModel)) {
            String[] scannerData = scanner.split(":");
            try {
                int signiscanId = Integer.parseInt(scannerData[0]);
                if (4 == signiscanId) {
                    scannerModel = "FS80";
                }
                if (5 == signiscanId) {
                    scannerModel = "FS88";
                }
                if (7 == signiscanId) {
                    scannerModel = "FS50";
                }
                if (14 == signiscanId) {
                    scannerModel = "FS88H";
                }
            } catch (Exception e) {

            }
        }
        return scannerModel;
    }


    /**
     * Falls back to 20 when the setting does not parse as an integer.
     */
    public static int getMinImageSize() {
        int size = 20;
        try {
            String minImageSize = getMinImageSizeSetting();
            size = Integer.parseInt(minImageSize);
        } catch (Exception ex) {

        }
        return size;
    }

    /**
     * Picks the config key by matching AppConstants2.currentUrl against one of four device names;
     * readConfig receives "20" as its default, and any other or empty name returns "20" directly.
     */
    public static String getMinImageSizeSetting() {
        String minImageSize = "20";
        if (!StringUtils2.isEmpty(AppConstants2.currentUrl)) {
            if (AppConstants2.currentUrl.equals("Futronic FS80/FS88")) {
                minImageSize = ConfigReader.readConfig("FUTRONIC_MIN_IMAGE_SIZE", minImageSize);
            } else if (AppConstants2.currentUrl.equals("Eikon Touch 510")) {
                minImageSize = ConfigReader.readConfig("UPEK_MIN_IMAGE_SIZE", minImageSize);
            } else if (AppConstants2.currentUrl.equals("IB Watson Mini")) {
                minImageSize = ConfigReader.readConfig("WATSON_MIN_IMAGE_SIZE", minImageSize);
            } else if (AppConstants2.currentUrl.equals("Morpho MSO1300E2")) {
                minImageSize = ConfigReader.readConfig("MORPHO_MIN_IMAGE_SIZE", minImageSize);
            }
        }
        return minImageSize;
    }


    /**
     * getPreference returns "" for a missing entry, so the equals check is null-safe; only the
     * WebFingerprint action shortens the timeout, while every other action just updates
     * lastActivityTime.
     */
    public static void updateFingerprintTimer() {

        if (DeviceSettings.getPreference("WebTemp", "WebAction", AppContextHolder.getContext()).equals("WebFingerprint")) {
            markStartTime();
            Constants2.fingerprintTimeout = getRemainingTime();
        } else {
            Constants2.lastActivityTime = System.currentTimeMillis();
        }
    }

    /**
     * Zero marks "not started": the start time is set only on the first call after resetStartTime,
     * while lastActivityTime is refreshed on every call.
     */
    public static void markStartTime() {
        if (0 == Constants2.fingerprintStartTime) {
            Constants2.fingerprintStartTime = System.currentTimeMillis();
        }
        Constants2.lastActivityTime = System.currentTimeMillis();
    }

    public static void resetStartTime() {
        Constants2.fingerprintStartTime = 0;
    }

    /**
     * Timeout minus elapsed time, narrowed to int; for example a 30,000 ms timeout started 12,000
     * ms ago leaves 18,000, and the result goes negative once the timeout has passed.
     */
    public static int getRemainingTime() {
        long elapsed = System.currentTimeMillis() - Constants2.fingerprintStartTime;
        return (int) (Constants2.fingerprintTimeout - elapsed);
    }

}
