package com.fenmevia.scanbarcode;

/**
 * The capture screen held in landscape: frames are read as the camera gives them, unturned.
 */
public class BarcodeScannerViewLandscape extends BarcodeScannerViewPortrait {
    @Override
    protected boolean isPortrait() {
        return false;
    }
}
