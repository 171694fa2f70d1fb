package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "CreateRQ")
public class CreateDeviceRQ extends DeviceRequestBase {

	public CreateDeviceRQ() {
		super();
		// Assigned after super(), so it wins over whatever the base constructor set.
		key = 132;
	}
	
	private CreateDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = 132;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private CreateDeviceRQ(Machine machine) {
		super();
		key = 132;
		this.machine = machine;
	}
}
