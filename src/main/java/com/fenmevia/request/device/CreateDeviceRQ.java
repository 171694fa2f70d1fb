/*
 * Device create request under a CreateRQ root that declares no fields of its own. Each constructor
 * sets the key to DEVICE_CREATE_RQ, and the private ones also fill the inherited machine and
 * security data.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public class CreateDeviceRQ extends DeviceRequestBase {

	public CreateDeviceRQ() {
		super();
		key = DEVICE_CREATE_RQ;
	}
	
	private CreateDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = DEVICE_CREATE_RQ;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private CreateDeviceRQ(Machine machine) {
		super();
		key = DEVICE_CREATE_RQ;
		this.machine = machine;
	}
}
