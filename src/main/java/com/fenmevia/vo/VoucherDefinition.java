/*
 * Links a voucher code to a merchant id and a point value, together with its own id and a use
 * date, mapped to a Voucher_Definition_Type XML element. Every element is optional, so absent ones
 * stay null.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Element order on output is id, merchant, point, voucher code, then use date, which differs from
 * the order of the field declarations below.
 */
@org.simpleframework.xml.Order(elements = {"id", "Merchant_Id", "Point", "Voucher_Code", "Use_Date"})
@Root(name = "Voucher_Definition_Type")
public class VoucherDefinition extends VOBase implements Serializable {

    private static final long serialVersionUID = 8251985442967150336L;

    @Element(name = "id", required = false)
    private Integer id;

    @Element(name = "Merchant_Id", required = false)
    private Integer merchantId;

    @Element(name = "Point", required = false)
    private Integer point;

    // The use date stays an unparsed string, so whatever format arrives is carried through
    // unchanged.
    @Element(name = "Use_Date", required = false)
    private String useDate;

    @Element(name = "Voucher_Code", required = false)
    private String voucherCode;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }
}
