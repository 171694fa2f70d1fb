/*
 * Maps the Included_Product_settings XML element to a bean that holds its Product_Status_Mapping
 * children, using the Simple XML framework.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Included_Product_settings")
@Order(elements = {"Product_Status_Mapping"})
public class IncludedProductSettings implements Serializable {
    // Inline means each Product_Status_Mapping sits directly under the root with no wrapper
    // element. When none appear, the list stays null rather than empty.
    @ElementList(entry = "Product_Status_Mapping", required = false, inline = true)
    private List<ProductStatusMapping> productStatusMappings;


    public List<ProductStatusMapping> getProductStatusMappings() {
        return productStatusMappings;
    }

    public void setProductStatusMappings(List<ProductStatusMapping> productStatusMappings) {
        this.productStatusMappings = productStatusMappings;
    }
}
