/*
 * Carries the credentials and client details of a request, read from and written to XML by Simple
 * and exposed through the IDCSSecurityData interface. Unique data and password are required
 * elements, and the device, merchant, version, address, token, hardware, signature and API version
 * elements are optional. Four further fields hold state that is set in code rather than taken from
 * the XML.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.idcs.security.IDCSSecurityData;

import java.io.Serializable;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SecurityData")
@Order(elements = { "Unique_Data", "Password", "Device_Id", "Merchant_Id", "Application_Version", "IP_Address",
		"Auth_Token", "Hardware_Id", "Signature", "Api_Version" })
public class SecurityData implements Serializable, IDCSSecurityData {
	// Unique_Data and Password are required: reading fails when either is missing, and writing
	// fails while either is null.
	@Element(required = true, name = "Unique_Data")
	private UniqueData uniqueData;
	@Element(required = true, name = "Password")
	private String password;
	@Element(required = false, name = "Device_Id")
	private String deviceId;
	@Element(required = false, name = "Merchant_Id")
	private Integer merchantId;
	@Element(required = false, name = "Application_Version")
	private String applicationVersion;
	@Element(required = false, name = "IP_Address")
	private String ipAddress;
	@Element(required = false, name = "Auth_Token")
	private String authToken;
	@Element(required = false, name = "Hardware_Id")
	private String hardwareId;
	@Element(required = false, name = "Signature")
	private String signature;
	@Element(required = false, name = "Api_Version")
	private String apiVersion;

	// This field and the three below have no Simple annotation, so they never appear in the XML;
	// being non-transient, they still travel with Java serialization.
	private Map<String, Object> requestContext;

	// Separate from ipAddress: that one is read from the IP_Address element, while this one is
	// filled only through its setter.
	private String serverIPAddress;
	
	private Integer requestLogId;
	
	// A primitive outside the XML mapping, so it is false on any newly built or parsed object
	// until the setter changes it.
	private boolean addedByProgram;
	
	@Override
	public UniqueData getUniqueData() {
		return uniqueData;
	}

	public void setUniqueData(UniqueData uniqueData) {
		this.uniqueData = uniqueData;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	@Override
	public Integer getMerchantId() {
		return merchantId;
	}

	// Unlike the other optional elements, the merchant id setter overrides an interface method, so
	// code holding only an IDCSSecurityData can change it.
	@Override
	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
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
	@Override
	public String getServerIPAddress() {
		return serverIPAddress;
	}

	@Override
	public void setServerIPAddress(String serverIPAddress) {
		this.serverIPAddress = serverIPAddress;
	}
	
	public Integer getRequestLogId() {
		return requestLogId;
	}

	public void setRequestLogId(Integer requestLogId) {
		this.requestLogId = requestLogId;
	}

	@Override
	public boolean isAddedByProgram() {
		return addedByProgram;
	}

	@Override
	public void setAddedByProgram(boolean addedByProgram) {
		this.addedByProgram = addedByProgram;
	}
	
	// Returns the stored map itself, so changes the caller makes to it show up in this object.
	public Map<String, Object> getRequestContext() {
		return requestContext;
	}

	public void setRequestContext(Map<String, Object> requestContext) {
		this.requestContext = requestContext;
	}
}
