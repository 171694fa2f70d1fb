/*
 * Pairs an optional Iconwrapper with an optional Filewrapper inside a Catagorydata element,
 * written icon first, then file.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Catagorydata")
@Order(elements = { "Iconwrapper", "Filewrapper" })
public class Catagorydata implements Serializable {	
	// Either nested object may be null when its element is missing; nothing here requires at least
	// one to be present.
	@Element(name = "Iconwrapper", required = false)	
	private Iconwrapper iconwrapper;
	@Element(name = "Filewrapper", required = false)
	private Filewrapper filewrapper;

	public Iconwrapper getIconwrapper() {
		return iconwrapper;
	}

	public void setIconwrapper(Iconwrapper iconwrapper) {
		this.iconwrapper = iconwrapper;
	}	
	public Filewrapper getFilewrapper() {
		return filewrapper;
	}

	public void setFilewrapper(Filewrapper filewrapper) {
		this.filewrapper = filewrapper;
	}
	
	

}
