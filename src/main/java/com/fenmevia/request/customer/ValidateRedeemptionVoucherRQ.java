/*
 * Request that submits a voucher code for validation, rooted at ValidateRedeemptionVoucherRQ. The
 * constructor assigns the key constant, the voucher code is an optional Simple XML element, and
 * @Order places it after Security_Data.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.SecurityData;

import javax.xml.bind.annotation.XmlElement;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements ={"Security_Data",
        "Voucher_Code",
})

@Root(name="ValidateRedeemptionVoucherRQ")
public class ValidateRedeemptionVoucherRQ extends RequestBase{

    private static final long serialVersionUID = 1L;

    public ValidateRedeemptionVoucherRQ() {
        this.key = VALIDATE_BARCODE_REDEMPTION_VOUCHER_RQ;
    }

    @Element(name = "Voucher_Code", required = false)
    private String voucherCode = null;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    // Overrides the inherited accessor only to attach a JAXB element name; the class itself
    // declares no Security_Data field, so that element comes from the base class.
    @XmlElement(name = "Security_Data")
    @Override
    public SecurityData getSecurityData() {
        return securityData;
    }

    @Override
    public void setSecurityData(SecurityData securityData) {
        this.securityData = securityData;
    }

}
