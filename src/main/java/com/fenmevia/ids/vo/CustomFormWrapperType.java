/*
 * Wraps one custom-form payload as the CustomFormWrapperType XML element, mapped by Simple XML
 * from the annotated fields on top of whatever BaseEntityData declares. Every mapped element is
 * optional: an absent one reads as null, a null one is left out on write, and the rest are written
 * in the sequence @Order lists. The accessors store and return references unchanged, without
 * validation.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "CommentId", "CustomFormDynamicLookUpData", "CustomFormId", "CustomFormData", "HostStatus", "CustomFormEmailDetails" })
@Root(name = "CustomFormWrapperType")
public class CustomFormWrapperType extends BaseEntityData implements Serializable {

	@Element(name = "CommentId", required = false)
	private Integer commentId;
	
	@Element(name = "CustomFormDynamicLookUpData", required = false)
	private CustomFormDynamicLookUpType customFormDynamicLookUpData;
	
	@Element(name = "CustomFormId", required = false)
	private Integer customFormId;

	// Inline list: each CustomFormType is written as its own CustomFormData element directly
	// inside the wrapper, with no enclosing list element. When no such elements are present on
	// read, the field stays null rather than becoming an empty list.
	@ElementList(entry = "CustomFormData", inline = true, required = false)
	private List<CustomFormType> customFormDatas;
	
	@Element(name = "HostStatus", required = false)
	private HostStatus hostStatus;
	
	// Has no Simple XML annotation, so it is neither written to nor read from the XML. It only
	// lives on the Java object, and it still travels with Java serialization.
	private String blobDataId;
	@Element(name = "CustomFormEmailDetails", required = false)
	private CustomFormEmailDetails customFormEmailDetails;
	public Integer getCommentId() {
		return commentId;
	}

	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}

	public CustomFormDynamicLookUpType getCustomFormDynamicLookUpData() {
		return customFormDynamicLookUpData;
	}

	public void setCustomFormDynamicLookUpData(CustomFormDynamicLookUpType customFormDynamicLookUpData) {
		this.customFormDynamicLookUpData = customFormDynamicLookUpData;
	}

	public Integer getCustomFormId() {
		return customFormId;
	}

	public void setCustomFormId(Integer customFormId) {
		this.customFormId = customFormId;
	}

	public List<CustomFormType> getCustomFormDatas() {
		return customFormDatas;
	}

	public void setCustomFormDatas(List<CustomFormType> customFormDatas) {
		this.customFormDatas = customFormDatas;
	}

	public HostStatus getHostStatus() {
		return hostStatus;
	}

	public void setHostStatus(HostStatus hostStatus) {
		this.hostStatus = hostStatus;
	}

	public String getBlobDataId() {
		return blobDataId;
	}

	public void setBlobDataId(String blobDataId) {
		this.blobDataId = blobDataId;
	}

	public CustomFormEmailDetails getCustomFormEmailDetails() {
		return customFormEmailDetails;
	}

	public void setCustomFormEmailDetails(CustomFormEmailDetails customFormEmailDetails) {
		this.customFormEmailDetails = customFormEmailDetails;
	}

}
