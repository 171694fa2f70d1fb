package com.fenmevia.labels;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The label and UI customization of the capture screens. Each screen has a customized set
 * (filled by applyUIConfig) and a default set; the general set serves the screens without their
 * own (face detection, voice recording...). Several accessor names stand for one set.
 */
public class LabelRepository {
    static final String GENERAL = "general";
    static final String[] SCREENS = {GENERAL, "front", "back", "frontSecondary", "backSecondary",
            "genericDocument", "slanted", "snippet", "videoConference", "barcode", "signature"};

    private static final Map<String, LabelSet> customized = new HashMap<>();
    private static final Map<String, LabelSet> defaults = new HashMap<>();

    static {
        for (String screen : SCREENS) {
            customized.put(screen, new LabelSet());
            defaults.put(screen, new LabelSet());
        }
    }

    /** Starts a new SDK session: every customized and default set is emptied. */
    public static synchronized void initialize(Context context) {
        for (String screen : SCREENS) {
            customized.get(screen).clear();
            defaults.get(screen).clear();
        }
    }

    /**
     * Reads a UI config JSON. An entry named after a screen holds that screen's settings, with
     * its label texts under "labels" and its label shadows under "label_shadows"; the other
     * entries go to the general set the same way. Values already set for a key are replaced.
     * Text that is not a JSON object changes nothing.
     */
    public static synchronized void applyUIConfig(String uiConfig) {
        if (uiConfig == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject(uiConfig);
            JSONObject general = new JSONObject();
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = root.get(key);
                if (customized.containsKey(key) && value instanceof JSONObject) {
                    apply(customized.get(key), (JSONObject) value);
                } else {
                    general.put(key, value);
                }
            }
            apply(customized.get(GENERAL), general);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void apply(LabelSet set, JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.get(key);
            if ("labels".equals(key) && value instanceof JSONObject) {
                putAll(set.getLabels(), (JSONObject) value);
            } else if ("label_shadows".equals(key) && value instanceof JSONObject) {
                putAll(set.getLabelShadows(), (JSONObject) value);
            } else {
                set.getConfiguration().put(key, String.valueOf(value));
            }
        }
    }

    private static void putAll(HashMap<String, String> map, JSONObject json) throws JSONException {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, String.valueOf(json.get(key)));
        }
    }

    // General set
    public static LabelSet getCustomized() { return customized.get(GENERAL); }
    public static LabelSet getInstance() { return customized.get(GENERAL); }
    public static LabelSet getDefaults() { return defaults.get(GENERAL); }
    public static LabelSet getDefaultInstance() { return defaults.get(GENERAL); }
    public static LabelSet baseLabels() { return defaults.get("videoConference"); }

    // ID capture
    public static LabelSet front() { return customized.get("front"); }
    public static LabelSet customizedFront() { return customized.get("front"); }
    public static LabelSet frontDefault() { return defaults.get("front"); }
    public static LabelSet defaultFront() { return defaults.get("front"); }
    public static LabelSet back() { return customized.get("back"); }
    public static LabelSet customizedBack() { return customized.get("back"); }
    public static LabelSet backDefault() { return defaults.get("back"); }
    public static LabelSet defaultBack() { return defaults.get("back"); }
    public static LabelSet frontSecondary() { return customized.get("frontSecondary"); }
    public static LabelSet frontSecondaryDefault() { return defaults.get("frontSecondary"); }
    public static LabelSet backSecondary() { return customized.get("backSecondary"); }
    public static LabelSet backSecondaryDefault() { return defaults.get("backSecondary"); }
    public static LabelSet genericDocument() { return customized.get("genericDocument"); }
    public static LabelSet genericDocumentDefault() { return defaults.get("genericDocument"); }
    public static LabelSet slanted() { return customized.get("slanted"); }
    public static LabelSet slantedDefault() { return defaults.get("slanted"); }
    public static LabelSet snippet() { return customized.get("snippet"); }
    public static LabelSet snippetDefault() { return defaults.get("snippet"); }

    // Other screens
    public static LabelSet videoConferenceLabels() { return customized.get("videoConference"); }
    public static LabelSet barcodeLabels() { return customized.get("barcode"); }
    public static LabelSet barcodeBaseLabels() { return defaults.get("barcode"); }
    public static LabelSet signatureLabels() { return customized.get("signature"); }
    public static LabelSet signatureBaseLabels() { return defaults.get("signature"); }
}
