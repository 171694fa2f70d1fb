/*
 * Status-only reply to a department update. Unlike the sibling replies, it declares no Simple XML
 * Root or Order annotation.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

public class UpdateDepartmentRS extends ResponseBase {

	public UpdateDepartmentRS()
	{
		
	}
	
	public UpdateDepartmentRS(Status status)
	{
		this.status = status;
	}
}
