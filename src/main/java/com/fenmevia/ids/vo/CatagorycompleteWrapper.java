/*
 * Wraps a list of Catagorywrapper entries in a CatagorycompleteWrapper element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CatagorycompleteWrapper")
@Order(elements = "Catagorywrapper")
public class CatagorycompleteWrapper implements Serializable {
	//List Wrapper
	@ElementList(entry = "Catagorywrapper", inline = true, required = false)	
	private List<Catagorywrapper> catagorywrappers;

	/**
	 * The list is inline, each entry written as a Catagorywrapper element straight under the root;
	 * with no entries read, this may return null.
	 */
	public List<Catagorywrapper> getCatagorywrappers() {
		return catagorywrappers;
	}

	public void setCatagorywrappers(List<Catagorywrapper> catagorywrappers) {
		this.catagorywrappers = catagorywrappers;
	}
	
}
