package com.fenmevia.ids.vo;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "Item_Parent_Category")
public class ItemParentCategory implements Serializable {

	@Element(name = "ParentCategoryId", required = false)
	private Integer parentCategoryId;

	@Element(name = "ParentCategoryName", required = false)
	private String parentCategoryName;

	@ElementList(name = "ItemSubCategory", entry = "ItemSubCategory", inline = true, required = false)
	private List<ItemSubCategory> itemSubCategories;

	public Integer getParentCategoryId() {
		return parentCategoryId;
	}

	public void setParentCategoryId(Integer parentCategoryId) {
		this.parentCategoryId = parentCategoryId;
	}

	public String getParentCategoryName() {
		return parentCategoryName;
	}

	public void setParentCategoryName(String parentCategoryName) {
		this.parentCategoryName = parentCategoryName;
	}

	public List<ItemSubCategory> getItemSubCategories() {
		return itemSubCategories;
	}

	public void setItemSubCategories(List<ItemSubCategory> itemSubCategories) {
		this.itemSubCategories = itemSubCategories;
	}
}
