/*
 * Maps an Offer_On_Type XML element to an object and back using the Simple XML framework. It holds
 * optional minimum and maximum discount amounts, each with a currency code, repeated Transaction
 * and Item_Data entries, an offer amount and a distributor id. Both lists are created by their
 * getters when null, so callers can add to them without checking. The constructor copies the given
 * items and transactions in through those getters.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Child elements are written in this order, not in the order the fields are declared.
 */
@Order(elements={"Min_Amount", "Max_Discount_Amount", "Transaction", "Item_Data", "Offer_On_Amount", "Distributor_Id"})
@Root(name="Offer_On_Type")
public class OfferOn  implements Serializable
{

	private static final long serialVersionUID = 7492656550379669644L;

	@Element(name="Min_Amount", required=false)
	private MinAmount minAmount;
	
	@Element(name="Max_Discount_Amount", required=false)
	private MaxDiscountAmount maxDiscountAmount;
	
	// inline=true writes each TransactionCount as a Transaction element directly under
	// Offer_On_Type, with no wrapper element. The field has no initializer, so it stays null until
	// getTransactionCount is called or a value is read in.
	@ElementList(entry="Transaction", inline=true, name="Transaction", type=TransactionCount.class, required=false)
	private List<TransactionCount> transactionCount;
	
	@ElementList(entry="Item_Data", inline=true, name="Item_Data", type=Item.class, required=false)
	private List<Item> itemData=new ArrayList<Item>();
	
	@Element(name="Offer_On_Amount", required=false)
	private Double offerOnAmount;
	
	@Element(name="Distributor_Id", required=false)
	protected Integer distributorID;
	
	public OfferOn() {}
	
	public OfferOn(MinAmount minAmount, MaxDiscountAmount maxDiscountAmount, List<Item> itemData,
			List<TransactionCount> transactionCount) {
        this.minAmount = minAmount;
        this.maxDiscountAmount = maxDiscountAmount;
        // Null or empty arguments are skipped. Elements are added to this object's own list rather
        // than the caller's list being stored, so later changes to the caller's list do not show
        // here.
        if(itemData!=null && itemData.size()>0) {
        	this.getItemData().addAll(itemData);
        }
        if(transactionCount!=null && transactionCount.size()>0) {
        	this.getTransactionCount().addAll(transactionCount);
        }
    }
	
	public MinAmount getMinAmount() {
		return minAmount;
	}
	public void setMinAmount(MinAmount minAmount) {
		this.minAmount = minAmount;
	}
	public MaxDiscountAmount getMaxDiscountAmount() {
		return maxDiscountAmount;
	}
	public void setMaxDiscountAmount(MaxDiscountAmount maxDiscountAmount) {
		this.maxDiscountAmount = maxDiscountAmount;
	}
	public List<TransactionCount> getTransactionCount() {
		// A null list is replaced by an empty one that stays in the field. Elements added to the
		// returned list therefore remain on this object and are serialized with it.
		if(transactionCount == null) {
			transactionCount = new ArrayList<TransactionCount>();
		}
		return transactionCount;
	}
	public List<Item> getItemData() {
		if(itemData==null) {
			itemData=new ArrayList<Item>();
		}
		return itemData;
	}

	public Double getOfferOnAmount() {
		return offerOnAmount;
	}

	public void setOfferOnAmount(Double offerOnAmount) {
		this.offerOnAmount = offerOnAmount;
	}

	public Integer getDistributorID() {
		return distributorID;
	}

	public void setDistributorID(Integer distributorID) {
		this.distributorID = distributorID;
	}
	
	public static class MinAmount{
		/**
		 * The amount is the element's text content. The CurrencyCode attribute is required, so
		 * reading an element without it fails.
		 */
		@Text(data=false, empty="0", required=true)
	    private double value;
	    
	    @Attribute(name="CurrencyCode", required=true)
	    private String currencyCode;
	    
	    public MinAmount() {}
	    
	    public MinAmount(double value, String currencyCode) {
	        this.value = value;
	        this.currencyCode = currencyCode;
	    }
	    public double getValue() {
			return value;
		}
		public void setValue(double value) {
			this.value = value;
		}
		public String getCurrencyCode() {
			return currencyCode;
		}
		public void setCurrencyCode(String currencyCode) {
			this.currencyCode = currencyCode;
		}
	}
	
	// Has the same shape as MinAmount: a primitive double written as text plus a required
	// CurrencyCode attribute.
	public static class MaxDiscountAmount{
		@Text(data=false, empty="0", required=true)
	    private double value;
	    
	    @Attribute(name="CurrencyCode", required=true)
	    private String currencyCode;
	    
	    public MaxDiscountAmount() {}
	    
	    public MaxDiscountAmount(double value, String currencyCode) {
	        this.value = value;
	        this.currencyCode = currencyCode;
	    }
	    public double getValue() {
			return value;
		}
		public void setValue(double value) {
			this.value = value;
		}
		public String getCurrencyCode() {
			return currencyCode;
		}
		public void setCurrencyCode(String currencyCode) {
			this.currencyCode = currencyCode;
		}
	}
}
