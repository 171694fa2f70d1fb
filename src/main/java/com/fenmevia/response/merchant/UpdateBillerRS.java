/*
 * Status-only reply to a biller update, written as an UpdateBillerRS root that contains only the
 * Status_Data element.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data" })
@Root(name = "UpdateBillerRS")
public class UpdateBillerRS extends ResponseBase {

	public UpdateBillerRS()
	{
		
	}
	
	public UpdateBillerRS(Status status)
	{
		this.status = status;
	}
}
