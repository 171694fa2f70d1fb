/*
 * Carries an optional list of ProductImportSequenceType entries under a lowercase
 * productImportSequence root, on top of whatever BaseEntityData supplies.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "productImportSequence")
@Order(elements = { "productImportSequenceType" })
public class ProductImportSequence extends BaseEntityData implements Serializable
{
	// Each item is written as a productImportSequenceType element directly under the root; when
	// none are present on read the field stays null rather than an empty list.
	@ElementList(entry = "productImportSequenceType", inline = true, required = false)
	private List<ProductImportSequenceType> productImportSequenceTypes;

	/**
	 * @return the productImportSequenceTypes
	 */
	public List<ProductImportSequenceType> getProductImportSequenceTypes()
	{
		return productImportSequenceTypes;
	}

	/**
	 * @param productImportSequenceTypes the productImportSequenceTypes to set
	 */
	public void setProductImportSequenceTypes(List<ProductImportSequenceType> productImportSequenceTypes)
	{
		this.productImportSequenceTypes = productImportSequenceTypes;
	}
	

}
