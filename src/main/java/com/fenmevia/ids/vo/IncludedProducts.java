/*
 * Binds the IncludedProducts XML element to a bean with an id, a name and a unique key. The Order
 * annotation writes them in that sequence, and every element is optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "IncludedProducts")
@Order(elements = {"IncludedProductId", "IncludedProductName", "IncludedProductUniqueKey"})
public class IncludedProducts implements Serializable {
    // The id is a boxed Integer, so an absent IncludedProductId reads as null instead of zero.
    // Callers must check it before unboxing.
    @Element(name = "IncludedProductId", required = false)
    private Integer includedProductId;

    @Element(name = "IncludedProductName", required = false)
    private String includedProductName;

    @Element(name = "IncludedProductUniqueKey", required = false)
    private String includedProductUniqueKey;

    public Integer getIncludedProductId() {
        return includedProductId;
    }

    public void setIncludedProductId(Integer includedProductId) {
        this.includedProductId = includedProductId;
    }

    public String getIncludedProductName() {
        return includedProductName;
    }

    public void setIncludedProductName(String includedProductName) {
        this.includedProductName = includedProductName;
    }

    // Returns whatever was last read or set, which may be null because the element is optional.
    public String getIncludedProductUniqueKey() {
        return includedProductUniqueKey;
    }

    public void setIncludedProductUniqueKey(String includedProductUniqueKey) {
        this.includedProductUniqueKey = includedProductUniqueKey;
    }
}
