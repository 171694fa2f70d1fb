/*
 * Groups an optional list of IntrinsicCallMappingsType entries and an optional
 * FormResponseConfigurationType under a ProductConfigurations root; Simple XML writes the list
 * entries before the single element, as the @Order annotation sets.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ProductConfigurations")
@Order (elements = {
		"IntrinsicCallMappings",
		"FormResponseConfiguration"
})
public class ProductConfigurations implements Serializable
{
	// Inline means each entry is its own IntrinsicCallMappings element with no enclosing list tag;
	// with required=false an absent list leaves the field null, so callers check before iterating.
	@ElementList(entry = "IntrinsicCallMappings", inline = true, required = false)
	private List<IntrinsicCallMappingsType> intrinsicCallMappings;
	
	@Element(name = "FormResponseConfiguration", required = false)
	private FormResponseConfigurationType formResponseConfiguration;

	/**
	 * @return the intrinsicCallMappings
	 */
	public List<IntrinsicCallMappingsType> getIntrinsicCallMappings()
	{
		return intrinsicCallMappings;
	}

	/**
	 * @param intrinsicCallMappings the intrinsicCallMappings to set
	 */
	public void setIntrinsicCallMappings(List<IntrinsicCallMappingsType> intrinsicCallMappings)
	{
		// Stores the caller's list reference itself, so later changes to that list show through
		// the getter.
		this.intrinsicCallMappings = intrinsicCallMappings;
	}

	/**
	 * @return the formResponseConfiguration
	 */
	public FormResponseConfigurationType getFormResponseConfiguration()
	{
		return formResponseConfiguration;
	}

	/**
	 * @param formResponseConfiguration the formResponseConfiguration to set
	 */
	public void setFormResponseConfiguration(FormResponseConfigurationType formResponseConfiguration)
	{
		this.formResponseConfiguration = formResponseConfiguration;
	}
	


}
