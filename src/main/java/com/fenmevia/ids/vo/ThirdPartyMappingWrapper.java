/*
 * Combines an online call setting with two nested wrappers, one for request mappings and one for
 * response mappings, as a ThirdPartyMappingWrapper XML element. Each part is optional and is
 * written in the Order OnlineCall, then the request wrapper, then the response wrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "OnlineCall", "ThirdPartyRequestMappingsWraper", "ThirdPartyResponseMappingsWraper" })
@Root(name = "ThirdPartyMappingWrapper")
public class ThirdPartyMappingWrapper implements Serializable {
	// Plain text that the class does not interpret; a missing element leaves it null.
	@Element(name = "OnlineCall", required = false)
	private String onlineCall;

	// Nested element whose content comes from the wrapper type's own mapping; a missing child
	// leaves null, so callers must check it before reading its list.
	@Element(name = "ThirdPartyRequestMappingsWraper", required = false)
	private ThirdPartyRequestMappingsWraper thirdPartyRequestMappingsWraper;

	@Element(name = "ThirdPartyResponseMappingsWraper", required = false)
	private ThirdPartyResponseMappingsWraper thirdPartyResponseMappingsWraper;

	public String getOnlineCall() {
		return onlineCall;
	}

	public void setOnlineCall(String onlineCall) {
		this.onlineCall = onlineCall;
	}

	public ThirdPartyRequestMappingsWraper getThirdPartyRequestMappingsWraper() {
		return thirdPartyRequestMappingsWraper;
	}

	public void setThirdPartyRequestMappingsWraper(ThirdPartyRequestMappingsWraper thirdPartyRequestMappingsWraper) {
		this.thirdPartyRequestMappingsWraper = thirdPartyRequestMappingsWraper;
	}

	public ThirdPartyResponseMappingsWraper getThirdPartyResponseMappingsWraper() {
		return thirdPartyResponseMappingsWraper;
	}

	public void setThirdPartyResponseMappingsWraper(ThirdPartyResponseMappingsWraper thirdPartyResponseMappingsWraper) {
		this.thirdPartyResponseMappingsWraper = thirdPartyResponseMappingsWraper;
	}

}
