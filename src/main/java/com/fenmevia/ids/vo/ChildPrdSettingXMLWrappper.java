/*
 * Maps the ChildPrdSettingXMLWrappper XML element to two optional text values, RenderChildFormLink
 * and RenderLinkForChildPrdId, which the Order annotation writes in that sequence.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ChildPrdSettingXMLWrappper")
@Order(elements = { "RenderChildFormLink", "RenderLinkForChildPrdId" })
public class ChildPrdSettingXMLWrappper implements Serializable {

	// Both values are kept as raw strings and nothing here parses or checks them; because required
	// is false, a missing element leaves its field null.
	@Element(required = false, name = "RenderChildFormLink")
	private String renderChildFormLink;
	@Element(required = false, name = "RenderLinkForChildPrdId")
	private String renderLinkForChildPrdId;

	public String getRenderChildFormLink() {
		return renderChildFormLink;
	}

	public void setRenderChildFormLink(String renderChildFormLink) {
		this.renderChildFormLink = renderChildFormLink;
	}

	public String getRenderLinkForChildPrdId() {
		return renderLinkForChildPrdId;
	}

	public void setRenderLinkForChildPrdId(String renderLinkForChildPrdId) {
		this.renderLinkForChildPrdId = renderLinkForChildPrdId;
	}
}
