/*
 * Holds one transaction as returned by a search, mapped to and from a Transaction_Data XML element
 * by the Simple XML framework. Single nested blocks such as location, customer, shipping and
 * refund balance are optional elements. Repeated blocks such as financial, bill-pay, offer,
 * receiver, order and host-response data are inline lists whose entries sit directly under the
 * root element. The class-level order fixes the sequence in which these elements are written.
 * Members are plain getters and setters with no checks, so any element absent from the XML leaves
 * its field null.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Each name here must match an element name declared on a field below; Receiver_Data and
 * Order_Data are placed by this list, not by where their fields are declared.
 */
@org.simpleframework.xml.Order(elements = {"Location_Data", "Customer_Data", "Receiver_Data", "Financial_Data", "BillPay_Data", "Offer_Data", "Host_Response_Data",
        "Shipping_Data","Order_Data","Transaction_Refund_Balance"})
@Root(name = "Transaction_Data")
public class TransactionSearchData extends Transaction implements Serializable {

    private static final long serialVersionUID = 7894860896369739581L;
    
    
    // Inline means each Order is written as its own Order_Data element with no wrapping list
    // element; when none are present the field stays null rather than empty.
    @ElementList(entry = "Order_Data", inline = true, name = "Order_Data",required=false,type=Order.class)
    private List<Order> orderData;

	@ElementList(entry = "Receiver_Data", inline = true, name = "Receiver_Data", required = false, type = ReceiverData.class)
	private List<ReceiverData> receiverDatas;
    
    // Boxed Double, so a missing Transaction_Refund_Balance reads as null and can be told apart
    // from a zero balance.
    @Element(name = "Transaction_Refund_Balance", required = false)
    private Double refundBalance;

    @Element(name = "Location_Data", required = false)
    protected Location location;

    @Element(name = "Customer_Data", required = false)
    protected CustomerData customer;

    @ElementList(entry = "Financial_Data", inline = true, name = "Financial_Data",required=false,type=FinancialDetails.class)
    protected List<FinancialDetails> financialDetails;

    @ElementList(entry = "BillPay_Data", inline = true, name = "BillPay_Data", required = false, type = BillPayData.class)
    private List<BillPayData> billPayDatas;

    @ElementList(entry = "Offer_Data", inline = true, name = "Offer_Data", required = false, type = Offer.class)
    private List<Offer> offerDatas;

    @Element(name = "Shipping_Data", required = false)
    private ShippingData shippingData;

    // Host responses come as a repeated inline element, so a transaction with several
    // Host_Response_Data entries fills this list in document order.
    @ElementList(entry = "Host_Response_Data", inline = true, name = "Host_Response_Data", required = false, type = HostResponseData.class)
    private List<HostResponseData> hostResponseData;

    public TransactionSearchData() {

    }

    // Sets only the seven blocks passed in; orderData, receiverDatas and refundBalance stay null
    // until their setters run.
    public TransactionSearchData(Location location, CustomerData customer, List<FinancialDetails> financialDetails, List<BillPayData> billPayDatas,
            List<Offer> offerDatas, ShippingData shippingData, List<HostResponseData> hostResponseData) {
        super();
        this.location = location;
        this.customer = customer;
        this.financialDetails = financialDetails;
        this.billPayDatas = billPayDatas;
        this.offerDatas = offerDatas;
        this.shippingData = shippingData;
        this.hostResponseData = hostResponseData;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public CustomerData getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerData customer) {
        this.customer = customer;
    }

    public List<FinancialDetails> getFinancialDetails() {
        return financialDetails;
    }

    public void setFinancialDetails(List<FinancialDetails> financialDetails) {
        this.financialDetails = financialDetails;
    }

    public List<BillPayData> getBillPayDatas() {
        return billPayDatas;
    }

    public void setBillPayDatas(List<BillPayData> billPayDatas) {
        this.billPayDatas = billPayDatas;
    }

    public List<Offer> getOfferDatas() {
        return offerDatas;
    }

    public void setOfferDatas(List<Offer> offerDatas) {
        this.offerDatas = offerDatas;
    }

    public ShippingData getShippingData() {
        return shippingData;
    }

    public void setShippingData(ShippingData shippingData) {
        this.shippingData = shippingData;
    }

    public List<HostResponseData> getHostResponseData() {
        return hostResponseData;
    }

    public void setHostResponseData(List<HostResponseData> hostResponseData) {
        this.hostResponseData = hostResponseData;
    }

	public List<ReceiverData> getReceiverDatas() {
		return receiverDatas;
	}

	public void setReceiverDatas(List<ReceiverData> receiverDatas) {
		this.receiverDatas = receiverDatas;
	}

	public Double getRefundBalance() {
		return refundBalance;
	}

	public void setRefundBalance(Double refundBalance) {
		this.refundBalance = refundBalance;
	}

	public List<Order> getOrderData() {
		return orderData;
	}

	public void setOrderData(List<Order> orderData) {
		this.orderData = orderData;
	}
    
    

}
