/*
 * Holds four optional values (frequency id, merchant id, frequency type and entity count) mapped
 * to XML elements by Simple.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Fixes the written element sequence, which differs from the order in which the fields are
 * declared below.
 */
@org.simpleframework.xml.Order(elements = {
	    "FrequencyId",
	    "MerchantId",
	    "FrequencyType",
	    "NoOfEntity",
	})
@Root(name="SensitiveDataRemovalFrequency_Type")
public class SensitiveDataRemFrequencyConfigurator extends VOBase implements Serializable{

	// This field name starts with a capital letter, so the setter's parameter does not shadow it;
	// all four fields are boxed and optional, so null stands for an absent element.
	@Element(name="NoOfEntity", required = false)
	private Integer NoOfEntity;


	@Element(name="FrequencyId", required = false)
	private Integer frequencyId;
	
	@Element(name="FrequencyType", required = false)
	private String frequencyType;

	@Element(name="MerchantId", required = false)
	private Integer merchantId;

	public Integer getFrequencyId() {
		return frequencyId;
	}

	public void setFrequencyId(Integer frequencyId) {
		this.frequencyId = frequencyId;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getFrequencyType() {
		return frequencyType;
	}

	public void setFrequencyType(String frequencyType) {
		this.frequencyType = frequencyType;
	}

	public Integer getNoOfEntity() {
		return NoOfEntity;
	}

	public void setNoOfEntity(Integer noOfEntity) {
		NoOfEntity = noOfEntity;
	}
	
	

}
