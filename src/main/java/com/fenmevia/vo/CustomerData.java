/*
 * Extends the customer record with a biometric-data indicator and an inline list of Offer_Data
 * entries, under the same Customer_Data root. The annotated fields inherited from Customer are
 * read and written alongside the two new ones.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Customer_Data")
public class CustomerData extends Customer implements Serializable{

	/**
	 * Version stamp for Java serialization. Changing it makes instances serialized with the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = -1718386159137960569L;
	
	@Element(name = "Is_Biometric_Data_Present", required = false)
	private String isBiometricDataPresent;

	@ElementList(entry = "Offer_Data", inline = true, required = false, name = "Offer_Data", type = Offer.class)
	private List<Offer> offerList;

	public List<Offer> getOfferList() {
		return offerList;
	}

	public void setOfferList(List<Offer> offerList) {
		this.offerList = offerList;
	}

	public String getIsBiometricDataPresent() {
		return isBiometricDataPresent;
	}

	public void setIsBiometricDataPresent(String isBiometricDataPresent) {
		this.isBiometricDataPresent = isBiometricDataPresent;
	}

}
