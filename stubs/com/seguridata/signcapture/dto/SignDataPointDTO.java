// Stand-in for SeguriData's signature point (com.seguridata.signcapture.dto), not served: one
// recorded point of a stroke in view pixels, with the time it was drawn (ms since the epoch).
package com.seguridata.signcapture.dto;

public class SignDataPointDTO {
    private final float xCoordinate;
    private final float yCoordinate;
    private final long signTime;

    public SignDataPointDTO(float xCoordinate, float yCoordinate, long signTime) {
        this.xCoordinate = xCoordinate;
        this.yCoordinate = yCoordinate;
        this.signTime = signTime;
    }

    public float getxCoordinate() {
        return xCoordinate;
    }

    public float getyCoordinate() {
        return yCoordinate;
    }

    public long getSignTime() {
        return signTime;
    }
}
