/*
 * Describes a device contract with a vendor for Simple XML binding. It holds a name, the vendor
 * company, start and end dates, a device type, capacity, rate, an image, the covered devices and a
 * type label. Fields are protected, so subclasses can reach them directly. An instance can be
 * filled field by field after the no-argument constructor, or all at once through the full
 * constructor.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Contract_Type")
@Order(elements={"Contract_Id","Contract_Name","Vendor_Company","Contract_Start_Date","Contract_End_Date","Device_Type_Id","Capacity","Rate","Contract_Image", "Device","Contract_Type"})
public class ContractType implements Serializable{

	private static final long serialVersionUID = -1196453840015094199L;

	@Element(name="Contract_Id",required=false)
	protected Integer contractId;
	
	// Contract_Name, Vendor_Company and both dates are required, so reading a document that lacks
	// any of them fails; the other elements may be absent.
	@Element(name="Contract_Name",required=true)
	protected String contractName;
	
	@Element(name="Vendor_Company",required=true)
	protected Company vendorCompany;
	
	// Both dates are held as plain text; nothing here checks their format or that the end comes
	// after the start.
	@Element(name="Contract_Start_Date",required=true)
	protected String contractStartDate;
	
	@Element(name="Contract_End_Date",required=true)
	protected String contractEndDate;
	
	@Element(name="Device_Type_Id",required=false)
	protected Integer deviceTypeId;
	
	@Element(name="Capacity",required=false)
	protected String capacity;
	
	// A Double rather than a double, so a missing Rate stays null rather than 0.0.
	@Element(name="Rate",required=false)
	protected Double rate;
	
	@Element(name="Contract_Image",required=false)
	protected Image contractImage;
	
	// Devices are written inline, one Device element per machine directly under the root.
	@ElementList(type=Machine.class,name="Device",entry="Device",inline=true,required=false)
	protected List<Machine> device;
	
	@Element(name="Contract_Type",required=false)
	protected String contractType;
	
	

	public ContractType() {
	}
	
	

	// Stores each argument as given, including the device list reference itself, so later changes
	// to that list show up in this contract.
	public ContractType(Integer contractId, String contractName, Company vendorCompany, String contractStartDate,
			String contractEndDate, Integer deviceTypeId, String capacity, Double rate, Image contractImage,
			List<Machine> device, String contractType) {
		super();
		this.contractId = contractId;
		this.contractName = contractName;
		this.vendorCompany = vendorCompany;
		this.contractStartDate = contractStartDate;
		this.contractEndDate = contractEndDate;
		this.deviceTypeId = deviceTypeId;
		this.capacity = capacity;
		this.rate = rate;
		this.contractImage = contractImage;
		this.device = device;
		this.contractType = contractType;
	}



	public Integer getContractId() {
		return contractId;
	}

	public void setContractId(Integer contractId) {
		this.contractId = contractId;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public Company getVendorCompany() {
		return vendorCompany;
	}

	public void setVendorCompany(Company vendorCompany) {
		this.vendorCompany = vendorCompany;
	}

	public String getContractStartDate() {
		return contractStartDate;
	}

	public void setContractStartDate(String contractStartDate) {
		this.contractStartDate = contractStartDate;
	}

	public String getContractEndDate() {
		return contractEndDate;
	}

	public void setContractEndDate(String contractEndDate) {
		this.contractEndDate = contractEndDate;
	}

	public Integer getDeviceTypeId() {
		return deviceTypeId;
	}

	public void setDeviceTypeId(Integer deviceTypeId) {
		this.deviceTypeId = deviceTypeId;
	}

	public String getCapacity() {
		return capacity;
	}

	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}

	public Double getRate() {
		return rate;
	}

	public void setRate(Double rate) {
		this.rate = rate;
	}

	public Image getContractImage() {
		return contractImage;
	}

	public void setContractImage(Image contractImage) {
		this.contractImage = contractImage;
	}

	// Creates an empty list on the first call when none is set, so this never returns null. There
	// is no setter for devices, so callers add machines through the returned list.
	public List<Machine> getDevice() {
		if(device==null) device = new ArrayList<Machine>();
		return device;
	}



	public String getContractType() {
		return contractType;
	}



	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	
	
	
}
