/*
 * Models a device as a Device_Data XML element for the Simple XML framework, with identifiers,
 * descriptive fields, enrolled programs, peripherals, device groups and configuration parameters.
 * Merchant_Id is the only required field of the outer element; every other field may be absent
 * when read. Two nested static classes describe the group and peripheral entries, and DeviceGroup
 * fills in a default update flag when its getter is called. The constructors give shortcuts for
 * common id, merchant and type combinations, and one of them turns a numeric machine number into
 * the string machine id.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Fixes the write order of all fourteen child elements; Enrolled_Program falls between Description
 * and Peripherals.
 */
@org.simpleframework.xml.Order(elements = { "Type", "Merchant_Id", "Machine_Id", "Device_Id", "Hardware_Id", "Serial_Number", "Make", "Model", "Description", "Enrolled_Program", "Peripherals", "Identification_Type", "Device_Group", "Machine_Config" })
@Root(name = "Device_Data")
public class Machine extends VOBase {
	
	private static final long serialVersionUID = 7483726594748137153L;
	
	/**
	 * @return the enrolledProgramList
	 */
	public List<EnrolledProgram> getEnrolledProgramList() {
		return enrolledProgramList;
	}

	/**
	 * @param enrolledProgramList the enrolledProgramList to set
	 */
	public void setEnrolledProgramList(List<EnrolledProgram> enrolledProgramList) {
		this.enrolledProgramList = enrolledProgramList;
	}

	/**
	 * @return the peripherals
	 */
	public List<Peripherals> getPeripherals() {
		return peripherals;
	}

	/**
	 * @param peripherals the peripherals to set
	 */
	public void setPeripherals(List<Peripherals> peripherals) {
		this.peripherals = peripherals;
	}

	// Inline list: each DeviceGroup is a Device_Group element placed straight under Device_Data.
	@ElementList(required = false, name = "Device_Group", type = DeviceGroup.class, entry = "Device_Group", inline = true)
	private List<DeviceGroup> deviceGroups;

	@Element(required = false, name = "Hardware_Id")
	private String hardwareId;

	@Element(required = false, name = "Identification_Type")
	private String identificationType;

	// No type or name is given, so the entry type comes from the ParameterType generic argument.
	// Each entry is written as a Machine_Config element.
	@ElementList(entry="Machine_Config", inline=true, required = false)
	private List<ParameterType> machineConfig;

	@Element(required = false, name = "Make")
	private String make;

	@Element(required = false, name = "Model")
	private String model;

	@Element(required = false, name = "Serial_Number")
	private String serialNumber;

	@Element(required = false, name = "Machine_Id")
	private String machineId;

	// Required: reading a Device_Data element that lacks Merchant_Id fails instead of leaving this
	// null.
	@Element(required =true, name = "Merchant_Id")
     private String merchantId;

	@Element(required = false, name = "Type")
	private String type;

	@Element(required = false, name = "Device_Id")
	private String deviceId;

	@Element(required = false, name = "Description")
	private String description;
	
	// Unlike the other lists, this one is not inline. Its entries sit inside one Enrolled_Program
	// wrapper element, and each entry is also named Enrolled_Program.
	@ElementList(required = false,inline=false,name = "Enrolled_Program", type = EnrolledProgram.class, entry = "Enrolled_Program")
	private List<EnrolledProgram> enrolledProgramList;
	
	// Inline, so each entry is a Peripherals element directly under Device_Data.
	@ElementList(required = false, name = "Peripherals", type = Peripherals.class, entry = "Peripherals", inline = true)
	private List<Peripherals> peripherals;
	

	
	
	public Machine() {
		super();
	}

	// Sets only the device id, merchant and type; the machine id stays null.
	public Machine(String deviceId,  String merchantId, String type) {
		this.deviceId = deviceId;
		this.merchantId = merchantId;
		this.type = type;
	}
	

	public Machine(Integer machineNumber, String merchantId, String type) {
		// String.valueOf turns 42 into "42". A null machineNumber becomes the four-character text
		// null rather than a null field.
		this.machineId = String.valueOf(machineNumber);
		this.merchantId = merchantId;
		this.type = type;
	}
	
	
	// Leaves deviceGroups, hardwareId, machineId, serialNumber, make, model, identificationType
	// and machineConfig null.
	public Machine(String type, String deviceId, String merchantId, String description, List<EnrolledProgram> enrolledProgramList, List<Peripherals> peripherals) {
		super();
		this.type = type;
		this.deviceId = deviceId;
		this.merchantId = merchantId;
		this.description = description;
		this.enrolledProgramList = enrolledProgramList;
		this.peripherals = peripherals;
	}
	 
	// Getters and Setters
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	public List<DeviceGroup> getDeviceGroups() {
		return deviceGroups;
	}

	public void setDeviceGroups(List<DeviceGroup> deviceGroups) {
		this.deviceGroups = deviceGroups;
	}

	
	public List<ParameterType> getMachineConfig() {
		return machineConfig;
	}

	public void setMachineConfig(List<ParameterType> machineConfig) {
		this.machineConfig = machineConfig;
	}

	// Group entry: Group_Id is required when reading, while the name and update flag may be
	// absent. The output order is id, name, flag.
	@org.simpleframework.xml.Order(elements = { "Group_Id", "Group_Name", "Update_Flag" })
	public static class DeviceGroup {

		public DeviceGroup() {
		}
		
		public DeviceGroup(Integer groupId,String groupName,String updateFlag) {
			this.groupId=groupId;
			this.groupName=groupName;
			this.updateFlag=updateFlag;
		}
		
		@Element(required = true, name = "Group_Id")
		private Integer groupId;
		
		@Element(required = false, name = "Group_Name")
		private String groupName;
		
		@Element(required = false, name = "Update_Flag")
		private String updateFlag;

		public Integer getGroupId() {
			return groupId;
		}
		public void setGroupId(Integer groupId) {
			this.groupId = groupId;
		}
		public String getGroupName() {
			return groupName;
		}
		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}
		public String getUpdateFlag() {
			// A missing flag is replaced by UpdateFlagType.READ's value and stored back, so later
			// reads and the field agree. Serialization reads the field, not this getter, so a
			// group whose getter was never called is written without Update_Flag.
			if(updateFlag==null) {
				updateFlag= UpdateFlagType.READ.value();
			}
			return updateFlag;
		}
		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}
		
	}
	
	// Peripheral entry: the type is required on reading, while the id and flag are optional. They
	// are written in that order.
	@org.simpleframework.xml.Order(elements = { "Peripheral_Type", "Peripheral_Id", "Update_Flag" })
	public static class Peripherals {

		public Peripherals() {
		}

		// Leaves updateFlag null; unlike in DeviceGroup, getUpdateFlag here applies no default.
		public Peripherals(String peripheralType,Integer peripheralId) {
			super();
			this.peripheralType=peripheralType;		
			this.peripheralId=peripheralId;
			
		}

		public Peripherals(String peripheralType,Integer peripheralId,String updateFlag) {
			super();
			this.peripheralType=peripheralType;		
			this.peripheralId=peripheralId;
			this.updateFlag=updateFlag;
		}

		// Sets the type only. The id and flag stay null, so both elements are left out when
		// written.
		public Peripherals(String peripheralType) {
			super();
			this.peripheralType=peripheralType;		
			
		}
		
		@Element(required = true, name = "Peripheral_Type")
		private String peripheralType;
		@Element(required = false, name = "Peripheral_Id")
		private Integer peripheralId;
		@Element(required = false, name = "Update_Flag")
		private String updateFlag;
		/**
		 * @return the peripheralType
		 */
		public String getPeripheralType() {
			return peripheralType;
		}
		/**
		 * @param peripheralType the peripheralType to set
		 */
		public void setPeripheralType(String peripheralType) {
			this.peripheralType = peripheralType;
		}
		/**
		 * @return the peripheralId
		 */
		public Integer getPeripheralId() {
			return peripheralId;
		}
		/**
		 * @param peripheralId the peripheralId to set
		 */
		public void setPeripheralId(Integer peripheralId) {
			this.peripheralId = peripheralId;
		}
		/**
		 * @return the updateFlag
		 */
		public String getUpdateFlag() {
			return updateFlag;
		}
		/**
		 * @param updateFlag the updateFlag to set
		 */
		public void setUpdateFlag(String updateFlag) {
			this.updateFlag = updateFlag;
		}

	
			
	}

}
