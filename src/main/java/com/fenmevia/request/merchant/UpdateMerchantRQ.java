/*
 * Merchant update request with no fields beyond the inherited ones, written under the root name
 * UpdateRQ. Its constructors set the key and, depending on the form used, the merchant and
 * security data.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

@Root(name = "UpdateRQ")
public class UpdateMerchantRQ extends MerchantRequestBase {

	
	public UpdateMerchantRQ()
	{
		super();
		key=MERCHANT_UPDATE_RQ;
	}

	public UpdateMerchantRQ(SecurityData data, Merchant merchant) {
		super();
		key=MERCHANT_UPDATE_RQ;
		setSecurityData(data);
		this.merchant = merchant;
	}
	
	public UpdateMerchantRQ(Merchant merchant) {
		super();
		key=MERCHANT_UPDATE_RQ;
		this.merchant = merchant;
	}


	
	


	
	
}
