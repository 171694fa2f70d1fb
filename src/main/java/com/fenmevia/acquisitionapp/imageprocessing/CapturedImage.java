/*
 * Bundles one captured frame in RGB and HSV with its focus, light and glare measurements. It
 * stamps the capture time so CapturedImageQueue can expire it, and release frees both Mats.
 */
package com.fenmevia.acquisitionapp.imageprocessing;

import org.opencv.core.Mat;

public class CapturedImage {
    public Mat rgb;
    public Mat hsv;
    public int focusScore;
    public int lightScore;
    public double glarePercentage;
    public long snapTime = 0;

    public CapturedImage(Mat rgb, Mat hsv, int focusScore, int lightScore, double glarePercentage) {
        this.rgb = rgb;
        this.hsv = hsv;
        this.focusScore = focusScore;
        this.lightScore = lightScore;
        this.glarePercentage = glarePercentage;
        snapTime = System.currentTimeMillis();
    }

    public void release() {
        ImageUtilsOld.releaseMat(hsv);
        ImageUtilsOld.releaseMat(rgb);
    }
}
