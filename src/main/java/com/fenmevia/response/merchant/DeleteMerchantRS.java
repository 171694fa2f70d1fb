package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Response for DeleteMerchant API
 *
 */
@Root(name = "DeleteRS")
public class DeleteMerchantRS extends ResponseBase implements Serializable {

	/**
	 * Constructor with status
	 *
	 * @param status The status (Error_Code etc)
	 */
	public DeleteMerchantRS(Status status) {
		this.status = status;
	}

	/**
	 * Simple uses this no-arg constructor when reading; the DeleteRS root is also used by
	 * DeleteEventRS.
	 */
	public DeleteMerchantRS() {

	}
}
