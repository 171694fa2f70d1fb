/*
 * Maps an Offer_Points element whose text is an integer point value, with optional Program_Code
 * and Program_ID attributes. It is reused as the Points child in OfferPercent, OfferSpecificValue
 * and OfferType.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "Offer_Points")
public class OfferPoints implements Serializable {

	private static final long serialVersionUID = -9206136303712934519L;

	/**
	 * The value is the element's text. As a boxed Integer it is null on a no-arg instance, unlike
	 * the primitive amounts in OfferOn.
	 */
	@Text(data=false, empty="0", required=true)
    protected Integer value;
    
    @Attribute(name="Program_Code", required=false)
    protected String programCode;

    @Attribute(name="Program_ID", required=false)
    protected String programID;
	
	public OfferPoints() {}
    
    /**
     * Program_ID is left null here; only setProgramID fills it.
     */
    public OfferPoints(Integer value, String programCode) {
        this.value = value;
        this.programCode = programCode;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

	public String getProgramID() {
		return this.programID;
	}

	public void setProgramID(String programID) {
		this.programID = programID;
	}

    
}
