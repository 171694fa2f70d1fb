/*
 * Wraps a list of BfdBio records, each written as an inline Bio element directly under the BfdBios
 * root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="BfdBios")
@Order(elements= { "Bio" })
public class BfdBios implements Serializable{

	// Marked required, unlike the optional lists elsewhere here, so the library does not accept
	// this list as absent.
	@ElementList(entry = "Bio", required = true, inline = true)
	private List<BfdBio> bios;

	public List<BfdBio> getBios() {
		return bios;
	}

	public void setBios(List<BfdBio> bios) {
		this.bios = bios;
	}

}
