/*
 * Generic image component, built like FaceComponent but without a type: it holds a Base64 image
 * and a found flag, and toXml writes an image element plus a flag element.
 */
package com.fenmevia.acquisitionapp.template;

import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.core.Rect;

public class ImageComponent extends Component {
    public AtomicBoolean foundImage = new AtomicBoolean(false);
    protected String base64EncodedImage = "";


    public ImageComponent() {

    }

    public ImageComponent(String name, Rect roi) {
        super(name, roi);

    }

    synchronized public String getImage() {
        return base64EncodedImage;
    }

    synchronized public void setImage(String base64Image) {
        this.base64EncodedImage = base64Image;
    }

    @Override
    synchronized public String toXml() {
        // Rewrites the stored image without line breaks, so getImage returns the stripped string
        // afterwards.
        if(base64EncodedImage != null) {
            base64EncodedImage = base64EncodedImage.replaceAll("[\r\n]+","");
        }

        String out = "<Component>\n";
        out += "<Name>" + name + "</Name>\n";

        out += "<Value>" + "</Value>\n";
        out += "<Image>" + base64EncodedImage + "</Image>\n";
        out += "</Component>\n";

        out += "<Component>\n";
        // The flag element is named after the component, so a component named Signature yields
        // IsSignatureDetected.
        out += "<Name>Is" + name + "Detected</Name>\n";
        out += "<Value>" + (foundImage.get() ? "true" : "false") + "</Value>\n";
        out += "</Component>\n";

        return out;
    }
}
