package com.fenmevia.response.merchant;

import com.fenmevia.vo.Merchant;
import org.simpleframework.xml.Element;

import com.fenmevia.response.ResponseBase;
import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "EnrollMerchantInMitRS")
public class EnrollMerchantInMitRS extends ResponseBase implements Serializable {

	@Element(name = "Merchant_Data", required = false)
	private Merchant merchant;

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
}
