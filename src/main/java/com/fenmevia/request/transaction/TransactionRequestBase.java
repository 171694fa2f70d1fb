/*
 * Shared payload for transaction requests: optional transaction, location, customer, receiver,
 * financial, bill pay, order, shipping, original host response and service elements on top of the
 * plain request base. Subclasses call the protected constructor, then set their own key and may
 * add elements of their own. The @Order list fixes the XML sequence apart from field declaration
 * order, e.g. Org_Host_Resp_Data is declared after its accessors yet written before Service_Data.
 * Every element is optional, so any field left unset stays null and is omitted when written.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.BillPayData;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.FinancialDetails;
import com.fenmevia.vo.HostResponseData;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.ReceiverData;
import com.fenmevia.vo.Service;
import com.fenmevia.vo.ShippingData;
import com.fenmevia.vo.Transaction;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements={"Security_Data","Transaction_Data","Location_Data","Customer_Data","Receiver_Data","Financial_Data","BillPay_Data","Order_Data","Shipping_Data","Org_Host_Resp_Data","Service_Data"})
public class TransactionRequestBase extends RequestBase {
	
	@Element(name="Transaction_Data",required=false)
	protected Transaction transaction;

	@Element(name="Location_Data",required=false)
	protected Location location;
	
	@Element(name="Customer_Data",required=false)
	protected CustomerData customer;
	
	// Inline list: each FinancialDetails becomes its own Financial_Data sibling with no wrapper,
	// so three entries give three Financial_Data elements and a null list gives none.
	@ElementList(entry="Financial_Data",inline=true, name="Financial_Data", required=false, type=FinancialDetails.class)
	protected List<FinancialDetails> financialDetails;	
	
	// Fully qualified because the simple name Order here means the imported Simple XML @Order
	// annotation.
	@ElementList(entry="Order_Data",inline=true, name="Order_Data",required=false, type=com.fenmevia.vo.Order.class)
	private List<com.fenmevia.vo.Order> orders;
	
	@ElementList(entry="BillPay_Data",inline=true, name="BillPay_Data",required=false, type=BillPayData.class)
	private List<BillPayData> billPayDatas;
	
	@Element(name="Shipping_Data",required=false)
	private ShippingData shippingData;
	
	// Each receiver is written as its own Receiver_Data element, and reading collects those
	// entries back into this list.
	@ElementList(entry="Receiver_Data",inline=true, name="Receiver_Data", required=false, type=ReceiverData.class)
	private List<ReceiverData> receiverDatas;
	
	@Element(name="Service_Data",required=false)
	private Service service;
	
	/**
	 * @return the hostResponseData
	 */
	public HostResponseData getHostResponseData() {
		// Subclasses may override these accessors; SaleRQ does, pointing them at its own field.
		return hostResponseData;
	}

	/**
	 * @param hostResponseData the hostResponseData to set
	 */
	public void setHostResponseData(HostResponseData hostResponseData) {
		this.hostResponseData = hostResponseData;
	}

	// Written as Org_Host_Resp_Data; its placement after the accessors has no effect on output
	// order because the @Order list positions it.
	@Element(name="Org_Host_Resp_Data",required=false)
	private HostResponseData hostResponseData;
	
	// Protected so only subclasses build it; each sets its key after this call.
	protected TransactionRequestBase() {
		super();
	}


	public Transaction getTransaction() {
		return transaction;
	}


	/**
	 * @param transaction the transaction to set
	 */
	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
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


	/**
	 * @return the financialDetails
	 */
	public List<FinancialDetails> getFinancialDetails() {
		return financialDetails;
	}


	/**
	 * @param financialDetails the financialDetails to set
	 */
	public void setFinancialDetails(List<FinancialDetails> financialDetails) {
		this.financialDetails = financialDetails;
	}


	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(CustomerData customer) {
		this.customer = customer;
	}


	
	public List<com.fenmevia.vo.Order> getOrders() {
		// Returned as is, so callers share the same list instance as this request.
		return orders;
	}

	public void setOrders(List<com.fenmevia.vo.Order> orders) {
		this.orders = orders;
	}

	/**
	 * @return the billPayDatas
	 */
	public List<BillPayData> getBillPayDatas() {
		return billPayDatas;
	}

	/**
	 * @param billPayDatas the billPayDatas to set
	 */
	public void setBillPayDatas(List<BillPayData> billPayDatas) {
		this.billPayDatas = billPayDatas;
	}

	/**
	 * @return the shippingData
	 */
	public ShippingData getShippingData() {
		return shippingData;
	}

	/**
	 * @param shippingData the shippingData to set
	 */
	public void setShippingData(ShippingData shippingData) {
		this.shippingData = shippingData;
	}

	/**
	 * @return the receiverDatas
	 */
	public List<ReceiverData> getReceiverDatas() {
		return receiverDatas;
	}

	/**
	 * @param receiverDatas the receiverDatas to set
	 */
	public void setReceiverDatas(List<ReceiverData> receiverDatas) {
		this.receiverDatas = receiverDatas;
	}

	/**
	 * @return the service
	 */
	public Service getService() {
		return service;
	}

	/**
	 * @param service the service to set
	 */
	public void setService(Service service) {
		this.service = service;
	}

	
	
}
