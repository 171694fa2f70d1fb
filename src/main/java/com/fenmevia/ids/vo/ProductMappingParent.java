/*
 * Groups ProductMapping entries under one ProductMappingParent root, each written directly as a
 * ProductMapping child with no extra list wrapper.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ProductMapping" })
@Root(name = "ProductMappingParent")
public class ProductMappingParent implements Serializable{

	// When no ProductMapping children appear, this list may be left null, so check it before
	// iterating.
	@ElementList(required = false, inline = true, entry = "ProductMapping")
	private List<ProductMapping> productMappings;

	public List<ProductMapping> getProductMappings() {
		return productMappings;
	}

	public void setProductMappings(List<ProductMapping> productMappings) {
		this.productMappings = productMappings;
	}

}
