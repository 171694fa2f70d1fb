/*
 * Status-only reply to a biller category update. Its XML holds a single Status_Data element under
 * the UpdateBillerCategoryRS root.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data" })
@Root(name = "UpdateBillerCategoryRS")
public class UpdateBillerCategoryRS extends ResponseBase {
	public UpdateBillerCategoryRS()
	{
		
	}
	
	public UpdateBillerCategoryRS(Status status)
	{
		this.status = status;
	}


}
