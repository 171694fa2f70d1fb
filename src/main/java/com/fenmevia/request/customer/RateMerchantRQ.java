/*
 * Records a customer's rating of a merchant, written in the order Security_Data, CustomerCode,
 * MerchantId, Rating, Entity_Type, Entity_Type_ID, which differs from the field declaration order.
 * Every element except Entity_Type is required by Simple's default, yet the fields are boxed, so
 * leaving one null makes writing or reading fail instead of falling back to a default.
 */
package com.fenmevia.request.customer;

import com.fenmevia.request.RequestBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "RateMerchantRQ")
@Order(elements = { "Security_Data", "CustomerCode", "MerchantId", "Rating", "Entity_Type", "Entity_Type_ID" })
public class RateMerchantRQ extends RequestBase {

	private static final long serialVersionUID = -8187648357690137699L;

	@Element(name = "CustomerCode")
	private Integer customerCode;

	@Element(name = "MerchantId")
	private Integer merchantId;

	// The only optional element; it may be null while Entity_Type_ID must still be present.
	@Element(name = "Entity_Type", required = false)
	private String entityType;

	@Element(name = "Entity_Type_ID")
	private Integer entityTypeId;

	// No range check here; a value such as 4.5 passes as is.
	@Element(name = "Rating")
	private Double rating;

	public RateMerchantRQ() {
		super();
		this.key = RATE_MERCHANT_RQ;
	}

	public Integer getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(final Integer customerCode) {
		this.customerCode = customerCode;
	}

	public Integer getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(final Integer merchantId) {
		this.merchantId = merchantId;
	}

	public String getEntityType() {
		return entityType;
	}

	public void setEntityType(final String entityType) {
		this.entityType = entityType;
	}

	public Integer getEntityTypeId() {
		return entityTypeId;
	}

	public void setEntityTypeId(final Integer entityTypeId) {
		this.entityTypeId = entityTypeId;
	}

	public Double getRating() {
		return rating;
	}

	public void setRating(final Double rating) {
		this.rating = rating;
	}

}
