/*
 * Links one image field, by its id and key, to a mapped field, with an optional sequence value.
 * All of these are held as text.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written in this order under the root name ImageFieldMapType, which differs from the class name.
 * A list that embeds this type inline uses its own entry name instead.
 */
@Order(elements = { "ImageFieldId", "ImageFieldKey", "MappedFieldId",
		"MappedFieldKey", "ImageFieldMapSequence" })
@Root(name = "ImageFieldMapType")
public class ImageFieldMap implements Serializable {
	// ImageFieldId and ImageFieldKey are both required, so reading fails if either is absent.
	@Element(name = "ImageFieldId", required = true)
	private String imageFieldId;
	@Element(name = "ImageFieldKey", required = true)
	private String imageFieldKey;
	// Both mapped values are optional and stay null when absent.
	@Element(name = "MappedFieldId", required = false)
	private String mappedFieldId;
	@Element(name = "MappedFieldKey", required = false)
	private String mappedFieldKey;
	// Kept as text; nothing here checks that it is numeric.
	@Element(name = "ImageFieldMapSequence", required = false)
	private String imageFieldMapSequence;

	public String getImageFieldId() {
		return imageFieldId;
	}

	public void setImageFieldId(String imageFieldId) {
		this.imageFieldId = imageFieldId;
	}

	public String getImageFieldKey() {
		return imageFieldKey;
	}

	public void setImageFieldKey(String imageFieldKey) {
		this.imageFieldKey = imageFieldKey;
	}

	public String getMappedFieldId() {
		return mappedFieldId;
	}

	public void setMappedFieldId(String mappedFieldId) {
		this.mappedFieldId = mappedFieldId;
	}

	public String getMappedFieldKey() {
		return mappedFieldKey;
	}

	public void setMappedFieldKey(String mappedFieldKey) {
		this.mappedFieldKey = mappedFieldKey;
	}

	public String getImageFieldMapSequence() {
		return imageFieldMapSequence;
	}

	public void setImageFieldMapSequence(String imageFieldMapSequence) {
		this.imageFieldMapSequence = imageFieldMapSequence;
	}
}
