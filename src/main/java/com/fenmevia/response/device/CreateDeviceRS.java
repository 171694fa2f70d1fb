package com.fenmevia.response.device;

import com.fenmevia.vo.Machine;
import org.simpleframework.xml.Element;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "CreateRS")
public class CreateDeviceRS extends ResponseBase implements Serializable {

	@Element(name = "Device_Data", required = false)
	private Machine machine;

	public Machine getMachine() {
		return machine;
	}

	public void setMachine(Machine machine) {
		this.machine = machine;
	}
}
