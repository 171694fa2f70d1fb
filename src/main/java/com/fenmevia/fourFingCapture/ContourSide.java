package com.fenmevia.fourFingCapture;

/** Which edge of a finger a contour point lies on. */
public enum ContourSide {
    LEFT,
    RIGHT
}
