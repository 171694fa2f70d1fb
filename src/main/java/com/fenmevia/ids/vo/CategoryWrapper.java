/*
 * Wraps a list of CategoryDataType entries in a CategoryWrapper element.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "CategoryWrapper")
@Order(elements = { "CategoryData" })
public class CategoryWrapper implements Serializable {
	// Inline, so each entry is written as a CategoryData element straight under CategoryWrapper;
	// with none present the field may remain null.
	@ElementList(entry = "CategoryData", inline = true, required = false)
	private List<CategoryDataType> categoryDatas;

	public List<CategoryDataType> getCategoryDatas() {
		return categoryDatas;
	}

	public void setCategoryDatas(List<CategoryDataType> categoryDatas) {
		this.categoryDatas = categoryDatas;
	}

}
