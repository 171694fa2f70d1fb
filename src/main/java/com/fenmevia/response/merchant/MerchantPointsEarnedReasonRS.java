/*
 * Maps the reply to a points-earned-reason request as root MerchantPointsEarnedRS. It holds only a
 * required Status_Data element, declared here because the class does not extend ResponseBase.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Response for GetMerchantPointsEarnedReason API
 * 
 */
@Root(name = "MerchantPointsEarnedRS")
public class MerchantPointsEarnedReasonRS implements Serializable {

	public Status getStatusData() {
		return statusData;
	}

	public void setStatusData(Status statusData) {
		this.statusData = statusData;
	}


	@Element(name = "Status_Data", required = true)
	protected Status statusData;
}
