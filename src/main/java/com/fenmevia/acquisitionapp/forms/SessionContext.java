/*
 * Holds static lookup maps shared by all instances, per-instance text, an image matrix, work
 * vectors and a numerator/denominator ratio, plus one static session id that is created lazily and
 * kept until reset.
 */
package com.fenmevia.acquisitionapp.forms;

import com.fenmevia.core.StringUtils2;
import com.fenmevia.client.ImageProcessingSDK;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.opencv.core.Mat;

public class SessionContext {
    private static String sessionId;

    public static Map<String, com.fenmevia.acquisitionapp.forms.ImageTypeInfo> imageTypes = new HashMap<>();
    public static Map<String, String> stringValues = new HashMap<>();
    public static Map<String, String> stringLabels = new HashMap<>();
    public static Map<String, String> stringTags = new HashMap<>();

    public String text = "";
    Mat matrix = null;
    public String label = "";
    public int numerator = 1;
    public int denominator = 1;

    protected String tag = "";

    public Vector<TemplateElement> pending = new Vector<>();
    public Vector<Object> processed = new Vector<>();
    public Vector<Object> extraItems = new Vector<>();
    public Vector<Object> results = new Vector<>();

    /**
     * Floating-point division: 1/2 gives 0.5, and a zero denominator yields Infinity or NaN rather
     * than throwing.
     */
    public double getRatio() {
        return (this.numerator * 1.0) / this.denominator;
    }

    // This is used to generate session ids
    public static String getOrCreateSessionId() {
        // The id is built once from the prefix and the current epoch milliseconds, plus '_' and
        // the hardware id when that is non-empty; later calls return the same id until
        // resetSessionId clears it.
        if (StringUtils2.isEmpty(sessionId)) {
            sessionId = "IDMTPIA_" + (new Date()).getTime();
            if (!StringUtils2.isEmpty(ImageProcessingSDK.getHardwareId())) {
                sessionId += "_" + ImageProcessingSDK.getHardwareId();
            }
            return sessionId;
        } else {
            return sessionId;
        }
    }

    public static void resetSessionId() {
        sessionId = null;
    }

    /**
     * Null until an id has been created, and again after a reset.
     */
    public static String getSessionId() {
        return sessionId;
    }
}
