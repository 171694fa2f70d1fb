package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to CreateBiller API.
 *
 */
@Root(name = "CreateBillerRS")
@Order(elements = { "Status_Data" })
public class CreateBillerRS extends ResponseBase{

	// Simple uses this no-arg constructor when reading the XML back.
	public CreateBillerRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public CreateBillerRS(Status status) {
		this.status = status;
	}
}
