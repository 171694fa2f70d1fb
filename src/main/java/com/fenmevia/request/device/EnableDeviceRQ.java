/*
 * Device enable request under an EnableRQ root that adds no fields. Each constructor sets the key
 * to DEVICE_ENABLE_RQ, and the private ones also fill the inherited machine and security data.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "EnableRQ")
public class EnableDeviceRQ extends DeviceRequestBase {

	public EnableDeviceRQ() {
		super();
		key = DEVICE_ENABLE_RQ;
	}
	
	private EnableDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = DEVICE_ENABLE_RQ;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private EnableDeviceRQ(Machine machine) {
		super();
		key = DEVICE_ENABLE_RQ;
		this.machine = machine;
	}
}
