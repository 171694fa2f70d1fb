/*
 * Lists image field mappings as inline ImageFieldMap elements, under the root name
 * ImageFieldsConfigurationType.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "ImageFieldMap" })
@Root(name = "ImageFieldsConfigurationType")
public class ImageFieldsConfiguration implements Serializable {
	// Each item is written under the entry name ImageFieldMap here, in place of its
	// ImageFieldMapType root name. When none is present, the field stays null.
	@ElementList(entry = "ImageFieldMap", inline = true, required = false)
	private List<ImageFieldMap> imageFieldMaps;

	public List<ImageFieldMap> getImageFieldMaps() {
		return imageFieldMaps;
	}

	public void setImageFieldMaps(List<ImageFieldMap> imageFieldMaps) {
		this.imageFieldMaps = imageFieldMaps;
	}
}
