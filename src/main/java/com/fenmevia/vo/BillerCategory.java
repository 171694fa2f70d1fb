/*
 * Describes a biller category as a Biller_Category_Type XML element with an ID, name, inline list
 * of images and description, all optional and written in that order.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Biller_Category_Type")
@Order(elements = { "BillerCategoryId", "BillerCategoryName", "BillerCategoryImage", "BillerCategoryDescription" })
public class BillerCategory extends VOBase implements Serializable {

	// The fixed value 1 lets Java serialization read streams written by any version of this class
	// that declares the same value; changing it makes earlier serialized instances unreadable.
	private static final long serialVersionUID = 1L;

	@Element(required = false, name = "BillerCategoryId")
	private Integer billerCategoryId;

	@Element(required = false, name = "BillerCategoryName")
	private String billerCategoryName;

	// Images are written as repeated BillerCategoryImage elements with no wrapper, between the
	// name and the description. A category without any images reads back with a null list.
	@ElementList(required = false, name = "BillerCategoryImage", inline = true, entry = "BillerCategoryImage", type = Image.class)
	private List<Image> billerCategoryImage;

	@Element(required = false, name = "BillerCategoryDescription")
	private String billerCategoryDescription;

	public Integer getBillerCategoryId() {
		return billerCategoryId;
	}

	public void setBillerCategoryId(Integer billerCategoryId) {
		this.billerCategoryId = billerCategoryId;
	}

	public String getBillerCategoryName() {
		return billerCategoryName;
	}

	public void setBillerCategoryName(String billerCategoryName) {
		this.billerCategoryName = billerCategoryName;
	}

	public List<Image> getBillerCategoryImage() {
		return billerCategoryImage;
	}

	public void setBillerCategoryImage(List<Image> billerCategoryImage) {
		this.billerCategoryImage = billerCategoryImage;
	}

	public String getBillerCategoryDescription() {
		return billerCategoryDescription;
	}

	public void setBillerCategoryDescription(String billerCategoryDescription) {
		this.billerCategoryDescription = billerCategoryDescription;
	}
}
