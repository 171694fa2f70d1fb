/*
 * Holds a list of UrlWrapper entries under an UrlWrapperList root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UrlWrapperList")
@Order(elements = { "UrlWrapper" })
public class UrlWrapperList implements Serializable{

	// inline = true puts each UrlWrapper directly under the root with no wrapping list element.
	// Because the list is optional, an absent list leaves the field null rather than empty.
	@ElementList(entry = "UrlWrapper", inline = true, required = false)
	private List<UrlWrapper> urlWrappers;

	public List<UrlWrapper> getUrlWrappers() {
		return urlWrappers;
	}

	public void setUrlWrappers(List<UrlWrapper> urlWrappers) {
		this.urlWrappers = urlWrappers;
	}

}
