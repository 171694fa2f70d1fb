/*
 * Bundles contours with two scale factors and an image region, so they can be passed together as
 * one value.
 */
package com.fenmevia.acquisitionapp.imageprocessing.containers;

import java.util.Vector;

import org.opencv.core.MatOfPoint;
import org.opencv.core.Rect;

public class GlareContours{
    public Vector<MatOfPoint> contours;
    public double sfx;
    public double sfy;

    public Rect imageRoi;


    public GlareContours(Vector<MatOfPoint> contours, double sfx, double sfy, Rect imageRoi){
        this.contours = contours;
        this.sfx = sfx;
        this.sfy = sfy;
        this.imageRoi = imageRoi;
    }
}
