/*
 * Groups credential and client-identifying values under a Security_Type element: unique data, a
 * password, device, hardware, merchant and peripheral ids, an IP address, application and API
 * versions, an auth token, a signature and the user's language. Every element is optional, and the
 * class only stores and returns these values.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Security_Type")
@Order(elements = {"Unique_Data", "Password", "Device_Id", "Hardware_Id", "Merchant_Id", "IP_Address", "Peripheral_Id",
	"Application_Version", "Auth_Token", "Signature", "Api_Version", "User_Language"})
public class SecurityData extends VOBase {
	private static final long serialVersionUID = 4390766014892766367L;
	// A nested UniqueData object rather than a string, written as its own child element.
	@Element(name = "Unique_Data", required = false)
	private UniqueData uniqueData;
	@Element(name = "Password", required = false)
	private String password;
	@Element(name = "Device_Id", required = false)
	private String deviceId;
	@Element(name = "Merchant_Id", required = false)
	private String merchantId;
	@Element(name = "Hardware_Id", required = false)
	private String hardwareId;
	// The field name starts with capitals; setIPAddress assigns it without this because its
	// parameter name differs in case.
	@Element(name = "IP_Address", required = false)
	private String IPAddress;
	@Element(name = "Peripheral_Id", required = false)
	private String peripheralID;
	@Element(name = "Application_Version", required = false)
	private String applicationVersion;
	// Auth_Token and Signature are separate strings; nothing in this class produces or checks
	// either one.
	@Element(name = "Auth_Token", required = false)
	private String authToken;
	@Element(name = "Signature", required = false)
	private String signature;
	@Element(name = "Api_Version", required = false)
	private String apiVersion;
	@Element(name = "User_Language", required = false)
	private String userLanguage;
	
	public UniqueData getUniqueData() {
		return uniqueData;
	}
	public void setUniqueData(UniqueData uniqueData) {
		this.uniqueData = uniqueData;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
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
	public String getHardwareId() {
		return hardwareId;
	}
	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}
	public String getIPAddress() {
		return IPAddress;
	}
	public void setIPAddress(String ipAddress) {
		IPAddress = ipAddress;
	}
	public String getPeripheralID() {
		return peripheralID;
	}
	public void setPeripheralID(String peripheralID) {
		this.peripheralID = peripheralID;
	}
	public String getApplicationVersion() {
		return applicationVersion;
	}
	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public String getAuthToken() {
		return authToken;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getApiVersion() {
		return apiVersion;
	}
	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public String getUserLanguage() {
		return userLanguage;
	}
	public void setUserLanguage(String userLanguage) {
		this.userLanguage = userLanguage;
	}
	
	
}
