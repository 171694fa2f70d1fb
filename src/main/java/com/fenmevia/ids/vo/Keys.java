package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Keys")
@Order(elements = {"ProductId", "FormKey", "Sequence"})
public class Keys
        implements Serializable {

    @Element(name = "ProductId", required = false)
    private String productId;
    @Element(name = "FormKey", required = false)
    private String formKey;
    // Sequence is kept as text, so nothing here orders or compares it numerically.
    @Element(name = "Sequence", required = false)
    private String sequence;

    /**
     * Gets the value of the productId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setProductId(String value) {
        this.productId = value;
    }

    /**
     * Gets the value of the formKey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFormKey() {
        return formKey;
    }

    /**
     * Sets the value of the formKey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFormKey(String value) {
        this.formKey = value;
    }

    /**
     * Gets the value of the sequence property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSequence(String value) {
        this.sequence = value;
    }

}
