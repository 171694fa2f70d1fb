/*
 * Describes one product under a biller service as a Biller_Product_Type XML element: its ID, code,
 * name, request type, price, the biller, biller-service and provider-service IDs, a reference type
 * and legend text. Every element is optional, and the Simple XML framework writes them in the
 * @Order sequence, leaving out null fields. BillerServices keeps a list of these objects, and each
 * one is written there as a BillerProducts element directly under the service.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Biller_Product_Type")
@Order(elements = { "BillerProductId", "ProductCode", "ProductName", "RequestType", "Price", "BillerId",
		"BillerServiceId", "ProviderServiceId", "ReferenceType", "LegendData" })
public class BillerProducts {

	@Element(required = false, name = "BillerProductId")
	private Integer billerProductId;

	@Element(required = false, name = "ProductCode")
	private String productCode;

	@Element(required = false, name = "ProductName")
	private String productName;

	@Element(required = false, name = "RequestType")
	private String requestType;

	// Price is a boxed Double, so an absent price reads as null rather than 0.0; callers must tell
	// a missing price apart from an explicit 0.
	@Element(required = false, name = "Price")
	private Double price;

	// BillerId, BillerServiceId and ProviderServiceId repeat identifiers that BillerServices also
	// carries, so a product can be matched to its service without the enclosing object. Nothing
	// here checks that they agree with the parent.
	@Element(required = false, name = "BillerId")
	private Integer billerId;

	@Element(required = false, name = "BillerServiceId")
	private Integer billerServiceId;

	@Element(required = false, name = "ProviderServiceId")
	private Integer providerServiceId;

	@Element(required = false, name = "ReferenceType")
	private String referenceType;

	// LegendData is kept as one unparsed string, so any structure inside it is left to the code
	// that reads it.
	@Element(required = false, name = "LegendData")
	private String legendData;

	public Integer getBillerProductId() {
		return billerProductId;
	}

	public void setBillerProductId(Integer billerProductId) {
		this.billerProductId = billerProductId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getRequestType() {
		return requestType;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getBillerId() {
		return billerId;
	}

	public void setBillerId(Integer billerId) {
		this.billerId = billerId;
	}

	public Integer getBillerServiceId() {
		return billerServiceId;
	}

	public void setBillerServiceId(Integer billerServiceId) {
		this.billerServiceId = billerServiceId;
	}

	public Integer getProviderServiceId() {
		return providerServiceId;
	}

	public void setProviderServiceId(Integer providerServiceId) {
		this.providerServiceId = providerServiceId;
	}

	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getLegendData() {
		return legendData;
	}

	public void setLegendData(String legendData) {
		this.legendData = legendData;
	}
}
