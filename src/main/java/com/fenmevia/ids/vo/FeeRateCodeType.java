package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Root;

/**
 * Unlike the other types here, neither field carries a Simple element annotation, so the root name
 * is the only XML mapping shown. Both fields are boxed and stay null until set.
 */
@Root(name = "FeeRateCodeType")
public class FeeRateCodeType implements Serializable {

    private Integer feeRateId;
    private String feeRateCode;

    /**
     * Gets the value of the feeRateId property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getFeeRateId() {
        return feeRateId;
    }

    /**
     * Sets the value of the feeRateId property.
     * 
     * @param value allowed object is {@link Integer }
     * 
     */
    public void setFeeRateId(Integer value) {
        feeRateId = value;
    }

    /**
     * Gets the value of the feeRateCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFeeRateCode() {
        return feeRateCode;
    }

    /**
     * Sets the value of the feeRateCode property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFeeRateCode(String value) {
        feeRateCode = value;
    }

}
