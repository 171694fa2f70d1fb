/*
 * Maps an Offer_Specific_Value element: a required Specific_Value child whose text is an amount
 * with an optional CurrencyCode attribute, plus optional points and description. The four-argument
 * constructor builds the nested SpecificValue from a raw value and currency, so callers do not
 * create it themselves.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Order(elements={"Specific_Value","Points","Description"})
@Root(name = "Offer_Specific_Value")
public class OfferSpecificValue implements Serializable {

	private static final long serialVersionUID = 3675436853102308364L;
	
	// required=true: a document without a Specific_Value element fails to read. The no-arg
	// constructor leaves this field null until setSpecificValue is called.
	@Element(name = "Specific_Value", required=true)
	protected SpecificValue specificValue;
    
    @Element(name="Points", required=false)
    protected OfferPoints points;
    
    @Element(name = "Description", required=false)
    protected String description;

    public OfferSpecificValue() {}
    
    public OfferSpecificValue(Double value, String currencyCode, OfferPoints points, String description) {
    	// A new SpecificValue is created even when value and currencyCode are both null, so after
    	// this constructor getSpecificValue does not return null.
    	this.specificValue = new SpecificValue(value, currencyCode);
        this.points = points;
        this.description = description;
    }

	public SpecificValue getSpecificValue() {
		return specificValue;
	}

	public void setSpecificValue(SpecificValue specificValue) {
		this.specificValue = specificValue;
	}

	public OfferPoints getPoints() {
		return points;
	}

	public void setPoints(OfferPoints points) {
		this.points = points;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	// Unlike the amount classes in OfferOn, this holds a boxed Double and an optional currency
	// code, so either may be null.
	@Root(name = "Specific_Value")
	public static class SpecificValue{
		@Text(data=false, empty="0", required=true)
		protected Double value;
	    
	    /**
	     * Optional here, whereas MinAmount and MaxDiscountAmount in OfferOn require CurrencyCode.
	     */
	    @Attribute(name="CurrencyCode", required=false)
	    protected String currencyCode;
	    
	    public SpecificValue() {}
	    
	    public SpecificValue(Double value, String currencyCode) {
	        this.value = value;
	        this.currencyCode = currencyCode;
	    }

		public Double getValue() {
			return value;
		}

		public void setValue(Double value) {
			this.value = value;
		}

		public String getCurrencyCode() {
			return currencyCode;
		}

		public void setCurrencyCode(String currencyCode) {
			this.currencyCode = currencyCode;
		}
	}
}
