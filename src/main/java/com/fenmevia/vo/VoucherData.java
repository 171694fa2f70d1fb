/*
 * Holds one voucher, with its code, customer code, amount, fees, creation and expiry dates and a
 * QR code image, mapped to a VoucherData XML element in the order fixed by the class annotation.
 * Dates are kept as plain strings with no parsing or checking. All fields are boxed or object
 * types, so any element missing from the XML leaves its field null.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Each entry must equal a field's element name exactly, including the ExpiaryDate spelling, so
 * renaming an element means changing both places.
 */
@org.simpleframework.xml.Order(elements = {"Voucher_Code", "Customer_Code", "Amount", "Fees", "CreationDate", "ExpiaryDate", "QRCode"})
@Root(name = "VoucherData")
public class VoucherData implements Serializable {

    private static final long serialVersionUID = 1L;

    @Element(name = "Amount", required = false)
    protected Double amount;

    @Element(name = "CreationDate", required = false)
    protected String creationDate;

    @Element(name = "Customer_Code", required = false)
    protected Integer customerCode;

    @Element(name = "ExpiaryDate", required = false)
    protected String expiaryDate;

    @Element(name = "Fees", required = false)
    protected Double fees;

    // The QR code is a nested Image element rather than a string, so it is written and read
    // through Image's own mapping.
    @Element(name = "QRCode", required = false)
    protected Image qrCode;

    @Element(name = "Voucher_Code", required = false)
    protected String voucherCode;

    public String getVoucherCode() {
        return voucherCode;
    }

    public void setVoucherCode(String voucherCode) {
        this.voucherCode = voucherCode;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getExpiaryDate() {
        return expiaryDate;
    }

    public void setExpiaryDate(String expiaryDate) {
        this.expiaryDate = expiaryDate;
    }

    public Image getQRCode() {
        return qrCode;
    }

    public void setQRCode(Image qrCode) {
        this.qrCode = qrCode;
    }

    public Integer getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(Integer customerCode) {
        this.customerCode = customerCode;
    }

    public Double getFees() {
        return fees;
    }

    public void setFees(Double fees) {
        this.fees = fees;
    }

}
