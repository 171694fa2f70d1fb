package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to AddUpdateOpeningBalance API.
 *
 */
@Root(name = "AddUpdateOpeningBalanceRS")
@Order(elements = { "Status_Data" })
public class AddUpdateOpeningBalanceRS extends ResponseBase {

	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public AddUpdateOpeningBalanceRS(Status status) {
		this.status = status;
	}
	// Simple builds the response through this no-arg constructor when reading, then fills the
	// status from Status_Data.
	public AddUpdateOpeningBalanceRS(){

	}
}
