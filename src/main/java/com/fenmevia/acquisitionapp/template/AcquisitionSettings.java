/*
 * Holds seven boolean switches for image acquisition and moves them between three stores: an XML
 * file or stream whose root element carries them as attributes, Android SharedPreferences read by
 * one constructor and written by save, and the plain field defaults. fromFile opens the file and
 * hands the stream to the XML constructor, which moves the parser to the root tag and reads every
 * attribute in one pass. The XML attribute names differ from the preference keys, so one store's
 * names cannot be used for the other.
 */
package com.fenmevia.acquisitionapp.template;

import android.content.SharedPreferences;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AcquisitionSettings {

    /**
     * Preference keys used by both the SharedPreferences constructor and save; SaveImages is the
     * key for save_data.
     */
    private static final String SETTINGS_SAVE_IMAGES = "SaveImages";
    private static final String SETTINGS_PASSPORT_MODE = "PassportMode";
    private static final String SETTINGS_HIGHRES_SINGLE_SHOT_MODE = "HighResSingleShotMode";
    private static final String SETTINGS_DETECT_GLARE = "DetectGlare";
    private static final String SETTINGS_ACQUIRE_IMAGES = "AcquireImages";
    private static final String SETTINGS_DRAW_TEMPLATE_OVERLAY = "DrawTemplateOverlay";
    private static final String SETTINGS_DRAW_TRACKING_RECTANGLES = "DrawTrackingRectangles";

    /**
     * Defaults kept by the no-argument constructor and returned when fromFile finds no file;
     * detect_glare, draw_template_overlay and draw_tracking_rectangles differ from the fallbacks
     * the SharedPreferences constructor uses.
     */
    public boolean draw_tracking_rectangles = false;
    public boolean draw_template_overlay = false;
    public boolean acquire_images = true;
    public boolean detect_glare = true;
    public boolean passport_mode = false;
    public boolean save_data = false;
    public boolean highres_single_shot_mode = false;

    public static AcquisitionSettings fromFile(String fname) {
        AcquisitionSettings out = new AcquisitionSettings();
        // A missing file returns the default-constructed settings without logging; parse errors
        // are caught inside the stream constructor, so out is still replaced when parsing fails.
        try {
            InputStream is = new FileInputStream(fname);
            try {
                out = new AcquisitionSettings(is);
            } finally {
                // Runs even if the constructor throws, so the file is closed in every case.
                is.close();
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        }

        return out;
    }

    public AcquisitionSettings() {
    }

    public AcquisitionSettings(SharedPreferences preferences) {
        save_data = preferences.getBoolean(SETTINGS_SAVE_IMAGES, false);
        acquire_images = preferences.getBoolean(SETTINGS_ACQUIRE_IMAGES, true);
        detect_glare = preferences.getBoolean(SETTINGS_DETECT_GLARE, false);
        passport_mode = preferences.getBoolean(SETTINGS_PASSPORT_MODE, false);
        highres_single_shot_mode = preferences.getBoolean(SETTINGS_HIGHRES_SINGLE_SHOT_MODE, false);
        draw_template_overlay = preferences.getBoolean(SETTINGS_DRAW_TEMPLATE_OVERLAY, true);
        draw_tracking_rectangles = preferences.getBoolean(SETTINGS_DRAW_TRACKING_RECTANGLES, true);
    }

    public AcquisitionSettings(InputStream is) {
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect it from the stream; nextTag then skips the
            // prolog and whitespace to the root element and throws if it meets other content
            // first.
            parser.setInput(is, null);
            parser.nextTag();
            readTemplate(parser);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save(SharedPreferences preferences) {
        SharedPreferences.Editor edit = preferences.edit();

        edit.putBoolean(SETTINGS_ACQUIRE_IMAGES, acquire_images);
        edit.putBoolean(SETTINGS_DETECT_GLARE, detect_glare);
        edit.putBoolean(SETTINGS_DRAW_TEMPLATE_OVERLAY, draw_template_overlay);
        edit.putBoolean(SETTINGS_DRAW_TRACKING_RECTANGLES, draw_tracking_rectangles);
        edit.putBoolean(SETTINGS_PASSPORT_MODE, passport_mode);
        edit.putBoolean(SETTINGS_HIGHRES_SINGLE_SHOT_MODE, highres_single_shot_mode);
        edit.putBoolean(SETTINGS_SAVE_IMAGES, save_data);

        // commit writes synchronously and its success result is ignored.
        edit.commit();
    }

    private void readTemplate(XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, "AcquisitionSettings");
        readAcquisitionSettings(parser);
    }

    private void readAcquisitionSettings(XmlPullParser parser) throws XmlPullParserException, IOException {
        // require checks the current event without advancing, so this repeats readTemplate's check
        // on the same root tag and passes; child elements are never read.
        parser.require(XmlPullParser.START_TAG, null, "AcquisitionSettings");

        // Boolean.parseBoolean yields false for a missing attribute and for anything but a
        // case-insensitive true, so an absent acquire_images attribute turns that flag off despite
        // its true field default.
        draw_tracking_rectangles = Boolean.parseBoolean(parser.getAttributeValue(null, "draw_tracking_rectangles"));
        draw_template_overlay = Boolean.parseBoolean(parser.getAttributeValue(null, "draw_template_overlay"));
        acquire_images = Boolean.parseBoolean(parser.getAttributeValue(null, "acquire_images"));
        detect_glare = Boolean.parseBoolean(parser.getAttributeValue(null, "detect_glare"));
        passport_mode = Boolean.parseBoolean(parser.getAttributeValue(null, "passport_mode"));
        save_data = Boolean.parseBoolean(parser.getAttributeValue(null, "save_data"));
        highres_single_shot_mode = Boolean.parseBoolean(parser.getAttributeValue(null, "highres_single_shot_mode"));
    }
}
