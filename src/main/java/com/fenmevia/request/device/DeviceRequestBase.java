package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Base for device requests: optional Location_Data and Device_Data.
 */
@Root(name = "DeviceRequestBase")
public class DeviceRequestBase extends RequestBase {

	@Element(name = "Location_Data", required = false)
	protected Location location;

	@Element(name = "Device_Data", required = false)
	protected Machine machine;

	protected DeviceRequestBase() {
		super();
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}
}
