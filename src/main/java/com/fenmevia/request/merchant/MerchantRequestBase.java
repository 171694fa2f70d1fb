/*
 * Base for merchant requests. It adds an optional Merchant_Data element to the inherited request
 * fields, and subclasses fill that element through their constructors or through setMerchant.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.Merchant;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "MerchantRequestBase")
public class MerchantRequestBase extends RequestBase {

	@Element(name = "Merchant_Data", required = false)	
	protected Merchant merchant;

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
	
	
}
