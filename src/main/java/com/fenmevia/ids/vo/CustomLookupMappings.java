/*
 * Groups lookup mappings under a CustomLookupMappings element, alongside an ExportedMappingXMLStr
 * text value, on top of BaseEntityData. Simple XML writes the mapping entries before the string,
 * as @Order sets.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CustomLookupMappingType", "ExportedMappingXMLStr" })
@Root(name = "CustomLookupMappings")
public class CustomLookupMappings extends BaseEntityData implements Serializable {

	// Inline list: each entry appears directly as a CustomLookupMappingType child with no wrapper
	// element. With no entries present, the field stays null on read.
	@ElementList(entry = "CustomLookupMappingType", inline = true, required = false)
	private List<CustomLookupMappingType> customLookupMappingTypes;
	
	@Element(name = "ExportedMappingXMLStr", required = false)
	private String exportedMappingXMLStr;

	public List<CustomLookupMappingType> getCustomLookupMappingTypes() {
		return customLookupMappingTypes;
	}

	public void setCustomLookupMappingTypes(List<CustomLookupMappingType> customLookupMappingTypes) {
		this.customLookupMappingTypes = customLookupMappingTypes;
	}

	public String getExportedMappingXMLStr() {
		return exportedMappingXMLStr;
	}

	public void setExportedMappingXMLStr(String exportedMappingXMLStr) {
		this.exportedMappingXMLStr = exportedMappingXMLStr;
	}
	
}
