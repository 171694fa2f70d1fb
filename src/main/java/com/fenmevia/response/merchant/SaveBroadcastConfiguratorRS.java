package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <pre>
 * Response corresponding to SaveBroadcastConfigurator API.
 *
 */
@Root(name = "SaveBroadcastConfiguratorRS")
@Order(elements = { "Status_Data" })
public class SaveBroadcastConfiguratorRS extends ResponseBase {

	// Simple uses this no-arg constructor when reading; the status constructor is for building a
	// reply.
	public SaveBroadcastConfiguratorRS(){

	}
	/**
	 * Constructor with status
	 *
	 * @param status Status (Error_Code, etc)
	 */
	public SaveBroadcastConfiguratorRS(Status status) {
		this.status = status;
	}

}
