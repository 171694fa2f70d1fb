// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.CompressionAlgorithm, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum CompressionAlgorithm {
    MORPHO_NO_COMPRESS
}
