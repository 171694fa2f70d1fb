/*
 * Wraps any number of Filedatawrapper items for XML under the root element Filewrapper; it has no
 * other state.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Filewrapper")
@Order(elements = { "Filedatawrapper" })
public class Filewrapper implements Serializable {
	// Inline, so items appear as repeated Filedatawrapper elements with no enclosing list element;
	// because it is optional, the getter can return null when none are present.
	@ElementList(entry = "Filedatawrapper", inline = true, required = false)
	private List<Filedatawrapper> filedatawrappers;

	/**
	 * Gets the value of the filedatawrappers property.
	 * 
	 * 
	 */
	public List<Filedatawrapper> getFiledatawrappers() {
		return filedatawrappers;
	}

	public void setFiledatawrappers(List<Filedatawrapper> filedatawrappers) {
		this.filedatawrappers = filedatawrappers;
	}

}
