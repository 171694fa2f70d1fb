// Stand-in for the IriTech IDDK 2000 iris camera SDK (com.iritech.iddk.android, a device SDK that no
// registry serves), written from its callers; the quality of a result image: a total score and
// the usable area, both 0-100 (how Iddk2000Apis grades them is told there).
package com.iritech.iddk.android;

public class IddkIrisQuality {

    private final float totalScore;
    private final float usableArea;

    IddkIrisQuality(float totalScore, float usableArea) {
        this.totalScore = totalScore;
        this.usableArea = usableArea;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public float getUsableArea() {
        return usableArea;
    }
}
