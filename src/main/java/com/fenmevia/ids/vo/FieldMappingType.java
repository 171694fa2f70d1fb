package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Only PSGFKey and PSGFKeyDisplayName are required; every other element may be absent and then
 * reads as null. All values are kept as plain text, so no flag or count is checked here.
 */
@Root(name = "FieldMappingType")
@Order(elements = { "RequestFieldName", "ResponseFieldName",
		"RequestFieldDisplayName", "ResponseFieldDispalyName", "PSGFKey",
		"PSGFKeyDisplayName", "GroupPSGKey", "GroupPSGKeyDisplayName",
		"IsRequestCustomValue", "RequestFieldEditedText",
		"ResponseFieldEditedText", "ResponseMappingType",
		"ResponseMappingNodeType", "ListPSGFKey", "ListPSGFKeyDisplayName",
		"ListKeyAPI", "ListValueAPI", "ListDependentKeyAPI", "MaxRepeatCount",
		"PreservePriviousResponseIfNull", "IgnoreFieldInResponse" })
public class FieldMappingType implements Serializable {

	// Request and response names are both optional, so a mapping may name only one side.
	@Element(name = "RequestFieldName", required = false)
	private String requestFieldName;
	@Element(name = "ResponseFieldName", required = false)
	private String responseFieldName;
	@Element(name = "RequestFieldDisplayName", required = false)
	private String requestFieldDisplayName;
	// Documents carry the XML name ResponseFieldDispalyName as written; another spelling would
	// stop existing documents filling this field and must be mirrored in @Order.
	@Element(name = "ResponseFieldDispalyName", required = false)
	private String responseFieldDispalyName;
	// Required: reading fails if PSGFKey is missing, and writing fails while psgfKey is null.
	@Element(name = "PSGFKey", required = true)
	private String psgfKey;
	// Required like PSGFKey; a mapping without this display name fails to read.
	@Element(name = "PSGFKeyDisplayName", required = true)
	private String psgfKeyDisplayName;
	// Optional and independent of PSGFKey; note the element name uses PSGKey, not PSGFKey.
	@Element(name = "GroupPSGKey", required = false)
	private String groupPSGKey;
	@Element(name = "GroupPSGKeyDisplayName", required = false)
	private String groupPSGKeyDisplayName;
	// Held as text, not Boolean, so any text is accepted, case and form unchecked; whoever reads
	// it decides what counts as set.
	@Element(name = "IsRequestCustomValue", required = false)
	private String isRequestCustomValue;
	@Element(name = "RequestFieldEditedText", required = false)
	private String requestFieldEditedText;
	@Element(name = "ResponseFieldEditedText", required = false)
	private String responseFieldEditedText;
	// Mapping type and node type are free text; no enum restricts their values.
	@Element(name = "ResponseMappingType", required = false)
	private String responseMappingType;
	@Element(name = "ResponseMappingNodeType", required = false)
	private String responseMappingNodeType;
	// ListPSGFKey through ListDependentKeyAPI are each optional and independent; nothing here
	// requires them to be set together.
	@Element(name = "ListPSGFKey", required = false)
	private String listPSGFKey;
	@Element(name = "ListPSGFKeyDisplayName", required = false)
	private String listPSGFKeyDisplayName;
	@Element(name = "ListKeyAPI", required = false)
	private String listKeyAPI;
	@Element(name = "ListValueAPI", required = false)
	private String listValueAPI;
	@Element(name = "ListDependentKeyAPI", required = false)
	private String listDependentKeyAPI;
	// A count held as a String: non-numeric or negative text passes through unchanged, so callers
	// must parse and range-check it.
	@Element(name = "MaxRepeatCount", required = false)
	private String maxRepeatCount;
	// Text flag like IsRequestCustomValue; absent reads as null, which callers must tell apart
	// from a false-like value.
	@Element(name = "PreservePriviousResponseIfNull", required = false)
	private String preservePriviousResponseIfNull;
	// Text flag; absent means null, not false.
	@Element(name = "IgnoreFieldInResponse", required = false)
	private String ignoreFieldInResponse;

	/**
	 * Gets the value of the requestFieldName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestFieldName() {
		return requestFieldName;
	}

	/**
	 * Sets the value of the requestFieldName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestFieldName(String value) {
		requestFieldName = value;
	}

	/**
	 * Gets the value of the responseFieldName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseFieldName() {
		return responseFieldName;
	}

	/**
	 * Sets the value of the responseFieldName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseFieldName(String value) {
		responseFieldName = value;
	}

	/**
	 * Gets the value of the requestFieldDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestFieldDisplayName() {
		return requestFieldDisplayName;
	}

	/**
	 * Sets the value of the requestFieldDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestFieldDisplayName(String value) {
		requestFieldDisplayName = value;
	}

	/**
	 * Gets the value of the responseFieldDispalyName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseFieldDispalyName() {
		return responseFieldDispalyName;
	}

	/**
	 * Sets the value of the responseFieldDispalyName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseFieldDispalyName(String value) {
		responseFieldDispalyName = value;
	}

	/**
	 * Gets the value of the psgfKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPsgfKey() {
		return psgfKey;
	}

	/**
	 * Sets the value of the psgfKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPsgfKey(String value) {
		psgfKey = value;
	}

	/**
	 * Gets the value of the psgfKeyDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPsgfKeyDisplayName() {
		return psgfKeyDisplayName;
	}

	/**
	 * Sets the value of the psgfKeyDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPsgfKeyDisplayName(String value) {
		psgfKeyDisplayName = value;
	}

	/**
	 * Gets the value of the groupPSGKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGroupPSGKey() {
		return groupPSGKey;
	}

	/**
	 * Sets the value of the groupPSGKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGroupPSGKey(String value) {
		groupPSGKey = value;
	}

	/**
	 * Gets the value of the groupPSGKeyDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGroupPSGKeyDisplayName() {
		return groupPSGKeyDisplayName;
	}

	/**
	 * Sets the value of the groupPSGKeyDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGroupPSGKeyDisplayName(String value) {
		groupPSGKeyDisplayName = value;
	}

	/**
	 * Gets the value of the isRequestCustomValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIsRequestCustomValue() {
		return isRequestCustomValue;
	}

	/**
	 * Sets the value of the isRequestCustomValue property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIsRequestCustomValue(String value) {
		isRequestCustomValue = value;
	}

	/**
	 * Gets the value of the requestFieldEditedText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestFieldEditedText() {
		return requestFieldEditedText;
	}

	/**
	 * Sets the value of the requestFieldEditedText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestFieldEditedText(String value) {
		requestFieldEditedText = value;
	}

	/**
	 * Gets the value of the responseFieldEditedText property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseFieldEditedText() {
		return responseFieldEditedText;
	}

	/**
	 * Sets the value of the responseFieldEditedText property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseFieldEditedText(String value) {
		responseFieldEditedText = value;
	}

	/**
	 * Gets the value of the responseMappingType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseMappingType() {
		return responseMappingType;
	}

	/**
	 * Sets the value of the responseMappingType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseMappingType(String value) {
		responseMappingType = value;
	}

	/**
	 * Gets the value of the responseMappingNodeType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseMappingNodeType() {
		return responseMappingNodeType;
	}

	/**
	 * Sets the value of the responseMappingNodeType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseMappingNodeType(String value) {
		responseMappingNodeType = value;
	}

	/**
	 * Gets the value of the listPSGFKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListPSGFKey() {
		return listPSGFKey;
	}

	/**
	 * Sets the value of the listPSGFKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListPSGFKey(String value) {
		listPSGFKey = value;
	}

	/**
	 * Gets the value of the listPSGFKeyDisplayName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListPSGFKeyDisplayName() {
		return listPSGFKeyDisplayName;
	}

	/**
	 * Sets the value of the listPSGFKeyDisplayName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListPSGFKeyDisplayName(String value) {
		listPSGFKeyDisplayName = value;
	}

	/**
	 * Gets the value of the listKeyAPI property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListKeyAPI() {
		return listKeyAPI;
	}

	/**
	 * Sets the value of the listKeyAPI property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListKeyAPI(String value) {
		listKeyAPI = value;
	}

	/**
	 * Gets the value of the listValueAPI property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListValueAPI() {
		return listValueAPI;
	}

	/**
	 * Sets the value of the listValueAPI property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListValueAPI(String value) {
		listValueAPI = value;
	}

	/**
	 * Gets the value of the listDependentKeyAPI property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getListDependentKeyAPI() {
		return listDependentKeyAPI;
	}

	/**
	 * Sets the value of the listDependentKeyAPI property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setListDependentKeyAPI(String value) {
		listDependentKeyAPI = value;
	}

	/**
	 * Gets the value of the maxRepeatCount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMaxRepeatCount() {
		return maxRepeatCount;
	}

	/**
	 * Sets the value of the maxRepeatCount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMaxRepeatCount(String value) {
		maxRepeatCount = value;
	}

	/**
	 * Gets the value of the preservePriviousResponseIfNull property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPreservePriviousResponseIfNull() {
		return preservePriviousResponseIfNull;
	}

	/**
	 * Sets the value of the preservePriviousResponseIfNull property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPreservePriviousResponseIfNull(String value) {
		preservePriviousResponseIfNull = value;
	}

	/**
	 * Gets the value of the ignoreFieldInResponse property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIgnoreFieldInResponse() {
		return ignoreFieldInResponse;
	}

	/**
	 * Sets the value of the ignoreFieldInResponse property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIgnoreFieldInResponse(String value) {
		ignoreFieldInResponse = value;
	}

}
