/*
 * Holds a special SKU definition (id, SKU pattern, sale price length, complete length and delete
 * flag) as optional values that Simple binds to XML under the root element name Store_Point_Type.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Sets the written element order, which differs from the field declaration order, where the
 * Delete_Flag field comes first.
 */
@org.simpleframework.xml.Order(elements = {
            "id",
            "Sku_Pattern",
            "Sale_Price_Length",
            "Complete_Length",
            "Delete_Flag",
    })
    
    @Root(name="Store_Point_Type")
public class SpecialSKUDefinition extends VOBase implements Serializable {
	
	@Element(name= "Delete_Flag", required = false)
	private String deleteFlag;

    @Element(name= "id", required = false)
    private Integer id;
    
    // Field names differ from element names here: salesPriceLength maps to Sale_Price_Length and
    // totalSKULength maps to Complete_Length.
    @Element(name= "Sale_Price_Length",required = false)
    private Integer salesPriceLength;
    
    @Element(name= "Sku_Pattern",required = false)
    private String skuPattern;
    
    @Element(name= "Complete_Length", required = false)
    private Integer totalSKULength;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getSkuPattern() {
		return skuPattern;
	}

	public void setSkuPattern(String skuPattern) {
		this.skuPattern = skuPattern;
	}

	public Integer getSalesPriceLength() {
		return salesPriceLength;
	}

	public void setSalesPriceLength(Integer salesPriceLength) {
		this.salesPriceLength = salesPriceLength;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public Integer getTotalSKULength() {
		return totalSKULength;
	}

	public void setTotalSKULength(Integer totalSKULength) {
		this.totalSKULength = totalSKULength;
	}
    
}
