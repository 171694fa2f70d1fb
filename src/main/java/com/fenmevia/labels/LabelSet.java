package com.fenmevia.labels;

import java.util.HashMap;

/**
 * One screen's customization: its UI settings, its label texts and its label shadows. The
 * getters that share a map are the names the capture code uses for it.
 */
public class LabelSet {
    private final HashMap<String, String> configuration = new HashMap<>();
    private final HashMap<String, String> labels = new HashMap<>();
    private final HashMap<String, String> labelShadows = new HashMap<>();

    public HashMap<String, String> getConfiguration() {
        return configuration;
    }

    public HashMap<String, String> getConfigMap() {
        return configuration;
    }

    public HashMap<String, String> getUiConfig() {
        return configuration;
    }

    public HashMap<String, String> getUIConfig() {
        return configuration;
    }

    public HashMap<String, String> getSettings() {
        return configuration;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public HashMap<String, String> getLabelMap() {
        return labels;
    }

    public HashMap<String, String> getLabelOverrides() {
        return labels;
    }

    public HashMap<String, String> getLabelShadows() {
        return labelShadows;
    }

    void clear() {
        configuration.clear();
        labels.clear();
        labelShadows.clear();
    }
}
