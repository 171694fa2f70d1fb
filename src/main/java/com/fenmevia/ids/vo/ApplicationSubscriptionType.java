package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for ApplicationSubscriptionType.
 */
@Root(name = "ApplicationSubscriptionType")
@Order(elements = { "Application_Code", "Merchant_Id", "Billing_Data", "Service_Data" })
public class ApplicationSubscriptionType implements Serializable
{

	@Element(name = "Application_Code", required = true)
	private String applicationCode;

	// A primitive int, so an absent Merchant_Id reads as 0 and cannot be told apart from a real 0;
	// it is also always written, even when never set.
	@Element(name = "Merchant_Id", required = false)
	private int merchantId;

	@Element(name = "Billing_Data", required = false)
	private BillingDataType billingData;

	// Inline, so each Service_Data element sits directly under the root with no wrapper; when none
	// are present the list stays null rather than empty.
	@ElementList(entry = "Service_Data", inline = true, required = false)
	private List<ApplicationServiceType> serviceDatas;

	/**
	 * @return the applicationCode
	 */
	public String getApplicationCode()
	{
		return applicationCode;
	}

	/**
	 * @param applicationCode the applicationCode to set
	 */
	public void setApplicationCode(String applicationCode)
	{
		this.applicationCode = applicationCode;
	}

	/**
	 * @return the merchantId
	 */
	public int getMerchantId()
	{
		return merchantId;
	}

	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(int merchantId)
	{
		this.merchantId = merchantId;
	}

	/**
	 * @return the billingData
	 */
	public BillingDataType getBillingData()
	{
		return billingData;
	}

	/**
	 * @param billingData the billingData to set
	 */
	public void setBillingData(BillingDataType billingData)
	{
		this.billingData = billingData;
	}

	/**
	 * @return the serviceDatas
	 */
	public List<ApplicationServiceType> getServiceDatas()
	{
		// Returns the held list itself, so changes made through it alter this object.
		return serviceDatas;
	}

	/**
	 * @param serviceDatas the serviceDatas to set
	 */
	public void setServiceDatas(List<ApplicationServiceType> serviceDatas)
	{
		this.serviceDatas = serviceDatas;
	}
	

}
