/*
 * Pairs one Actions element with a list of ParameterType results. Both elements are marked
 * required for Simple XML.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Action_Result")
@Order(elements = { "Actions", "Result"  })
public class ActionResult implements Serializable{

	private static final long serialVersionUID = -4252175331615008555L;
	
	@Element(name = "Actions",required = true)
	protected Actions actions;
	
	// Each result is written as its own Result element directly under Action_Result, with no
	// wrapper element.
	@ElementList(name = "Result", inline = true, entry = "Result", required = true, type = ParameterType.class)
	protected List<ParameterType> result;
	
	public Actions getActions() {
		return actions;
	}

	public void setActions(Actions actions) {
		this.actions = actions;
	}
	
	/**
	 * Returns the result list, creating an empty one if none is set.
	 */
	public List<ParameterType> getResult() {
		// There is no setter for result, so callers fill it by adding to the list returned here.
		// Later calls return that same list.
		if (result == null) {
			result = new ArrayList<ParameterType>();
		}
		return this.result;
	}
}
