/*
 * Template component for the face photo: it keeps a Base64 face image and a found flag, and toXml
 * emits two Component elements, one carrying the image and one named IsFaceDetected carrying the
 * flag.
 */
package com.fenmevia.acquisitionapp.template;

import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Rect;

public class FaceComponent extends Component {
    public AtomicBoolean foundFace = new AtomicBoolean(false);
    protected String base64EncodedFaceImage = "";
    public String type = "";

    public FaceComponent() {

    }

    public FaceComponent(String name, Rect roi) {
        super(name, roi);
        this.type = "Photo";
    }

    synchronized public void setFaceImage(String base64) {
        base64EncodedFaceImage = base64;
    }

    synchronized public String getFaceImage() {
        return base64EncodedFaceImage;
    }

    @Override
    synchronized public String toXml() {
        // Strips line breaks, such as those Base64 encoders insert, and stores the result back in
        // the field, so later getFaceImage calls return the stripped string.
        if(base64EncodedFaceImage != null) {
            base64EncodedFaceImage = base64EncodedFaceImage.replaceAll("[\r\n]+","");
        }

        String out = "<Component>\n";
        out += "<Name>" + name + "</Name>\n";

        out += "<Value>" + "</Value>\n";
        out += "<Image>" + base64EncodedFaceImage + "</Image>\n";
        out += "</Component>\n";

        out += "<Component>\n";
        out += "<Name>IsFaceDetected</Name>\n";
        out += "<Value>" + (foundFace.get() ? "true" : "false") + "</Value>\n";
        out += "</Component>\n";

        return out;

    }
}
