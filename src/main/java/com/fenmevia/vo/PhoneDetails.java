/*
 * Represents one phone number for XML exchange, with its type, a primary marker, a country code,
 * and an optional replacement number plus update flag. Static helpers turn plain number strings
 * into objects and back, carrying only the number across.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * Output follows this Order list, so Primary is written before Number even though the fields are
 * declared in a different order.
 */
@Root(name="Phone_Type")
@Order(elements={"Type","Primary","Number","Country_Code", "New_Number", "Update_Flag"})
public class PhoneDetails extends VOBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@Element(name="Type",required=false)
	private String type;
	// With no required=false, this element keeps Simple XML's default of required. An entry
	// without Number cannot be read, and writing an object whose number is null fails.
	@Element(name="Number")
	private String number;
	// Kept in memory only; it is neither written to nor read from XML.
	@Transient
	private String typeId;
	@Element(name="Primary",required=false)
	private String primary;
	@Element(name="Country_Code",required=false)
	private String countryCode;
	@Element(name="New_Number",required=false)
	private String newNumber;
	@Element(name="Update_Flag",required=false)
	private String updateFlag;

	// Country code is not among the arguments, so it stays null.
	public PhoneDetails (String type, String number, String primary, String newNumber, String updateFlag) {
		this.type = type;
		this.number = number;
		this.primary = primary;
		this.newNumber = newNumber;
		this.updateFlag = updateFlag;
	}

	public PhoneDetails (String number) {
		this.number = number;
	}

	public PhoneDetails(){
		
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getPrimary() {
		return primary;
	}

	public void setPrimary(String primary) {
		this.primary = primary;
	}

	public String getNewNumber() {
		return newNumber;
	}

	public void setNewNumber(String newNumber) {
		this.newNumber = newNumber;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public static PhoneDetails convertFromString(String no) {
		return new PhoneDetails(no);
	}
	
	// A null list gives null. Otherwise each string, null included, becomes an object holding just
	// that number, so ["555","777"] gives two entries in the same order.
	public static List<PhoneDetails> convertFromString(List<String> nos) {
		if(nos==null) return null;
		List<PhoneDetails> pds=new ArrayList<PhoneDetails>(nos.size());
		for(String num:nos) {
			pds.add(PhoneDetails.convertFromString(num));
		}
		return pds;
	}
	
	// Inverse of the list conversion, but only the number survives; type, primary and the other
	// fields are dropped. A null list gives null, and a null entry inside the list throws
	// NullPointerException at getNumber.
	public static List<String> convertToString(List<PhoneDetails> pds){
		if(pds==null) return null;
		List<String> nos=new ArrayList<String>(pds.size());
		for(PhoneDetails pd:pds) {
			nos.add(pd.getNumber());
		}
		return nos;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
