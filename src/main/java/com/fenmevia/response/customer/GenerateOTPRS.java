/*
 * Standalone one-time password reply whose root is GenerateOtpRS, which differs in case from the
 * class name. It holds a required Status_Data element and optional inline Additional_Data entries,
 * and it has no @Order.
 */
package com.fenmevia.response.customer;

import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOtpRS")
public class GenerateOTPRS implements Serializable
{
	/**
	 * Required, so reading fails without it and writing fails while it is null.
	 */
	@Element(name = "Status_Data", required = true)
	protected Status statusData;
	/**
	 * Each ParameterType is a bare Additional_Data element; when none are present the field stays
	 * null.
	 */
	@ElementList(entry = "Additional_Data", inline = true, name = "Additional_Data", required = false, type = ParameterType.class)
	private List<ParameterType> additionalData;

	public Status getStatusData()
	{
		return statusData;
	}

	public void setStatusData(Status statusData)
	{
		this.statusData = statusData;
	}

	public List<ParameterType> getAdditionalData()
	{
		return additionalData;
	}

	public void setAdditionalData(List<ParameterType> additionalData)
	{
		this.additionalData = additionalData;
	}
}
