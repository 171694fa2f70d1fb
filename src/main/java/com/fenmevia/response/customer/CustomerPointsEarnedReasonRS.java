/*
 * Standalone reply whose XML root is CustomerPointsEarnedRS, not the class name; it has one
 * required Status_Data element and nothing else.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="CustomerPointsEarnedRS")
public class CustomerPointsEarnedReasonRS implements Serializable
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
