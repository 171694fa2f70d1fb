/*
 * Serves as the outermost root for product set mapping data, holding any number of
 * ProductSetMappingWrapper elements inline. Each of those bundles set mappings with their
 * definitions.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ProductSetMappingWrapper" })
@Root(name = "ProductSetMappingMainWrapper")
public class ProductSetMappingMainWrapper implements Serializable {

	// If the XML has no entries, this list can be left unset rather than empty.
	@ElementList(required = false, inline = true, entry = "ProductSetMappingWrapper")
	private List<ProductSetMappingWrapper> productSetMappingWrappers;
	
	public void setProductSetMappingWrappers(
			List<ProductSetMappingWrapper> productSetMappingWrappers) {
		this.productSetMappingWrappers = productSetMappingWrappers;
	}

	public List<ProductSetMappingWrapper> getProductSetMappingWrappers() {
		return productSetMappingWrappers;
	}

}
