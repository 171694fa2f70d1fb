/*
 * Device delete request under a DeleteRQ root that declares no fields of its own. Each constructor
 * sets the key to DEVICE_DELETE_RQ, and the private ones also fill the inherited machine and
 * security data.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public class DeleteDeviceRQ extends DeviceRequestBase {

	public DeleteDeviceRQ() {
		super();
		key = DEVICE_DELETE_RQ;
	}
	
	private DeleteDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = DEVICE_DELETE_RQ;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private DeleteDeviceRQ(Machine machine) {
		super();
		key = DEVICE_DELETE_RQ;
		this.machine = machine;
	}
}
