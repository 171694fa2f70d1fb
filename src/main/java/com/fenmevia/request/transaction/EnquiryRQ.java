/*
 * Enquiry request that extends the plain request base rather than the transaction base, so it
 * declares its own transaction, location, customer, order and voucher elements. Transaction data
 * is the one required element; the others may be absent and then stay null after reading. The
 * declared order writes security data first and voucher entries last.
 */
package com.fenmevia.request.transaction;

import com.fenmevia.request.RequestBase;
import com.fenmevia.vo.CustomerData;
import com.fenmevia.vo.Location;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.VoucherData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"Security_Data","Transaction_Data","Location_Data","Customer_Data","Order_Data","Voucher_Data"})
@Root(name="EnquiryRQ")
public class EnquiryRQ extends RequestBase {
	
	// Required here, unlike in the transaction base, so an enquiry without Transaction_Data cannot
	// be read.
	@Element(name="Transaction_Data", required=true)
	private Transaction transaction;
	
	@Element(name="Location_Data",required=false)
	private Location location;
	
	@Element(name="Customer_Data",required=false)
	protected CustomerData customer;
	
	// Inline lists write each entry as a repeated sibling element with no wrapper, e.g. two orders
	// give two Order_Data elements; a null list writes nothing.
	@ElementList(entry="Order_Data",inline=true, name="Order_Data",required=false, type=com.fenmevia.vo.Order.class)
	protected List<com.fenmevia.vo.Order> orders;
	@ElementList(entry="Voucher_Data",inline=true, name="Voucher_Data",required=false, type=VoucherData.class)
	protected List<VoucherData> voucherData;
	
	public EnquiryRQ() {
		super();
		// Set after super(), so the enquiry key replaces whatever the base left.
		key=TRANSACTION_ENQUIRY_RQ;
	}

	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * @return the customer
	 */
	public CustomerData getCustomer() {
		return customer;
	}

	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(CustomerData customer) {
		this.customer = customer;
	}

	/**
	 * @return the orders
	 */
	public List<com.fenmevia.vo.Order> getOrders() {
		return orders;
	}

	/**
	 * @param orders the orders to set
	 */
	public void setOrders(List<com.fenmevia.vo.Order> orders) {
		this.orders = orders;
	}

	/**
	 * @return the voucherData
	 */
	public List<VoucherData> getVoucherData() {
		return voucherData;
	}

	/**
	 * @param voucherData the voucherData to set
	 */
	public void setVoucherData(List<VoucherData> voucherData) {
		this.voucherData = voucherData;
	}

}
