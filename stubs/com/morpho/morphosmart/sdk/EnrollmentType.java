// Stand-in for the MorphoSmart SDK (com.morpho.morphosmart.sdk.EnrollmentType, not served): the capture
// option the callers pass to MorphoDevice.capture.
package com.morpho.morphosmart.sdk;

public enum EnrollmentType {
    ONE_ACQUISITIONS
}
