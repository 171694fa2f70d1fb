/*
 * Get-actions request under a GetActionsRQ root that adds nothing beyond DeviceRequestBase.
 */
package com.fenmevia.request.device;

import org.simpleframework.xml.Root;

@Root(name = "GetActionsRQ")
public class GetActionsDeviceRQ extends DeviceRequestBase {
	private static final long serialVersionUID = 3236129735414881119L;
	
}
