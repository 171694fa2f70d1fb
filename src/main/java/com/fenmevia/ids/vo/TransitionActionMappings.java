/*
 * Groups the TransitionActionMapping entries for one source product under a
 * TransitionActionMappings root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements= { 
    "SrcProduct",
	"TransitionActionMapping"
	})
@Root(name = "TransitionActionMappings")
public class TransitionActionMappings implements Serializable {
	
	// A required String here, while each nested TransitionActionMapping holds SrcProduct as an
	// optional Integer. A missing SrcProduct fails deserialization of the whole group.
	@Element(name = "SrcProduct", required = true)
	private String srcProduct;

	// Inline entries with no wrapper; the field is null, not empty, when there are none.
	@ElementList(inline = true, required =false, entry = "TransitionActionMapping")
	private List<TransitionActionMapping> transitionActionMappings;

	public String getSrcProduct() {
		return srcProduct;
	}

	public void setSrcProduct(String srcProduct) {
		this.srcProduct = srcProduct;
	}

	public List<TransitionActionMapping> getTransitionActionMappings() {
		return transitionActionMappings;
	}

	public void setTransitionActionMappings(List<TransitionActionMapping> transitionActionMappings) {
		this.transitionActionMappings = transitionActionMappings;
	}

}
