/*
 * Describes a biller service as a Biller_Service_Type XML element: its ID and name, the owning
 * biller's ID and name, a provider service ID, an aggregator label, a transaction ID and the
 * products offered under it. All elements are optional. The products form an inline list, so each
 * BillerProducts object is written as a BillerProducts element directly under the service, and
 * reading a service with no such elements leaves the list null.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Biller_Service_Type")
@Order(elements = { "BillerServiceId", "BillerServiceName", "BillerId", "BillerName",
		"ProviderServiceId", "BillerAggregator", "TransaccionId", "BillerProducts" })
public class BillerServices extends VOBase implements Serializable {

	@Element(required = false, name = "BillerServiceId")
	private Integer billerServiceId;

	@Element(required = false, name = "BillerServiceName")
	private String billerServiceName;

	// The biller is held here as both ID and name; nothing in this class keeps them consistent
	// with a Biller that has the same ID.
	@Element(required = false, name = "BillerId")
	private Integer billerId;

	@Element(required = false, name = "BillerName")
	private String billerName;

	@Element(required = false, name = "ProviderServiceId")
	private Integer providerServiceId;

	@Element(required = false, name = "BillerAggregator")
	private String billerAggregator;

	// TransaccionId is a String, so the ID text is kept exactly as received, including any leading
	// zeros.
	@Element(required = false, name = "TransaccionId")
	private String transaccionId;

	// Products are written last, after TransaccionId, as the @Order list sets; a service with
	// three products produces three BillerProducts elements in list order.
	@ElementList(required = false, name = "BillerProducts", inline = true, entry = "BillerProducts", type = BillerProducts.class)
	private List<BillerProducts> billerProducts;

	public Integer getBillerServiceId() {
		return billerServiceId;
	}

	public void setBillerServiceId(Integer billerServiceId) {
		this.billerServiceId = billerServiceId;
	}

	public String getBillerServiceName() {
		return billerServiceName;
	}

	public void setBillerServiceName(String billerServiceName) {
		this.billerServiceName = billerServiceName;
	}

	public Integer getBillerId() {
		return billerId;
	}

	public void setBillerId(Integer billerId) {
		this.billerId = billerId;
	}

	public Integer getProviderServiceId() {
		return providerServiceId;
	}

	public void setProviderServiceId(Integer providerServiceId) {
		this.providerServiceId = providerServiceId;
	}

	// Returns the stored list itself, so changing it changes the products this service serializes.
	public List<BillerProducts> getBillerProducts() {
		return billerProducts;
	}

	public void setBillerProducts(List<BillerProducts> billerProducts) {
		this.billerProducts = billerProducts;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public void setBillerAggregator(String billerAggregator) {
		this.billerAggregator = billerAggregator;
	}

	public String getBillerAggregator() {
		return billerAggregator;
	}

	public void setTransaccionId(String transaccionId) {
		this.transaccionId = transaccionId;
	}

	public String getTransaccionId() {
		return transaccionId;
	}
}
