/*
 * Thin Java front for native image-processing routines. Each public method passes its arguments
 * unchanged to a matching static native method and returns that method's result. The class holds
 * no state, so every instance behaves the same. The native library must already be loaded when a
 * method is called, or Java throws UnsatisfiedLinkError.
 */
package com.fenmevia.opencv.cpp.jniwrappers;

/**
 * Class to provide JNI interface with native cpp method for image processing
 */

public class ImageProcessingJNIWrapper {

    /**
     * There are no fields to set; the constructor only lets callers create an instance.
     */
    public ImageProcessingJNIWrapper() {
    }
    public boolean isEnoughFeature(String strFileName, int numberOfFeature) {
        return nativeIsEnoughFeature(strFileName,numberOfFeature);
    }
    public String detect(String strFileName,double scale,float min_intensity, float min_focus_score) {
        return nativeDetect(strFileName,scale,  min_intensity, min_focus_score);
    }

    /**
     * All arguments, including the long value, go to native code as they are; Java does no
     * checking on any of them.
     */
    public String matchTemplate(String strFileName, String config, double dScale, String documentType, boolean detect, long retImagePtr) {
    return nativeMatchTemplate(strFileName,config,dScale,documentType,detect,retImagePtr);
    }
    public boolean detectMRZ(String strFileName, int delta, long lMatRet, int cercleSize) {
    return nativeDetectMRZ(strFileName,delta,lMatRet,cercleSize);
    }
    public int getImageRotationAngle(String strFileName, String configXmlPath) {
        return nativeGetImageRotationAngle(strFileName,configXmlPath);
    }
    /**
     * Returns nothing, so any output exists only through what the native code does with the passed
     * values.
     */
    public void getCleanImageForTextExtraction(long oriobj, long destinationobj, String tag, int deltaWidth, int deltaHeight, int removeSetting, int lineWidth, int kMargin) {
        nativeGetCleanImageForTextExtraction(oriobj, destinationobj, tag, deltaWidth, deltaHeight, removeSetting, lineWidth, kMargin);
    }
    public void getCleanImageForMRZExtraction(long oriobj, long destinationobj, int verticalDelta) {
        nativeGetCleanImageForMRZExtraction(oriobj, destinationobj, verticalDelta);
    }
    /**
     * Get the count of feature matched between two images
     */
    public int getMatchedFeatureCount( long image1, long image2) {
       // Both longs are passed straight through, and their meaning is defined only by the native
       // side.
       return  nativeGetMatchedFeatureCount(image1,image2);
    }
    public boolean isFaceDetected( long image, long resFace, String cascadePath ) {
     return nativeIsFaceDetected(image,resFace,cascadePath);
    }

    /**
     * Native method to check if the image has sufficent level of feature in order to perform matching
     */
    private static native boolean nativeIsEnoughFeature(String strFileName,int numberOfFeature);
    /**
     * Every native method here is static, so the instance wrappers add no per-object state.
     */
    private static native  String nativeDetect(String strFileName,double scale,float min_intensity, float min_focus_score);
    private static native String nativeMatchTemplate(String strFileName, String config, double dScale, String documentType, boolean detect, long retImagePtr);
    private static native boolean nativeDetectMRZ(String imagename, int delta, long lMatRet, int cercleSize);
    private static native int nativeGetImageRotationAngle(String strFilename, String configXmlPath);
    private static native void nativeGetCleanImageForTextExtraction(long oriobj, long destinationobj, String tag, int deltaWidth, int deltaHeight, int removeSetting, int lineWidth, int kMargin);
    private static native void nativeGetCleanImageForMRZExtraction(long oriobj, long destinationobj, int verticalDelta);
    private static native int  nativeGetMatchedFeatureCount( long image1, long image2);
    private static native boolean nativeIsFaceDetected( long image, long resFace, String cascadePath  );

}
