// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.TemplateType, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum TemplateType {
    MORPHO_PK_ISO_FMR
}
