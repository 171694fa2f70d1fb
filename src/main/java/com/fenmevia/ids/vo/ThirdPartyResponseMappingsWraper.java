/*
 * Wraps a list of ThirdPartyRequestResponseMapping beans so Simple XML can read and write them
 * under a ThirdPartyResponseMappingsWraper root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={
	    "ThirdPartyResponseMapping" })
@Root(name = "ThirdPartyResponseMappingsWraper")	
public class ThirdPartyResponseMappingsWraper implements Serializable {


	// The list is inline, so each item is a ThirdPartyResponseMapping element directly under the
	// root, with no enclosing list element. When no entries are present the field stays null, not
	// an empty list.
	@ElementList(inline=true, required=false, entry = "ThirdPartyResponseMapping")
	private List<ThirdPartyRequestResponseMapping> thirdPartyResponseMappings;

	public List<ThirdPartyRequestResponseMapping> getThirdPartyResponseMappings() {
		return thirdPartyResponseMappings;
	}

	public void setThirdPartyResponseMappings(List<ThirdPartyRequestResponseMapping> thirdPartyResponseMappings) {
		this.thirdPartyResponseMappings = thirdPartyResponseMappings;
	}
	
}
