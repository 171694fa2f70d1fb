package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DeleteRQ")
public class DeleteDeviceRQ extends DeviceRequestBase {

	public DeleteDeviceRQ() {
		super();
		// Assigned after super(), so it overrides any value from the base constructor.
		key = 134;
	}
	
	private DeleteDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = 134;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private DeleteDeviceRQ(Machine machine) {
		super();
		key = 134;
		this.machine = machine;
	}
}
