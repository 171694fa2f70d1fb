// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.Coder, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum Coder {
    MORPHO_DEFAULT_CODER
}
