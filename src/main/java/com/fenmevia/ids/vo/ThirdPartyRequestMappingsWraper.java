/*
 * Holds the request-side mappings of a ThirdPartyMappingWrapper as repeated
 * ThirdPartyRequestMapping elements.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ThirdPartyRequestMapping" })
@Root(name = "ThirdPartyRequestMappingsWraper")
public class ThirdPartyRequestMappingsWraper implements Serializable {

	// Inline list: the entries sit directly under the wrapper with no extra list element, each
	// read into a ThirdPartyRequestResponseMapping; with no entries the list stays null.
	@ElementList(entry = "ThirdPartyRequestMapping", inline = true, required = false)
	private List<ThirdPartyRequestResponseMapping> thirdPartyRequestMappings;

	public List<ThirdPartyRequestResponseMapping> getThirdPartyRequestMappings() {
		return thirdPartyRequestMappings;
	}

	public void setThirdPartyRequestMappings(List<ThirdPartyRequestResponseMapping> thirdPartyRequestMappings) {
		this.thirdPartyRequestMappings = thirdPartyRequestMappings;
	}

}
