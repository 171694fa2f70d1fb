/*
 * Maps the reply to a merchant OTP request without extending ResponseBase. It declares its own
 * required Status_Data and optional inline Additional_Data parameter entries.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.vo.ParameterType;
import com.fenmevia.vo.Status;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Response for GenerateMerchantOTP API
 * 
 */
@Root(name = "GenerateMerchantOtpRS")
public class GenerateMerchantOTPRS implements Serializable {

	public Status getStatusData() {
		return statusData;
	}

	public void setStatusData(Status statusData) {
		this.statusData = statusData;
	}

	public List<ParameterType> getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}

	@Element(name = "Status_Data", required = true)
	protected Status statusData;

	/**
	 * The getter returns this list unchanged, so it is null when no entries were read or set.
	 */
	@ElementList(entry = "Additional_Data", inline = true, name = "Additional_Data", required = false, type = ParameterType.class)
	private List<ParameterType> additionalData;

}
