/*
 * Carries manually entered card details as a Manual XML element: card number, BIN, CVV2 and its
 * type, encrypted key and number, name on card and an expiration date. The expiration date is held
 * twice, once as a Date that is not serialized and once as the text written to XML. Each of the
 * two setters refreshes the other form through DateUtils. Reading XML or using the three-argument
 * constructor sets only the text, so getExpirationDate stays null until one of those setters runs.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name="Manual")
public class ManualCard extends VOBase{
 

	private static final long serialVersionUID = -766023039216432306L;
	
	@Element(required=false,name="Bin")
	private String bin;
	@Element(required=false,name="Cvv2")
    private String cvv2;	
	@Element(required=false,name="Cvv2_Type")
    private String cvv2Type;
	@Element(required=false,name="Encrypted_Key")
    private String encryptedKey;
	@Element(required=false,name="Encrypted_Number")
    private String encryptedNumber;
	/**
	 * Excluded from XML; only expirationDateAsString is written and read.
	 */
	@Transient
    private Date expirationDate;
	@Element(required=false,name="Card_Number")
	private String cardNumber;
	@Element(required=false,name="Expiration_Date")
	private String expirationDateAsString;
	@Element(required=false,name="Name_On_Card")
	private String nameOnCard;
	
	
	 public ManualCard(){
	  }
	 
	  /**
	   * Stores the expiration text as given, without parsing it into the Date field.
	   */
	  public ManualCard(String cardNumber,String expirationDate,String nameOnCard){
		  this.cardNumber=cardNumber;
		  this.expirationDateAsString=expirationDate;
		  this.nameOnCard=nameOnCard;
	  }
	 
	//Getter and setters
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public Date getExpirationDate() {
		return expirationDate;
	}
	
	public void setExpirationDate(Date expirationDate){
		this.expirationDate = expirationDate;
		// Keeps the serialized text in step with the new Date, using the DateUtils format.
		this.expirationDateAsString=DateUtils.getFormattedDate(this.expirationDate);
	}
	/**
	 * @return the expirationDateAsString
	 */
	public String getExpirationDateAsString() {
		return expirationDateAsString;
	}
	/**
	 * @param expirationDateAsString the expirationDateAsString to set
	 */
	public void setExpirationDateAsString(String expirationDateAsString) {
		this.expirationDateAsString = expirationDateAsString;
		// For null or an empty string nothing is parsed, so the Date keeps whatever value it had
		// before.
		if(this.expirationDateAsString!=null && !"".equals(this.expirationDateAsString))
			this.expirationDate=DateUtils.getParsedDate(this.expirationDateAsString);
	}
	public String getCvv2Type() {
		return cvv2Type;
	}
	public void setCvv2Type(String cvv2Type) {
		this.cvv2Type = cvv2Type;
	}
	public String getCvv2() {
		return cvv2;
	}
	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}
	public String getBin() {
		return bin;
	}
	public void setBin(String bin) {
		this.bin = bin;
	}

	/**
	 * @return the nameOnCard
	 */
	public String getNameOnCard() {
		return nameOnCard;
	}

	/**
	 * @param nameOnCard the nameOnCard to set
	 */
	public void setNameOnCard(String nameOnCard) {
		this.nameOnCard = nameOnCard;
	}

	public void setEncryptedKey(String encryptedKey) {
		this.encryptedKey = encryptedKey;
	}

	public String getEncryptedKey() {
		return encryptedKey;
	}

	/**
	 * @param encryptedNumber the encryptedNumber to set
	 */
	public void setEncryptedNumber(String encryptedNumber) {
		this.encryptedNumber = encryptedNumber;
	}

	/**
	 * @return the encryptedNumber
	 */
	public String getEncryptedNumber() {
		return encryptedNumber;
	}
}
