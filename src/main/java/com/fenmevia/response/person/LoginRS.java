/*
 * Maps the LoginRS XML reply, which returns the person's profile, customer and owner IDs, two
 * application versions, extra parameters and a password after the status. Every field here is
 * optional, so the reply can be written with only the status set, which is all the Status
 * constructor does. The additional data getter creates its list on first use, and the other
 * accessors simply get and set their fields.
 */
package com.fenmevia.response.person;

import com.fenmevia.ids.vo.ApplicationVersion;
import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Profile;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * This list, not the order in which fields are declared, sets the element order in the XML;
 * Customer_Password comes last.
 */
@Order(elements= {"Status_Data", "Person_Data", "Customer_Id", "Application_Version", "Owner_Merchant_Id","Owner_Company_Id", "AppIt_Application_Version", "Additional_Data", "Customer_Password"})
@Root(name="LoginRS")
public class LoginRS extends PersonResponseBase implements Serializable {

	@Element(name = "Person_Data", required = false)
	private Profile profile;

	@Element(name = "Customer_Id", required = false)
	private String customerId;
	
	@Element(name = "Application_Version", required = false)
	private ApplicationVersion applicationVersion;
	
	@Element(name = "Owner_Merchant_Id", required = false)
	private Integer ownerMerchantId;
	
	@Element(name = "Owner_Company_Id", required = false)
	private Integer ownerCompanyId;
	
	@Element(name="AppIt_Application_Version", required=false)
	private ApplicationVersion appItApplicationVersion;
	
	// Inline, so each parameter is written as a sibling Additional_Data element; a null list
	// writes nothing.
	@ElementList(entry="Additional_Data", inline = true, name="Additional_Data", type = ParameterType.class, required=false )
	protected List<ParameterType> additionalData;
	
	// Optional, so it is written only when it has been set.
	@Element(name = "Customer_Password", required = false)
	private String customerPassword;
	
		
	public LoginRS() {
	}

	public LoginRS(Status status) {
		this.status = status;
	}

	public Profile getProfile() {
		return profile;
	}

	public void setProfile(Profile profile) {
		this.profile = profile;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}	

	public ApplicationVersion getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(ApplicationVersion applicationVersion) {
		this.applicationVersion = applicationVersion;
	}
	
	public Integer getOwnerMerchantId() {
		return ownerMerchantId;
	}

	public void setOwnerMerchantId(Integer ownerMerchantId) {
		this.ownerMerchantId = ownerMerchantId;
	}
	
	public Integer getOwnerCompanyId() {
		return ownerCompanyId;
	}

	public void setOwnerCompanyId(Integer ownerCompanyId) {
		this.ownerCompanyId = ownerCompanyId;
	}
	
	public ApplicationVersion getAppItApplicationVersion() {
		return appItApplicationVersion;
	}

	public void setAppItApplicationVersion(
			ApplicationVersion appItApplicationVersion) {
		this.appItApplicationVersion = appItApplicationVersion;
	}

	// Returns the live list and creates it when it is null, so callers can add parameters
	// directly.
	public List<ParameterType> getAdditionalData() {
		if (additionalData == null) {
			additionalData = new ArrayList<ParameterType>();
		}
		return additionalData;
	}

	// Replaces the list outright; passing null clears it, and the next getAdditionalData call then
	// starts a new empty list.
	public void setAdditionalData(List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}

	public String getCustomerPassword() {
		return customerPassword;
	}

	public void setCustomerPassword(String customerPassword) {
		this.customerPassword = customerPassword;
	}
	
		
}
