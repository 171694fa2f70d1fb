/*
 * Wraps an optional list of IncludedProducts so it can travel as one object under a
 * ProductIncludeWrappper root.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ProductIncludeWrappper")
@Order(elements = {
		"IncludedProducts"
})
public class ProductIncludeWrappper implements Serializable
{
	// Inline means each item is its own IncludedProducts element with no enclosing list tag; a
	// document with none leaves the field null.
	@ElementList(entry = "IncludedProducts", required = false, inline = true)
	private List<IncludedProducts> includedProducts;

	/**
	 * @return the includedProducts
	 */
	public List<IncludedProducts> getIncludedProducts()
	{
		return includedProducts;
	}

	/**
	 * @param includedProducts the includedProducts to set
	 */
	public void setIncludedProducts(List<IncludedProducts> includedProducts)
	{
		this.includedProducts = includedProducts;
	}




}
