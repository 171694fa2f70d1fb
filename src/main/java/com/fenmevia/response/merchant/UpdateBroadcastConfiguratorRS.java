/*
 * Reply to a broadcast configurator update that carries only the inherited status, serialized as
 * Status_Data inside an UpdateBroadcastConfiguratorRS root.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Status;

import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data" })
@Root(name = "UpdateBroadcastConfiguratorRS")
public class UpdateBroadcastConfiguratorRS extends ResponseBase {
	
	public UpdateBroadcastConfiguratorRS()
	{
		
	}
	
	public UpdateBroadcastConfiguratorRS(Status status)
	{
		this.status = status;
	}

	
}
