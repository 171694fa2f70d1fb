package com.fenmevia.request.merchant;

import com.fenmevia.vo.Merchant;
import com.fenmevia.vo.SecurityData;

import org.simpleframework.xml.Root;

/**
 * Root element is written as UpdateRQ, not as the class name.
 */
@Root(name = "UpdateRQ")
public class UpdateMerchantRQ extends MerchantRequestBase {

	
	public UpdateMerchantRQ()
	{
		super();
		key=123;
	}

	public UpdateMerchantRQ(SecurityData data, Merchant merchant) {
		super();
		key=123;
		setSecurityData(data);
		this.merchant = merchant;
	}
	
	public UpdateMerchantRQ(Merchant merchant) {
		super();
		key=123;
		this.merchant = merchant;
	}


	
	


	
	
}
