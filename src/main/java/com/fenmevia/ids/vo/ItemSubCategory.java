/*
 * Holds one child category's name and id for XML binding under the element ItemSubCategory. @Order
 * writes the name before the id, and both elements are optional, so either field is null when its
 * element is absent from the input.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ItemSubCategory")
@Order(elements = {"Child_Category_Name", "Child_Category_Id"})
public class ItemSubCategory implements Serializable {

    @Element(name = "Child_Category_Name", required = false)
    private String childCategoryName;

    @Element(name = "Child_Category_Id", required = false)
    private Integer childCategoryId;

    public String getChildCategoryName() {
        return childCategoryName;
    }

    public void setChildCategoryName(String childCategoryName) {
        this.childCategoryName = childCategoryName;
    }

    public Integer getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(Integer childCategoryId) {
        this.childCategoryId = childCategoryId;
    }
}
