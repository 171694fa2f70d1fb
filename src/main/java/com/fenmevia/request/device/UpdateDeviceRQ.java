/*
 * Device update request under an UpdateRQ root that declares no fields of its own. Each
 * constructor sets the key to DEVICE_UPDATE_RQ, and the private ones also fill the inherited
 * machine and security data.
 */
package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "UpdateRQ")
public class UpdateDeviceRQ extends  DeviceRequestBase {

	public UpdateDeviceRQ() {
		super();
		key = DEVICE_UPDATE_RQ;
	}
	
	private UpdateDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = DEVICE_UPDATE_RQ;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private UpdateDeviceRQ(Machine machine) {
		super();
		key = DEVICE_UPDATE_RQ;
		this.machine = machine;
	}
	
}
