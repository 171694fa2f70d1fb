/*
 * Status-only reply to merchant verification, declared Serializable. Its XML root is VerifyRS
 * rather than the class name, and it contains a single Status_Data element.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data" })
@Root(name = "VerifyRS")
public class VerifyMerchantRS extends ResponseBase implements Serializable {

	public VerifyMerchantRS()
	{
		
	}
	
	public VerifyMerchantRS(Status status)
	{
		this.status=status;
	}
}
