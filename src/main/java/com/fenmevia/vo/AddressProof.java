package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * Type is the only required element; images are written inline as repeated Image elements.
 */
@Root(name = "Address_Proof")
@Order(elements = { "Type", "Image", "Account_Number", "Bill_Date" })
public class AddressProof extends VOBase {

	private static final long serialVersionUID = 6420746951989058297L;

	@Element(name = "Type", required = true)
	private String type;

	@ElementList(name = "Image", inline = true, entry = "Image", required = false, type = Image.class)
	private List<Image> images;
	
	@Element(name = "Account_Number", required = false)
	private String accountNumber;
	
	// Only the string form is written to XML; this Date is derived from it and never serialized
	// itself.
	@Transient
	private Date billDate;

	@Element(name = "Bill_Date", required = false)
	private String billDateAsString;

	public AddressProof() {
	}

	public AddressProof(String type, List<Image> images) {

		this.type = type;
		this.images = images;

	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the images
	 */
	public List<Image> getImages() {
		return images;
	}

	/**
	 * @param images
	 *            the images to set
	 */
	public void setImages(List<Image> images) {
		this.images = images;
	}

	/**
	 * @return the accountNumber
	 */
	public String getAccountNumber() {
		return accountNumber;
	}

	/**
	 * @param accountNumber the accountNumber to set
	 */
	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	/**
	 * @return the billDate
	 */
	public Date getBillDate() {
		return billDate;
	}

	/**
	 * @param billDate the billDate to set
	 */
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
		// Keeps the string form in step, so the formatted date is what reaches the XML.
		this.billDateAsString = DateUtils.getFormattedDate(billDate);
	}

	/**
	 * @return the billDateAsString
	 */
	public String getBillDateAsString() {
		return billDateAsString;
	}

	/**
	 * @param billDateAsString the billDateAsString to set
	 */
	public void setBillDateAsString(String billDateAsString) {
		this.billDateAsString = billDateAsString;
		// Keeps the Date in step. Deserialization fills the string field directly without calling
		// this setter, so getBillDate stays null after reading until this is called.
		this.billDate = DateUtils.getParsedDate(billDateAsString);
	}
	
	

}
