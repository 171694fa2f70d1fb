/*
 * Maps a Location_Data element holding merchant names, a merchant id, a device id and an optional
 * employee id, all optional elements.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="Location_Data")
public class Location extends VOBase {
	
	private static final long serialVersionUID = 7499332213008880501L;
	/**
	 * Name_Merchant and Merchant_Name are separate XML elements bound to separate fields.
	 */
	@Element(name = "Name_Merchant",required = false)
	private String nameMerchant;
	@Element(name = "Merchant_Name",required = false)
	private String merchantName = null;
	@Element(name = "Merchant_Id",required = false)
	private Integer merchantId;
	@Element(name = "Device_Id",required = false)
	private String deviceId;
	@Element(name = "Employee_Id", required = false)
	private String employeeId;

	public Location() {
	}
	
	/**
	 * Sets only the merchant and device ids, the same two values toString reports; the other
	 * fields stay null.
	 */
	public Location(Integer merchantId, String deviceId) {
		this.merchantId = merchantId;
		this.deviceId = deviceId;
	}
	
	public Integer getMerchantId() {
		return merchantId;
	}
	
	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}
	
	public String getEmployeeId() {
		return employeeId;
	}
	public String getNameMerchant() {
		return nameMerchant;
	}

	public void setNameMerchant(String nameMerchant) {
		this.nameMerchant = nameMerchant;
	}

	/**
	 * Reports only merchantId and deviceId and prints null for either when unset, for example
	 * merchantId:null deviceId:abc. Names and the employee id are left out.
	 */
	@Override
	public String toString() {
		return "merchantId:" + merchantId + " deviceId:" + deviceId;
	}
	
}
