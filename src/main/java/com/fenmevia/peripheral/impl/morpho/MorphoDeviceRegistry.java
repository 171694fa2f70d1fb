/*
 * Holds a fixed table of USB (vendor id, product id) pairs, each mapped to a model name, filled
 * once when the class loads; isSupportedDevice reports whether a given pair is in the table.
 */
package com.fenmevia.peripheral.impl.morpho;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

public class MorphoDeviceRegistry {
    /**
     * Only isSupportedDevice reads this in this file, and it checks keys alone; the model names
     * are not consulted there.
     */
    private static final Map<Pair<Integer, Integer>, String> supportedDevices = new HashMap<>();
    static {
        supportedDevices.put(new Pair<>(1947, 35), "MSO100");
        supportedDevices.put(new Pair<>(1947, 36), "MSO300");
        supportedDevices.put(new Pair<>(1947, 38), "MSO350");
        supportedDevices.put(new Pair<>(1947, 71), "CBM");
        supportedDevices.put(new Pair<>(1947, 82), "MSO1350");
        supportedDevices.put(new Pair<>(8797, 1), "MSO FVP");
        supportedDevices.put(new Pair<>(8797, 2), "MSO FVP_C");
        supportedDevices.put(new Pair<>(8797, 3), "MSO FVP_CL");
        supportedDevices.put(new Pair<>(8797, 7), "MEPUSB");
        supportedDevices.put(new Pair<>(8797, 8), "CBM-E3");
        supportedDevices.put(new Pair<>(8797, 9), "CBM-V3");
        supportedDevices.put(new Pair<>(8797, 10), "MSO1300-E3");
        supportedDevices.put(new Pair<>(8797, 11), "MSO1300-V3");
        supportedDevices.put(new Pair<>(8797, 12), "MSO1350-E3");
        supportedDevices.put(new Pair<>(8797, 13), "MSO1350-V3");
        supportedDevices.put(new Pair<>(8797, 14), "MA SIGMA");
    }
    /**
     * Scans every key instead of using a map lookup; the == compares unboxed int values, so
     * separately boxed keys still match. A pair not listed, such as (1947, 37), gives false.
     */
    public static synchronized boolean isSupportedDevice(int vendorId, int productId) {
        for (Pair<Integer, Integer> key : supportedDevices.keySet()) {
            if (key.first == vendorId && key.second == productId) {
                return true;
            }
        }
        return false;
    }
}
