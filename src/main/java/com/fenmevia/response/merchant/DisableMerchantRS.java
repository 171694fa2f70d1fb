package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Response for DisableMerchant API
 * 
 */
@Root(name = "DisableRS")
public class DisableMerchantRS extends ResponseBase implements Serializable{

	/**
	 * Constructor with status
	 *
	 * @param status The status (Error_Code etc)
	 */
	public DisableMerchantRS(Status status) {
		this.status = status;
	}

	/**
	 * Simple uses this no-arg constructor when reading; the DisableRS root is also used by
	 * DisableEventRS.
	 */
	public DisableMerchantRS() {

	}
}
