package com.fenmevia.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(name = "ID_Type")
@Order(elements={"ID_Type","ID_Type_Code","ID_Number", "Expiration_Date", "State", "Country", "Image", "Issue_Date", "Place_of_Issue", "Alternate_ID"})
public class CompanyIdentification extends VOBase implements Serializable{

	// This keeps Java serialization compatible. Changing it breaks reading instances serialized
	// with the old value.
	private static final long serialVersionUID = 1L;

	@Element(name = "ID_Type", required = false)
	private String identificationType;
	
	@Element(name = "ID_Type_Code", required = false)
	private String identificationTypeCode;
	
	@Element(name = "ID_Number", required = false)
	private String identificationNumber;
	
	// @Transient keeps this Date out of XML. Only Expiration_Date as a string is written and read,
	// so after deserialization this field is null.
	@Transient
	private Date expirationDate;
	
	// This string is never derived from expirationDate. Each field must be set on its own to keep
	// them in step.
	@Element(name = "Expiration_Date", required = false)
	private String expirationDateAsString;
	
	@Element(name = "State", required = false)
	private String state;
	
	@Element(name = "Country", required = false)
	private String country;
	
	// inline = true writes each Image as a sibling Image element with no wrapper. The field is
	// null when none are present.
	@ElementList(entry = "Image", inline = true, name = "Image", required = false, type = Image.class)
	private List<Image> images;
	
	@Element(name = "Alternate_ID", required = false)
	private String alternateId;
	
	@Element(name = "Place_of_Issue", required = false)
	private String placeOfIssue;
	
	// @Transient keeps this out of XML. Only Issue_Date as a string travels, and this Date stays
	// null after reading.
	@Transient
	private Date issueDate;
	
	@Element(name = "Issue_Date", required = false)
	private String issueDateAsString;

	public CompanyIdentification() {
		super();
	}

	// Both the Date and string forms of each date are stored exactly as given. No check ties
	// expirationDate to expirationDateAsString or issueDate to issueDateAsString.
	public CompanyIdentification(String identificationType,
			String identificationTypeCode, String identificationNumber,
			Date expirationDate, String expirationDateAsString, String state,
			String country, List<Image> images, String alternateId,
			String placeOfIssue, Date issueDate, String issueDateAsString) {
		super();
		this.identificationType = identificationType;
		this.identificationTypeCode = identificationTypeCode;
		this.identificationNumber = identificationNumber;
		this.expirationDate = expirationDate;
		this.expirationDateAsString = expirationDateAsString;
		this.state = state;
		this.country = country;
		this.images = images;
		this.alternateId = alternateId;
		this.placeOfIssue = placeOfIssue;
		this.issueDate = issueDate;
		this.issueDateAsString = issueDateAsString;
	}

	/** Getter method which gets the company/employee identification document.
	 * @return Type of ID presented as company/employee identification.
	 */
	public String getIdentificationType() {
		return identificationType;
	}

	/** Setter method which sets the company/employee identification document.
	 * @param identificationType Type of ID presented as company/employee identification
	 */
	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	/** Getter method which gets the code for identification document.
	 * @return Code of ID presented as company/employee identification.
	 */
	public String getIdentificationTypeCode() {
		return identificationTypeCode;
	}

	/** Setter method which sets the code for company/employee identification document.
	 * @param identificationTypeCode Code of ID presented as company/employee identification
	 */
	public void setIdentificationTypeCode(String identificationTypeCode) {
		this.identificationTypeCode = identificationTypeCode;
	}

	/** Getter method which gets the identification number of the company/employee identification document.
	 * @return Identification number of the company/employee identification document.
	 */
	public String getIdentificationNumber() {
		return identificationNumber;
	}

	/** Setter method which sets the identification number of the company/employee identification document.
	 * @param identificationNumber Identification number of the company/employee identification document.
	 */
	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

	/** Getter method which gets the expiration date of the company/employee identification document.
	 * @return Expiration date of the company/employee identification document.
	 */
	public Date getExpirationDate() {
		// This returns null for objects read from XML unless it is set afterwards. Use
		// getExpirationDateAsString for the transmitted value.
		return expirationDate;
	}

	/** Setter method which sets the expiration date of the company/employee identification document.
	 * @param expirationDate Expiration date of the company/employee identification document.
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	/** Getter method which gets expiration date of the ID in String format.
	 * @return Expiration date of the ID in String format.
	 */
	public String getExpirationDateAsString() {
		return expirationDateAsString;
	}

	/** Setter method which sets expiration date of the ID in String format.
	 * @param expirationDateAsString Expiration date of the ID in String format.
	 */
	public void setExpirationDateAsString(String expirationDateAsString) {
		this.expirationDateAsString = expirationDateAsString;
	}

	/** Getter method which gets the state of the ID issuing authority.
	 * @return State of the ID issuing authority.
	 */
	public String getState() {
		return state;
	}

	 /** Setter method which sets the state of the ID issuing authority.
	 * @param state State of the ID issuing authority.
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**Getter method which gets the country of the ID issuing authority.
	 * @return The country of the ID issuing authority.
	 */
	public String getCountry() {
		return country;
	}

	 /**Setter method which sets the country of the ID issuing authority.
	 * @param country The country of the ID issuing authority.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/** Getter method which gets the company identification images.
	 * Ex. Image of the Company identification document like Passport, driving license, etc.
	 * @return Company identification images.
	 */
	public List<Image> getImages() {
		return images;
	}

	 /** Setter method which sets the company identification images.
	 * Ex. Image of the Company identification document like Passport, driving license, etc.
	 * @param images Company identification images.
	 */
	public void setImages(List<Image> images) {
		this.images = images;
	}

	/** Getter method which gets the company Alternate identification.
	 * @return Alternate identification of the company.
	 */
	public String getAlternateId() {
		return alternateId;
	}

	/** Setter method which sets the company Alternate Id.
	 * @param alternateId Alternate identification of the company.
	 */
	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}

	/** Getter method which gets the geographic area where the ID was issued.
	 * @return Geographic area where the ID was issued
	 */
	public String getPlaceOfIssue() {
		return placeOfIssue;
	}

	/** Setter method which sets geographic area where the ID was issued.
	 * @param placeOfIssue Geographic area where the ID was issued
	 */
	public void setPlaceOfIssue(String placeOfIssue) {
		this.placeOfIssue = placeOfIssue;
	}

	/** Getter method which gets the date when the ID was issued.
	 * @return The date when the ID was issued.
	 */
	public Date getIssueDate() {
		return issueDate;
	}

	/** Setter method which sets the date when the ID was issued.
	 * @param issueDate The date when the ID was issued.
	 */
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
	}

	
	/** Getter method which gets The date of the company identification doc issued, as String format
	 * @return The date of the company identification doc issued, as String format
	 */
	public String getIssueDateAsString() {
		return issueDateAsString;
	}

	/** Setter method which sets The date of the company identification doc issued, as String format
	 * @param issueDateAsString The date of the company identification doc issued, as String format
	 */
	public void setIssueDateAsString(String issueDateAsString) {
		this.issueDateAsString = issueDateAsString;
	}
	
}
