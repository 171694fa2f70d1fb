// Stand-in for the PTAPI for Android (com.digitalpersona.android.ptapi.struct.PtInfo, not served):
// what the sensor tells about itself.
package com.digitalpersona.android.ptapi.struct;

public class PtInfo {
    public String id;
    public int imageWidth;
    public int imageHeight;
}
