/*
 * Binds an ItemTax element holding one optional ItemTaxApplicationCriteria and any number of
 * TaxInfo entries; @Order writes Tax_Applicable_Items before the Tax_Info entries.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ItemTax")
@Order(elements = {"Tax_Applicable_Items", "Tax_Info"})
public class ItemTax implements Serializable {

    // Inline means each TaxInfo appears as a repeated Tax_Info element directly inside ItemTax
    // with no wrapper; when none are present the list stays null rather than empty.
    @ElementList(entry = "Tax_Info", required = false, inline = true)
    private List<TaxInfo> taxInfos;

    @Element(name = "Tax_Applicable_Items", required = false)
    private ItemTaxApplicationCriteria taxApplicableItems;

    public ItemTaxApplicationCriteria getTaxApplicableItems() {
        return taxApplicableItems;
    }

    public void setTaxApplicableItems(ItemTaxApplicationCriteria taxApplicableItems) {
        this.taxApplicableItems = taxApplicableItems;
    }

    public List<TaxInfo> getTaxInfos() {
        return taxInfos;
    }

    public void setTaxInfos(List<TaxInfo> taxInfos) {
        this.taxInfos = taxInfos;
    }
}
