/*
 * Wraps the ordered steps of a conditional flow for the ConditionalFlow XML element; each step is
 * a direct ConditionaldataFlow child with no wrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ConditionaldataFlow"})
@Root(name = "ConditionalFlow")
public class ConditionalFlow implements Serializable {

	// Null, not empty, when no step is present.
	@ElementList(entry = "ConditionaldataFlow", inline = true, required = false)
	private List<ConditionalDataFlowType> conditionaldataFlows;

	public List<ConditionalDataFlowType> getConditionaldataFlows() {
		return conditionaldataFlows;
	}

	public void setConditionaldataFlows(List<ConditionalDataFlowType> conditionaldataFlows) {
		this.conditionaldataFlows = conditionaldataFlows;
	}

	
}
