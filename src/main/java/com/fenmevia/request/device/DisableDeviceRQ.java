package com.fenmevia.request.device;

import com.fenmevia.vo.Machine;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "DisableRQ")
public class DisableDeviceRQ extends DeviceRequestBase {

	public DisableDeviceRQ() {
		super();
		// Set after super(), so this value replaces whatever the base constructor assigned.
		key = 135;
	}
	
	private DisableDeviceRQ(SecurityData securityData,Machine machine) {
		super();
		key = 135;
		setSecurityData(securityData);
		this.machine = machine;
	}
	
	private DisableDeviceRQ(Machine machine) {
		super();
		key = 135;
		this.machine = machine;
	}
}
