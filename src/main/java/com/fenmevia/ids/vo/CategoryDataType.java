/*
 * Links a category code to its CategoryDetailsType, with both parts optional, so a code with null
 * details is accepted.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * When listed by CategoryWrapper each entry is written as CategoryData; the CategoryDataType root
 * name applies only when this class is the document root.
 */
@Root(name = "CategoryDataType")
@Order(elements = { "CategoryCode", "CategoryDetails" })
public class CategoryDataType implements Serializable {
	@Element(name = "CategoryCode", required = false)
	private String categoryCode;
	@Element(name = "CategoryDetails", required = false)
	private CategoryDetailsType categoryDetails;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public CategoryDetailsType getCategoryDetails() {
		return categoryDetails;
	}

	public void setCategoryDetails(CategoryDetailsType categoryDetails) {
		this.categoryDetails = categoryDetails;
	}

}
