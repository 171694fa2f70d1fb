/*
 * Names a set of product pair mappings with a MappingId and holds its ProductPairMapping entries
 * inline beneath it.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"MappingId", "ProductPairMapping" })
@Root(name = "ProductSetMapping")
public class ProductSetMapping implements Serializable {

	// Reading fails if MappingId is missing, while the pair list is optional and stays unset when
	// no entries appear.
	@Element(required = true, name = "MappingId")
	private String mappingId;
	@ElementList(required = false, inline = true, entry = "ProductPairMapping")
	private List<ProductPairMapping> productPairMappings;

	public String getMappingId() {
		return mappingId;
	}

	public void setMappingId(String mappingId) {
		this.mappingId = mappingId;
	}

	public List<ProductPairMapping> getProductPairMappings() {
		return productPairMappings;
	}

	public void setProductPairMappings(
			List<ProductPairMapping> productPairMappings) {
		this.productPairMappings = productPairMappings;
	}


	

}
