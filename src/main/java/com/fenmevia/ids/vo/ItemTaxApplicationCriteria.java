/*
 * Binds the ItemTaxApplicationCriteria element: an Is_Apply_To_All flag of type BooleanType plus
 * three optional lists of integer ids for subcategories, categories and merchant items. Each list
 * is inline, so its ids appear as repeated sibling elements with no wrapper. @Order writes the
 * flag first, then the lists in the order given, and any absent list is left null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ItemTaxApplicationCriteria")
@Order(elements = {"Is_Apply_To_All", "sub_Category_Id", "category_Id", "Merchant_Item_Id"})
public class ItemTaxApplicationCriteria implements Serializable {

    @Element(name = "Is_Apply_To_All", required = false)
    private BooleanType isApplyToAll;

    // Element names are matched case-sensitively as written, including the lowercase first letter
    // of sub_Category_Id and category_Id; for example, ids 4 and 9 serialize as two
    // sub_Category_Id elements.
    @ElementList(entry = "sub_Category_Id", required = false, inline = true)
    private List<Integer> subCategoryIds;

    @ElementList(entry = "category_Id", required = false, inline = true)
    private List<Integer> categoryIds;

    @ElementList(entry = "Merchant_Item_Id", required = false, inline = true)
    private List<Integer> merchantItemIds;

    public BooleanType getIsApplyToAll() {
        return isApplyToAll;
    }

    public void setIsApplyToAll(BooleanType isApplyToAll) {
        this.isApplyToAll = isApplyToAll;
    }

    public List<Integer> getSubCategoryIds() {
        return subCategoryIds;
    }

    public void setSubCategoryIds(List<Integer> subCategoryIds) {
        this.subCategoryIds = subCategoryIds;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(List<Integer> categoryIds) {
        this.categoryIds = categoryIds;
    }

    public List<Integer> getMerchantItemIds() {
        return merchantItemIds;
    }

    public void setMerchantItemIds(List<Integer> merchantItemIds) {
        this.merchantItemIds = merchantItemIds;
    }
}
