/*
 * Carries one device group as a Device_Group_Data element under an UpdateDeviceGroupRQ root, with
 * the key set to UPDATE_DEVICE_GROUP at construction.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.MachineGroup;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "UpdateDeviceGroupRQ")
public class UpdateDeviceGroupRQ extends RequestBase {

    /**
     * Required, so the group has to be set before the request is serialized.
     */
    @Element(name = "Device_Group_Data", required = true)
    private MachineGroup machineGroup;

    public UpdateDeviceGroupRQ() {
        super();
        key = UPDATE_DEVICE_GROUP;
    }

    public MachineGroup getMachineGroup() {
        return machineGroup;
    }

    public void setMachineGroup(MachineGroup machineGroup) {
        this.machineGroup = machineGroup;
    }

}
