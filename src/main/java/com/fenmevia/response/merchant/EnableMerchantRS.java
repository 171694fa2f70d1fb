package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Response for EnableMerchant API
 * 
 */
@Root(name = "EnableRS")
public class EnableMerchantRS extends ResponseBase implements Serializable{

	/**
	 * Constructor with status
	 *
	 * @param status The status (Error_Code etc)
	 */
	public EnableMerchantRS(Status status) {
		this.status = status;
	}

	/**
	 * Simple uses this no-arg constructor when reading; the EnableRS root is also used by
	 * EnableEventRS.
	 */
	public EnableMerchantRS() {

	}
}
