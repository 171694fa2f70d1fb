package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

/**
 * <pre>
 * Response corresponding to DeleteDepartment API.
 *
 */
public class DeleteDepartmentRS extends ResponseBase {

	public DeleteDepartmentRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public DeleteDepartmentRS(Status status) {
		this.status = status;
	}

}
