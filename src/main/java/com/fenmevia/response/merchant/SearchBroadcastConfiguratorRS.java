/*
 * Reply to a broadcast configurator search. Simple XML writes it as a Status_Data element followed
 * by inline BroadcastConfigurator entries.
 */
package com.fenmevia.response.merchant;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.BroadcastConfigurator;
import com.fenmevia.vo.Status;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Status_Data", "BroadcastConfigurator" })
@Root(name = "SearchBroadcastConfiguratorRS")
public class SearchBroadcastConfiguratorRS extends ResponseBase {
	
	// The empty constructor lets Simple XML create the object before it fills in fields while
	// reading.
	public SearchBroadcastConfiguratorRS()
	{
		
	}
	
	// Builds a reply with only a status. The configurator list stays null and is therefore left
	// out of the XML.
	public SearchBroadcastConfiguratorRS(Status status) {
		this.status = status;
	}

	// Each entry maps to one BroadcastConfigurator child of the root. Because required is false,
	// an empty result does not make deserialization fail.
	@ElementList(entry = "BroadcastConfigurator", inline = true, name = "BroadcastConfigurator", required = false, type = BroadcastConfigurator.class)
	private List<BroadcastConfigurator> listBroadcastConfigurator;

	public List<BroadcastConfigurator> getListBroadcastConfigurator() {
		return listBroadcastConfigurator;
	}

	public void setListBroadcastConfigurator(List<BroadcastConfigurator> listBroadcastConfigurator) {
		this.listBroadcastConfigurator = listBroadcastConfigurator;
	}

	
}
