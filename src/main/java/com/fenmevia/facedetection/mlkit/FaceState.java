package com.fenmevia.facedetection.mlkit;

/**
 * Head position of the latest face drawn by FaceInfoGraphic, read by the active selfie's movement
 * checks: offsetX is the head's turn (yaw, degrees), offsetY how far the eye line sits above the
 * face box's centre, in percent of the box height; both as text in the default locale.
 * hasIssue is true when a face part needed for these values (an eye) was not found.
 */
public class FaceState {
    public static String offsetX = "0";
    public static String offsetY = "0";
    public static boolean hasIssue = true;
}
