// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.LatentDetection, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum LatentDetection {
    LATENT_DETECT_DISABLE
}
