/*
 * Holds an RGBA image together with a region of interest, a high-resolution flag and an integer
 * id.
 */
package com.fenmevia.acquisitionapp.imageprocessing.containers;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class Frame{
    public Mat rgba;
    public Rect roi;
    public boolean high_res = false;
    public int id = 0;


    public Frame(Mat rgba, Rect roi, boolean high_res, int id)
    {
        this.rgba = rgba;
        this.roi = roi;
        this.high_res = high_res;
        this.id = id;
    }
}
