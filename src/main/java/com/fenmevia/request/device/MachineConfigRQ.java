/*
 * Carries machine configuration. It holds optional CompanyId and MachineId integers, followed by
 * two inline lists of ParameterType entries, Machine_Config and Machine_Notification_Config. The
 * Order annotation writes Security_Data first, then the two ids, then both lists. All four fields
 * are optional, and the plain getters hand back whatever was set, so a caller can read null lists.
 */
package com.fenmevia.request.device;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.ParameterType;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "Security_Data", "CompanyId", "MachineId", "Machine_Config", "Machine_Notification_Config" })
public class MachineConfigRQ extends RequestBase {

	// Boxed Integer, so a null id is simply omitted instead of being written as zero.
	@Element(name = "CompanyId", required = false, type = Integer.class)
	private Integer companyId;

	@Element(name = "MachineId", required = false, type = Integer.class)
	private Integer machineId;

	// Inline, so each parameter is its own Machine_Config element directly under the root with no
	// wrapper, and a null or empty list writes nothing.
	@ElementList(name = "Machine_Config", inline = true, required = false, entry = "Machine_Config", type = ParameterType.class)
	private List<ParameterType> machineConfig;

	// Shares the ParameterType entry type with Machine_Config, but it is a separate list, so
	// notification settings never mix into the main config.
	@ElementList(name = "Machine_Notification_Config", inline = true, required = false, entry = "Machine_Notification_Config", type = ParameterType.class)
	private List<ParameterType> machineNotificationConfig;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public Integer getMachineId() {
		return machineId;
	}

	public void setMachineId(Integer machineId) {
		this.machineId = machineId;
	}

	public List<ParameterType> getMachineConfig() {
		return machineConfig;
	}

	public void setMachineConfig(List<ParameterType> machineConfig) {
		this.machineConfig = machineConfig;
	}

	public List<ParameterType> getMachineNotificationConfig() {
		return machineNotificationConfig;
	}

	public void setMachineNotificationConfig(List<ParameterType> machineNotificationConfig) {
		this.machineNotificationConfig = machineNotificationConfig;
	}

}
