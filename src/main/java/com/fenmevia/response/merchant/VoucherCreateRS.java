/*
 * Status-only reply to voucher creation, written as a VoucherCreateRS root that holds one
 * Status_Data element.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data" })
@Root(name = "VoucherCreateRS")
public class VoucherCreateRS extends ResponseBase {

	public VoucherCreateRS()
	{
		
	}
	
	public VoucherCreateRS(Status status)
	{
		this.status = status;
	}
}
