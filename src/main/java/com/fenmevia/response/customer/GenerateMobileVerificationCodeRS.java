/*
 * Standalone reply mapped to root GenerateMobileVerificationCodeRS, with one required Status_Data
 * element and no code value of its own.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="GenerateMobileVerificationCodeRS")
public class GenerateMobileVerificationCodeRS implements Serializable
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
