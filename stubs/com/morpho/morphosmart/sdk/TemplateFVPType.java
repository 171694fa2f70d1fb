// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.TemplateFVPType, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum TemplateFVPType {
    MORPHO_NO_PK_FVP
}
