/*
 * Holds one identity document for XML exchange through Simple XML: type, number, issuing state and
 * country, place of issue, an alternate id, attached images, and issue and expiry dates. Each date
 * is kept in two fields, a transient Date and a String, and only the String is written as an
 * element. The Date setters rebuild the string and the string setters parse the date, both through
 * DateUtils, so going through either setter keeps the pair in step. Reading XML fills only the
 * annotated string fields, so the Date fields stay null until a setter runs.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * The Order list, not the field declaration order, decides the sequence in which these elements
 * are written.
 */
@Root(name="ID_Type")
@Order(elements={"ID_Type","ID_Number","Expiration_Date","State","Country","Image","Issue_Date","Place_of_Issue","Alternate_ID"})
public class PersonIdentification extends VOBase implements Serializable {
	private static final long serialVersionUID = 1L;
	
	// Fixed codes in three groups: document kinds, biometric captures and image formats. Nothing
	// in this class checks identificationType or an image against them, and the setters accept any
	// string.
	public static final String ID_TYPE_NOT_SPECIFIED="NOT_SPECIFIED";
	public static final String ID_TYPE_DRIVING_LICENSE = "DRIVING LICENSE";
	public static final String ID_TYPE_PASSPORT = "PASSPORT";
	public static final String ID_TYPE_PAN_CARD = "PAN CARD";
	public static final String ID_TYPE_RATION_CARD = "RATION CARD";
	public static final String ID_TYPE_UID = "UID";
	public static final String ID_TYPE_VOTER_ID = "VOTER_ID";
	public static final String ID_TYPE_LOI_POST_OFFICE = "LOI_POST_OFFICE";
	public static final String ID_TYPE_LOI_GOVT_OFFICE = "LOI_GOVERNMENT_OFFICE";
	
	public static final String ID_TYPE_L_THUMB = "LTHUMB";
	public static final String ID_TYPE_R_THUMB = "RTHUMB";
	public static final String ID_TYPE_L_IRIS  = "LIRIS";
	public static final String ID_TYPE_R_IRIS  = "RIRIS";
	
	public static final String ID_TYPE_LEFT_I_FINFER  = "LIFINGER";
	public static final String ID_TYPE_LEFT_M_FINFER  = "LMFINGER";
	public static final String ID_TYPE_LEFT_R_FINFER  = "LRFINGER";
	public static final String ID_TYPE_LEFT_L_FINFER  = "LLFINGER";
	
	public static final String ID_TYPE_RIGHT_I_FINFER  = "RIFINGER";
	public static final String ID_TYPE_RIGHT_M_FINFER  = "RMFINGER";
	public static final String ID_TYPE_RIGHT_R_FINFER  = "RRFINGER";
	public static final String ID_TYPE_RIGHT_L_FINFER  = "RLFINGER";
	
	public static final String IMAGE_FORMAT_JPEG  = "JPEG";
	public static final String IMAGE_FORMAT_TIFF  = "TIFF";
	public static final String IMAGE_FORMAT_GIF  = "GIF";
	public static final String IMAGE_FORMAT_VECTOR  = "VECTOR";
	
	@Element(name="ID_Type",required=false)
	private String identificationType;
	@Element(name="ID_Number",required=false)	
	private String identificationNumber;
	// Not written to XML. The value travels as expirationDateAsString instead.
	@Transient
	private Date expirationDate;
	@Element(name="Expiration_Date",required=false)	
	private String expirationDateAsString;
	@Element(name="State",required=false)
	private String state;
	@Element(name="Country",required=false)
	private String country;
	// Inline list: each Image is written as its own Image element directly under ID_Type, with no
	// wrapper element. Because required=false, the list stays null when no images are present.
	@ElementList(entry="Image",type=Image.class, inline=true,required=false, name="Image")
	private List<Image> images;
	@Transient
	private Date issueDate;
	@Element(name="Issue_Date",required=false)	
	private String issueDateAsString;
	@Element(name="Place_of_Issue",required=false)	
	private String placeOfIssue;
	@Element(name="Alternate_ID",required=false)	
	private String alternateId;
	
	public PersonIdentification(){
		
	}

	// The expirationDate argument is text and goes only into expirationDateAsString, so
	// getExpirationDate returns null for an object built here. A null image leaves images null
	// rather than empty, while a non-null one starts a new one-element list.
	public PersonIdentification(String identificationType,
			String identificationNumber, String expirationDate, String state,
			String country, Image image) {
		super();
		this.identificationType = identificationType;
		this.identificationNumber = identificationNumber;
		this.expirationDateAsString = expirationDate;
		this.state = state;
		this.country = country;
		if (image != null) {
			this.images = new ArrayList<Image>();
			this.images.add(image);
		}
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	public String getIdentificationNumber() {
		return identificationNumber;
	}

	public void setIdentificationNumber(String identificationNumber) {
		this.identificationNumber = identificationNumber;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	// Stores the Date and rebuilds the string form from it through DateUtils, so the element
	// written to XML follows this value.
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
		this.expirationDateAsString = DateUtils.getFormattedDate(expirationDate);
	}

	public String getExpirationDateAsString() {
		return expirationDateAsString;
	}

	// The reverse of setExpirationDate: keeps the text exactly as given and parses it through
	// DateUtils into the Date field.
	public void setExpirationDateAsString(String expirationDateAsString) {
		this.expirationDateAsString = expirationDateAsString;
		this.expirationDate = DateUtils.getParsedDate(expirationDateAsString);
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public String toString() {
		// For example, number A123 with expiry text X gives "ID No:A123 Exp Dt:X". A null number
		// prints as "null", and no other field appears.
		return "ID No:"+this.identificationNumber+" Exp Dt:"+this.expirationDateAsString;
	}

	// Returns the stored list itself, not a copy, so a caller's changes show up in the next XML
	// write. The result may be null.
	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	public String getAlternateId() {
		return alternateId;
	}

	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}

	public String getPlaceOfIssue() {
		return placeOfIssue;
	}

	public void setPlaceOfIssue(String placeOfIssue) {
		this.placeOfIssue = placeOfIssue;
	}

	public Date getIssueDate() {
		return issueDate;
	}

	// Same pairing as the expiry date: stores the Date and rebuilds the Issue_Date text from it
	// through DateUtils.
	public void setIssueDate(Date issueDate) {
		this.issueDate = issueDate;
		this.issueDateAsString=DateUtils.getFormattedDate(issueDate);
	}

	public String getIssueDateAsString() {
		return issueDateAsString;
	}

	// Keeps the Issue_Date text as given and parses it into issueDate.
	public void setIssueDateAsString(String issueDateAsString) {
		this.issueDateAsString = issueDateAsString;
		this.issueDate=DateUtils.getParsedDate(issueDateAsString);
	}
	
}
