/*
 * Carries one merchant category record as a MerchantCategoryType XML element: numeric id, code,
 * name, owning company id, icon and mode. The class extends neither shared base type. Every field
 * is optional, so a partly filled instance is written with only its non-null children, and a
 * partial document reads back with the missing fields left null.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Child elements are written in this fixed order, with MerchantCategoryTypeId first and Mode last.
 * Any new field must be added to this list as well.
 */
@Order(elements = {"MerchantCategoryTypeId", "MerchantCategoryTypeCode", "MerchantCategoryTypeName", "CompanyId", "Icon", "Mode"
})
@Root(name = "MerchantCategoryType")
public class MerchantCategoryType implements Serializable {

    // Integer wrappers are used instead of int, so an absent id or company id stays null instead
    // of reading as 0.
    @Element(name = "MerchantCategoryTypeId", required = false)
    private Integer merchantCategoryTypeId;

    @Element(name = "MerchantCategoryTypeCode", required = false)
    private String merchantCategoryTypeCode;

    @Element(name = "MerchantCategoryTypeName", required = false)
    private String merchantCategoryTypeName;

    @Element(name = "CompanyId", required = false)
    private Integer companyId;

    @Element(name = "Icon", required = false)
    private String icon;

    @Element(name = "Mode", required = false)
    private String mode;

    // The no-argument constructor lets the serializer create an empty instance before it sets
    // fields from XML.
    public MerchantCategoryType() {
    }

    public Integer getMerchantCategoryTypeId() {
        return merchantCategoryTypeId;
    }

    public void setMerchantCategoryTypeId(Integer merchantCategoryTypeId) {
        this.merchantCategoryTypeId = merchantCategoryTypeId;
    }

    public String getMerchantCategoryTypeCode() {
        return merchantCategoryTypeCode;
    }

    public void setMerchantCategoryTypeCode(String merchantCategoryTypeCode) {
        this.merchantCategoryTypeCode = merchantCategoryTypeCode;
    }

    public String getMerchantCategoryTypeName() {
        return merchantCategoryTypeName;
    }

    public void setMerchantCategoryTypeName(String merchantCategoryTypeName) {
        this.merchantCategoryTypeName = merchantCategoryTypeName;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

}
