// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.TemplateList, not served): what a
// capture fills: its templates and, when asked for, the full images.
package com.morpho.morphosmart.sdk;

import java.util.ArrayList;
import java.util.List;

public class TemplateList {

    private boolean fullImage;
    private final List<Template> templates = new ArrayList<>();
    private final List<MorphoImage> images = new ArrayList<>();

    public void setActivateFullImageRetrieving(boolean on) {
        fullImage = on;
    }

    public boolean isActivateFullImageRetrieving() {
        return fullImage;
    }

    public int getNbTemplate() {
        return templates.size();
    }

    public Template getTemplate(int i) {
        return templates.get(i);
    }

    public MorphoImage getImage(int i) {
        return images.get(i);
    }

    void add(Template t, MorphoImage image) {
        templates.add(t);
        if (fullImage) {
            images.add(image);
        }
    }
}
