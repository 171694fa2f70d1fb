/*
 * Standalone merchant rating reply mapped to root RateMerchantRS, holding only one required
 * Status_Data element.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="RateMerchantRS")
public class RateMerchantRS implements Serializable
{
	@Element(name="Status_Data", required=true)
	protected Status statusData;
	
	public Status getStatusData()
	{
		return statusData;
	}
	
	public void setStatusData(Status statusData)
	{
		this.statusData=statusData;
	}
	
}
