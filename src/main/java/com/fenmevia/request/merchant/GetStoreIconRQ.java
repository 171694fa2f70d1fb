/*
 * Describes a GetStoreIconRQ request for both Simple XML and JAXB. Simple XML uses the root and
 * field annotations, while JAXB uses the getters, ordered by propOrder and named Security_Data and
 * Merchant_Data. The constructor sets key to GET_MERCHANT_STORE_ICON_RQ.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@XmlType(propOrder = {
		"securityData",
		"merchant",
		"merchantId",
})
@Root(name = "GetStoreIconRQ")
public class GetStoreIconRQ extends MerchantRequestBase {

	@Element(name = "Merchant_id", required = false)
	private String merchantId;

	public GetStoreIconRQ() {
		super();
		key = GET_MERCHANT_STORE_ICON_RQ;
	}

	// These overrides exist to attach JAXB element names; they only read and write the inherited
	// fields.
	@Override
	@XmlElement(name = "Security_Data")
	public SecurityData getSecurityData() {
		return securityData;
	}

	@Override
	public void setSecurityData(SecurityData securityData) {
		this.securityData = securityData;
	}

	@Override
	@XmlElement(name = "Merchant_Data")
	public Merchant getMerchant() {
		return merchant;
	}

	@Override
	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

}
