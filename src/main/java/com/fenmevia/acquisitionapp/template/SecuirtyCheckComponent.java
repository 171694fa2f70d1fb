/*
 * Holds a Base64 reference image for a named region, turns it into an OpenCV matrix on demand, and
 * reports as a true or false XML value whether the check was found. The found flag is an
 * AtomicBoolean, so it can be set and read without taking the object's lock.
 */
package com.fenmevia.acquisitionapp.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.concurrent.atomic.AtomicBoolean;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

public class SecuirtyCheckComponent extends Component {
    protected String base64EncodedTemplateImage = "";
    public AtomicBoolean foundSecurityCheck;

    public SecuirtyCheckComponent() {
        this.foundSecurityCheck = new AtomicBoolean( false );
    }

    public SecuirtyCheckComponent(String name, Rect roi) {
        super(name, roi);
        this.foundSecurityCheck = new AtomicBoolean( false );
    }

    /**
     * Decodes the Base64 text into a Bitmap, converts it to an RGBA Mat, reorders the channels to
     * BGR in place and returns a copy. Each call decodes the image again.
     */
    public synchronized Mat template(){

        byte[] decodedString = Base64.decode(base64EncodedTemplateImage, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        Mat imageMat  = new Mat();
        Utils.bitmapToMat(decodedByte, imageMat);
        Imgproc.cvtColor(imageMat, imageMat, Imgproc.COLOR_RGBA2BGR);

        return imageMat.clone();

    }

    @Override
    public synchronized String toXml() {
        String finalStr = "";
        finalStr = "<Component>\n<Name>" + name + "</Name>\n";
        // The Value comes only from the flag, so it is "false" until some caller sets
        // foundSecurityCheck.
        finalStr += "<Value>" + (foundSecurityCheck.get() ? "true" : "false") +"</Value>\n";
        finalStr += "</Component>\n";
        return finalStr;
    }

}
