/*
 * Holds one service configuration entry as a Simple XML element named
 * Merchant_Service_Config_Type. It carries the service type and code, an auth host code, on-us and
 * default markers, a list of parameter entries and an update flag. All elements are optional; the
 * class only stores values, and the annotations define the XML layout.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Service code, authcode hosting information
 */


@Order(elements = { "msa_id", "Service_Type", "Service_Code", "Auth_Host_Code", "On_Us", "Default", "Cofig_Parameters", "Update_Flag" })
@Root(name = "Merchant_Service_Config_Type")
public class MerchantServiceConfig extends VOBase implements Serializable {	
	@Element(name="msa_id", required = false)
	private Integer msaId;
	
	@Element(name="Service_Type", required = false)
	private String serviceType;

	@Element(name="Service_Code", required = false)
	private String serviceCode;
	
	@Element(name="Auth_Host_Code", required = false)
	private String authHostCode;
	
	@Element(name="On_Us", required = false)
	private String onUs;
	
	// Maps the XML element Default to isDefault, because default is a reserved word in Java and
	// cannot be used as a field name.
	@Element(name="Default", required = false)
	private String isDefault;

	// Inline list: each ParameterType is written as its own Cofig_Parameters element directly
	// inside the parent, with no wrapping element. This name must match the spelling of the @Order
	// entry exactly.
	@ElementList(name="Cofig_Parameters",entry="Cofig_Parameters",inline=true, type=ParameterType.class, required=false)
	private List<ParameterType> configTypes;
	
	@Element(name="Update_Flag", required = false)
	private String updateFlag;
	

	
	public Integer getMsaId() {
		return msaId;
	}


	public void setMsaId(Integer msaId) {
		this.msaId = msaId;
	}


	public String getServiceType() {
		return serviceType;
	}


	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}


	public String getServiceCode() {
		return serviceCode;
	}


	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}


	public String getAuthHostCode() {
		return authHostCode;
	}


	public void setAuthHostCode(String authHostCode) {
		this.authHostCode = authHostCode;
	}


	public String getOnUs() {
		return onUs;
	}


	public void setOnUs(String onUs) {
		this.onUs = onUs;
	}


	public String getIsDefault() {
		return isDefault;
	}


	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}


	// Returns the list held by the object, or null if no list was read or set.
	public List<ParameterType> getConfigTypes() {
		return configTypes;
	}

	public void setConfigTypes(List<ParameterType> configTypes) {
		this.configTypes = configTypes;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	
}
