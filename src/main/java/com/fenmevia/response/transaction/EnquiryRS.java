/*
 * Enquiry response returning one optional transaction plus lists of offers, orders and vouchers
 * after the inherited status. Each list is inline, so its repeated elements sit directly under the
 * root in the Order annotation's sequence, and each stays null when none were read. Unlike the
 * responses built on TransactionResponseBase, it declares its own offer and order lists.
 */
package com.fenmevia.response.transaction;

import com.fenmevia.response.ResponseBase;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.Transaction;
import com.fenmevia.vo.VoucherData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EnquiryRS")
@Order(elements = { "Status_Data", "Transaction_Data", "Offer_Data", "Order_Data", "Voucher_Data" })

public class EnquiryRS extends ResponseBase {

	@Element(name = "Transaction_Data", required = false)
	private Transaction transaction;

	@ElementList(inline = true, name = "Offer_Data", required = false, entry = "Offer_Data", type = Offer.class)
	private List<Offer> offers;

	// The vo Order type is fully qualified because the imported Order name is the Simple XML
	// annotation.
	@ElementList(inline = true, name = "Order_Data", required = false, entry = "Order_Data", type = com.fenmevia.vo.Order.class)
	private List<com.fenmevia.vo.Order> orders;
	
	// Protected, unlike the other fields, so subclasses can reach it.
	@ElementList(inline = true, name = "Voucher_Data", required = false, entry = "Voucher_Data", type = VoucherData.class)
	protected List<VoucherData> voucherData;
	public Transaction getTransaction() {
		return transaction;
	}

	public void setTransaction(Transaction transaction) {
		this.transaction = transaction;
	}

	public List<Offer> getOffers() {
		return this.offers;
	}

	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}

	public List<com.fenmevia.vo.Order> getOrders() {
		return orders;
	}

	public void setOrders(List<com.fenmevia.vo.Order> orders) {
		this.orders = orders;
	}

	public List<VoucherData> getVoucherData() {
		return voucherData;
	}

	public void setVoucherData(List<VoucherData> voucherData) {
		this.voucherData = voucherData;
	}
	
}
