package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * <p>Java class for AddressMapping.
 */
@Root(name = "AddressMapping")
@Order(elements = {"SourceField", "SourceFieldDisplayName", "FieldMappings"})
public class AddressMapping implements Serializable
{

	// Required, so Simple rejects XML that lacks SourceField and will not write this object while
	// the field is null.
	@Element(name = "SourceField", required = true)
	private String sourceField;

	// Optional and left null when absent.
	@Element(name = "SourceFieldDisplayName", required = false)
	private String sourceFieldDisplayName;

	// FieldMappings is required under the same rule as SourceField, so both must be set before
	// this mapping can be written.
	@Element(name = "FieldMappings", required = true)
	private FieldMappingsType fieldMappings;

	/**
	 * @return the sourceField
	 */
	public String getSourceField()
	{
		return sourceField;
	}

	/**
	 * @param sourceField the sourceField to set
	 */
	public void setSourceField(String sourceField)
	{
		this.sourceField = sourceField;
	}

	/**
	 * @return the sourceFieldDisplayName
	 */
	public String getSourceFieldDisplayName()
	{
		return sourceFieldDisplayName;
	}

	/**
	 * @param sourceFieldDisplayName the sourceFieldDisplayName to set
	 */
	public void setSourceFieldDisplayName(String sourceFieldDisplayName)
	{
		this.sourceFieldDisplayName = sourceFieldDisplayName;
	}

	/**
	 * @return the fieldMappings
	 */
	public FieldMappingsType getFieldMappings()
	{
		return fieldMappings;
	}

	/**
	 * @param fieldMappings the fieldMappings to set
	 */
	public void setFieldMappings(FieldMappingsType fieldMappings)
	{
		this.fieldMappings = fieldMappings;
	}
	

}
