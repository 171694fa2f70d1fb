/*
 * Wraps a single optional MerchantCategoryType child under a MerchantCategoryTypeList root
 * element, alongside BaseEntityData content.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = {"MerchantCategoryType"
})
@Root(name = "MerchantCategoryTypeList")
public class MerchantCategoryTypeList extends BaseEntityData implements Serializable {

    // This is mapped as a single @Element rather than a list, so each instance holds only one
    // category.
    @Element(name = "MerchantCategoryType", required = false)
    private MerchantCategoryType merchantCategoryType;

    public MerchantCategoryTypeList() {
    }

    public MerchantCategoryType getMerchantCategoryType() {
        return merchantCategoryType;
    }

    public void setMerchantCategoryType(MerchantCategoryType merchantCategoryType) {
        this.merchantCategoryType = merchantCategoryType;
    }
    
}
