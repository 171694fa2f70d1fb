/*
 * Holds at most one optional Catagorydata element, the inner level under the Catagorywrapper
 * entries that CatagorycompleteWrapper lists.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Catagorywrapper")
@Order(elements = { "Catagorydata" })
public class Catagorywrapper implements Serializable {
	@Element(name = "Catagorydata", required = false)
	private Catagorydata catagorydata;

	public Catagorydata getCatagorydata() {
		return catagorydata;
	}

	public void setCatagorydata(Catagorydata catagorydata) {
		this.catagorydata = catagorydata;
	}
	
	
	
}
