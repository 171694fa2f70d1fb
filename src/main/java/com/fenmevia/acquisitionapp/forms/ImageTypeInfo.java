/*
 * Describes one image type by name, value and description, and supplies shared constants naming
 * the image types; the constructor strips every run of carriage returns and line feeds from the
 * value.
 */
package com.fenmevia.acquisitionapp.forms;

public class ImageTypeInfo {

    public static String matchedTemplateType = "MatchedTemplate";
    public static String processedImageType = "ProcessedImage";
    public static String inputImageType = "InputImage";
    public static String componentType = "Component";
    public static String identificationTemplateType = "IdentificationTemplate";

    private String imageTypeName = "IMAGE";
    public String name = "";
    public String value = "";
    public String description = "";

    public ImageTypeInfo(String n, String c, String d) {
        name = n;
        // A null value leaves the empty-string default in place.
        if (c != null) {
            value = c.replaceAll("[\r\n]+", "");
        }
        description = d;
    }
}
