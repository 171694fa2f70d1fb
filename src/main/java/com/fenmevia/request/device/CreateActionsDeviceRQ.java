/*
 * Builds a create-actions request under a CreateActionsRQ root. It holds zero or more inline
 * Device_Data machines, an optional Location_Data element and inline Actions entries. The
 * single-machine accessors work on the machine list, so getMachine, setMachine and getMachineList
 * all share one list.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Actions;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Machine;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name = "CreateActionsRQ")
public class CreateActionsDeviceRQ extends RequestBase {
	
	@ElementList(name="Device_Data",entry="Device_Data",inline=true,required=false,type=Machine.class)
	private List<Machine> machineList;
	/**
	 * Transient keeps this field out of the XML, and getMachine and setMachine below use
	 * machineList rather than this field.
	 */
	@Transient
	private Machine machine;
	
	public List<Machine> getMachineList() {
		return machineList;
	}
	public void setMachineList(List<Machine> machineList) {
		this.machineList = machineList;
	}	
	public Machine getMachine() {
		// Returns only the first machine, or null when the list is null or empty.
		if(machineList!=null && !machineList.isEmpty()) {
			return machineList.get(0);
		}
		return null;
	}
	public void setMachine(Machine machine) {
		// Appends instead of replacing, so two calls give two Device_Data entries while getMachine
		// keeps returning the first.
		if(machineList==null) {
			machineList = new ArrayList<Machine>();
		}
		machineList.add(machine);
	}
	@Element(name="Location_Data",required=false)
	private Location location;
	
	@ElementList(name="Actions",inline=true,entry="Actions",required=true,type=Actions.class)
	private List<Actions> actions;
	
	public Location getLocation() {
		return location;
	}
	public void setLocation(Location location) {
		this.location = location;
	}
	public List<Actions> getActions() {
		// Created on first access, so callers add actions to the returned list, which has no
		// setter.
		if(actions==null){
			actions = new ArrayList<Actions>();
		}
		return actions;
	}
	
}
