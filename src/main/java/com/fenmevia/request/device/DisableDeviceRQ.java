/*
 * Device disable request under a DisableRQ root that adds no fields. Each constructor sets the key
 * to DEVICE_DISABLE_RQ, and the private ones also fill the inherited machine and security data.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableDeviceRQ extends DeviceRequestBase {

	public DisableDeviceRQ() {
		super();
		key = DEVICE_DISABLE_RQ;
	}
	
	private DisableDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = DEVICE_DISABLE_RQ;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private DisableDeviceRQ(Machine machine) {
		super();
		key = DEVICE_DISABLE_RQ;
		this.machine = machine;
	}
}
