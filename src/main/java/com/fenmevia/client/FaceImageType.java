package com.fenmevia.client;

/**
 * Face images of the session. The value is the session key of the image and the text a caller
 * passes as faceImageType; it equals the constant's name.
 */
public enum FaceImageType {
    FACE("FACE"),
    PROCESSED_FACE("PROCESSED_FACE"),
    OVAL_FACE("OVAL_FACE");

    private final String faceImageType;

    FaceImageType(String faceImageType) {
        this.faceImageType = faceImageType;
    }

    public String getFaceImageType() {
        return faceImageType;
    }
}
