/*
 * Maps one application service to and from XML with Simple XML, writing elements in the sequence
 * named by @Order. Only the service code is required; any other element may be missing, and its
 * field then stays null after reading. Accessors store and return values unchanged, with no
 * checks.
 */
package com.fenmevia.ids.vo;

import com.fenmevia.vo.BillingType;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>
 * Java class for ApplicationServiceType.
 */
@Root(name = "ApplicationServiceType")
@Order(elements = { "Application_Service_Name", "Application_Service_Code",
    "Description", "Service_Overview", "Service_ImageData", "Is_Default",
    "Is_Subscribed", "Billing_Type", "Update_Flag" })
public class ApplicationServiceType implements Serializable
{

	@Element(name = "Application_Service_Name", required = false)
	private String applicationServiceName;

	// Required, so reading XML that lacks Application_Service_Code fails and a null code here
	// cannot round-trip.
	@Element(name = "Application_Service_Code", required = true)
	private String applicationServiceCode;

	@Element(name = "Description", required = false)
	private String description;

	@Element(name = "Service_Overview", required = false)
	private String serviceOverview;

	// Held as text, so image content must already be encoded into a string before it is set.
	@Element(name = "Service_ImageData", required = false)
	private String serviceImageData;

	@Element(name = "Is_Default", required = false)
	private BooleanType isDefault;

	@Element(name = "Is_Subscribed", required = false)
	private BooleanType isSubscribed;

	// Billing type comes from a separate vo package, unlike the other nested types in this class.
	@Element(name = "Billing_Type", required = false)
	private BillingType billingType;

	// Free-form string; this class enforces no set of allowed values.
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;

	public String getApplicationServiceName()
	{
		return applicationServiceName;
	}

	public void setApplicationServiceName(String value)
	{
		this.applicationServiceName = value;
	}

	public String getApplicationServiceCode()
	{
		return applicationServiceCode;
	}

	// Accepts null without complaint even though the element is required in XML, so the problem
	// shows only when the object is serialized.
	public void setApplicationServiceCode(String value)
	{
		this.applicationServiceCode = value;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String value)
	{
		this.description = value;
	}

	public String getServiceOverview()
	{
		return serviceOverview;
	}

	public void setServiceOverview(String value)
	{
		this.serviceOverview = value;
	}

	public String getServiceImageData()
	{
		return serviceImageData;
	}

	public void setServiceImageData(String value)
	{
		this.serviceImageData = value;
	}

	public BooleanType getIsDefault()
	{
		return isDefault;
	}

	public void setIsDefault(BooleanType value)
	{
		this.isDefault = value;
	}

	public BooleanType getIsSubscribed()
	{
		return isSubscribed;
	}

	public void setIsSubscribed(BooleanType value)
	{
		this.isSubscribed = value;
	}

	public BillingType getBillingType()
	{
		return billingType;
	}

	public void setBillingType(BillingType value)
	{
		this.billingType = value;
	}

	public String getUpdateFlag()
	{
		return updateFlag;
	}

	public void setUpdateFlag(String value)
	{
		this.updateFlag = value;
	}

}
