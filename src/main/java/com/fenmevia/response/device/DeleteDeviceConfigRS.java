/*
 * Adds nothing to the base response but a logger, and declares no XML root name.
 */
package com.fenmevia.response.device;

import com.fenmevia.idcs.commons.HandyLogger;
import com.fenmevia.response.ResponseBase;

public class DeleteDeviceConfigRS extends ResponseBase {
	private static final HandyLogger LOG = HandyLogger.getLogger(DeleteDeviceConfigRS.class);
	
}
