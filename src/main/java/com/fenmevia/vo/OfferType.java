/*
 * Maps an Offer_Type element describing what an offer grants: a fixed amount, a percent, points, a
 * coupon, a specific value, a points multiplier, advertisement text or per-item discount rows.
 * Each constructor other than the no-arg one fills only one or a few of these and leaves the rest
 * null. Every child element is optional. The nested Amount, Coupon and ItemData classes supply the
 * coupon text and the per-item discount rows held in the Item_data list.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name="Offer_Type")
public class OfferType extends VOBase {

	private static final long serialVersionUID = -5418667993454783722L;
	
	@Element(name="Amount_Data", required=false)
    private OfferAmount amountData;
    
    @Element(name="Percent_Data", required=false)
    private OfferPercent percentData;
    
    @Element(name="Points", required=false)
    private OfferPoints points;
    
    @Element(name="Coupon", required=false)
    private Coupon coupon;
    
    @Element(name = "Specific_Value_Data", required=false)
    protected OfferSpecificValue specificValueData;  
    
    @Element(name="Current_Points_Times", required=false)
    private CurrentPointsTimes currentPointTimes;
    
    @Element(name="Advertisement", required=false)
    protected String advertisement;
    
    /**
     * The entry name Item_data, with a lowercase d, is the tag each row is written under, even
     * though ItemData's own root is named Item_Data. The list is null until getItemData is called.
     */
    @ElementList(entry="Item_data", inline=true, name="Item_data", type=ItemData.class, required=false)
    protected List<ItemData> itemData;
    
    public OfferType() {}
    
    public OfferType(OfferAmount amountData, OfferPercent percentData, OfferPoints points, Coupon coupon) {
        this.amountData = amountData;
        this.percentData = percentData;
        this.points = points;
        this.coupon = coupon;
    }
    
    /**
     * Leaves points and coupon null; this is the same as calling the four-argument constructor
     * with those two passed as null.
     */
    public OfferType(OfferAmount amount, OfferPercent percent) {
    	this.amountData = amount;
    	this.percentData = percent;
    }
    
    /**
     * Example: new OfferType(3, "POINT_TIMES") sets only currentPointTimes, built from 3. Any
     * other type string, including null, sets points to an OfferPoints of 3 with no program code.
     * The match is case-sensitive.
     */
    public OfferType(Integer value, String type) {
    	if("POINT_TIMES".equals(type)) {
    		this.currentPointTimes = new CurrentPointsTimes(value, null);
    	}else {
    		this.points = new OfferPoints(value, null);
    	}
    }
    
    public OfferType(String advertisement) {
    	this.advertisement = advertisement;
    }
    
    public OfferType(OfferSpecificValue specificValue) {
    	this.specificValueData = specificValue;
    }
    
    /**
     * Adds through getItemData so the list exists first. A null itemDataList makes addAll throw
     * NullPointerException.
     */
    public OfferType(List<ItemData> itemDataList) {
    	this.getItemData().addAll(itemDataList);
    }
    
	public CurrentPointsTimes getCurrentPointTimes() {
		return currentPointTimes;
	}

	public void setCurrentPointTimes(CurrentPointsTimes currentPointTimes) {
		this.currentPointTimes = currentPointTimes;
	}

	public OfferAmount getAmountData() {
        return amountData;
    }

    /**
     * The setters are named setAmount and setPercent while the getters are getAmountData and
     * getPercentData, so code that pairs accessors by name does not link them.
     */
    public void setAmount(OfferAmount amount) {
        this.amountData = amount;
    }

    public OfferPercent getPercentData() {
        return percentData;
    }

    public void setPercent(OfferPercent percent) {
        this.percentData = percent;
    }

    @Override
    public String toString() {
        // Only amountData and percentData appear in the text, each printed through its own
        // toString; the other fields are left out.
        return "amount:" + amountData + " percent:" + percentData;
    }

    public OfferPoints getPoints() {
        return points;
    }

    public void setPoints(OfferPoints points) {
        this.points = points;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

	public String getAdvertisement() {
		return advertisement;
	}

	public void setAdvertisement(String advertisement) {
		this.advertisement = advertisement;
	}
	
	public List<ItemData> getItemData() {
		// Creates the list on first use and keeps it in the field, so rows added by callers are
		// serialized.
		if(itemData==null) {
			itemData = new ArrayList<ItemData>();
		}
		return itemData;
	}

	public OfferSpecificValue getSpecificValueData() {
		return specificValueData;
	}

	public void setSpecificValueData(OfferSpecificValue specificValueData) {
		this.specificValueData = specificValueData;
	}

	/**
	 * A per-item discount value with an optional currency code, used as ItemData's Amount child.
	 */
	@Root(name="Amount")
    public static class Amount {
        @Text(data=false, empty="0", required=true)
        private double value;
        
        @Attribute(name="CurrencyCode", required=false)
        private String currencyCode;
        
        public Amount() {}
        
        public Amount(double value, String currencyCode) {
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
    
    @Root(name="Coupon")
    public static class Coupon {
    	/**
    	 * Required, so a Coupon element without Coupon_Text fails to read.
    	 */
    	@Element(name="Coupon_Text", required=true)
    	private String couponText;
    	
    	public Coupon() {}
    	
    	public Coupon(String couponText) {
    		this.couponText = couponText;
    	}

		public String getCouponText() {
			return couponText;
		}

		public void setCouponText(String couponText) {
			this.couponText = couponText;
		}
    	
    	@Override
        public String toString() {
            return "couponText:"+couponText;
        }
    	
    }
    
    /**
     * Lists the inherited item elements first and then Amount and Percent, so the discount fields
     * are written after all the item fields.
     */
    @Root(name="Item_Data")
    @Order(elements={"Item_Code", "Item_Id", "Item_Name", "Item_Category_Id", "Item_Sr_Number",
    "Item_Price", "Item_Quantity", "Expiration_Date", "Min_Threshold_Quantity",
    "Max_Threshold_Quantity", "Unit_Of_Measure", "Item_Tax", "Delivery_Method", "Invoice_Number", "Distributor_Id", "Amount", "Percent"})
    public static class ItemData extends Item {
    	
    	@Element(name="Amount", required=false)
    	private Amount amount;
    	    	
    	@Element(name="Percent", required=false)
    	private Double percent;
    	
    	public ItemData() {}
    	
    	public ItemData(String itemCode, Integer itemId, String itemName, Integer itemCatId,
    			Double itemPrice, String srNumber, Amount amount, Double percent) {
    		// The six item fields go to the parent constructor; only the discount amount and
    		// percent are kept in this class.
    		super(itemCode, itemId, itemName, itemCatId, itemPrice, srNumber);
    		this.amount = amount;
    		this.percent = percent;
    	}

		public Amount getAmount() {
			return amount;
		}

		public void setAmount(Amount discountAmount) {
			this.amount = discountAmount;
		}
		
		public Double getPercent() {
			return percent;
		}

		public void setPercent(Double percent) {
			this.percent = percent;
		}
    }
}
