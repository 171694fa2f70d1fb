/*
 * Response returning a device group that, unlike in the create response, must be present.
 */
package com.fenmevia.response.device;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.MachineGroup;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="UpdateDeviceGroupRS")
public class UpdateDeviceGroupRS extends ResponseBase implements Serializable {

	/**
	 * Required: Simple XML refuses to write or read this response without the group element.
	 */
	@Element(name="Device_Group_Data", required=true)
	private MachineGroup machineGroup;
	public MachineGroup getMachineGroup() {
		return machineGroup;
	}

	public void setMachineGroup(MachineGroup machineGroup) {
		this.machineGroup = machineGroup;
	}
}
