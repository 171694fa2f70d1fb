/*
 * Maps a Tax_Definition element that holds a tax type name with an optional amount, rate amount
 * and rate percent; the order annotation writes them in that sequence rather than in field order.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Tax_Definition")
@Order(elements={"Tax_Type_Name", "Amount", "Rate_Amount","Rate_Percent"})

public class TaxDefinition extends VOBase {
    
	private static final long serialVersionUID = 6653085725136784153L;
     
	@Element(name="Amount",required=false)
    private Double amount;
    
	// Only Tax_Type_Name lacks required=false, so Simple rejects a Tax_Definition without it when
	// reading; the Double fields stay null when their elements are absent.
	@Element(name="Tax_Type_Name")
    private String taxTypeName;
    
	@Element(name="Rate_Percent",required=false)
    private Double ratePercent;
    
	@Element(name="Rate_Amount",required=false)
    private Double rateAmount;

    

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }


    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public Double getRatePercent() {
        return ratePercent;
    }

    public void setRatePercent(Double ratePercent) {
        this.ratePercent = ratePercent;
    }

    public Double getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(Double RateAmount) {
        this.rateAmount = RateAmount;
    }

   
}
