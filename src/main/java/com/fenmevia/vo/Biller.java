/*
 * Describes a biller as a Biller_Type XML element: its ID, name, any number of images, the
 * bill-pay types listed for it, its category ID and an identifier name. All elements are optional.
 * Both lists are inline, so each entry repeats as a sibling element, and either list stays null
 * when no entries are present on read.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Biller_Type")
@Order(elements = { "BillerId", "BillerName", "BillerImage", "BillPayType", "BillerCategoryId",
		"BillerIdentifierName" })
public class Biller extends VOBase implements Serializable {

	@Element(required = false, name = "BillerId")
	private Integer billerId;

	@Element(required = false, name = "BillerName")
	private String billerName;

	// Each Image becomes its own BillerImage element; two images give two consecutive BillerImage
	// elements directly under Biller_Type.
	@ElementList(required = false, name = "BillerImage", inline = true, entry = "BillerImage", type = Image.class)
	private List<Image> billerImage;

	// Each string becomes one BillPayType element, written in list order.
	@ElementList(required = false, name = "BillPayType", inline = true, entry = "BillPayType", type = String.class)
	private List<String> billPayType;

	// The category is stored only as an Integer ID, so no category object travels with a Biller.
	@Element(required = false, name = "BillerCategoryId")
	private Integer billerCategoryId;

	@Element(required = false, name = "BillerIdentifierName")
	private String billerIdentifierName;

	public Integer getBillerId() {
		return billerId;
	}

	public void setBillerId(Integer billerId) {
		this.billerId = billerId;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public List<Image> getBillerImage() {
		return billerImage;
	}

	public void setBillerImage(List<Image> billerImage) {
		this.billerImage = billerImage;
	}

	public List<String> getBillPayType() {
		return billPayType;
	}

	public void setBillPayType(List<String> billPayType) {
		this.billPayType = billPayType;
	}

	public Integer getBillerCategoryId() {
		return billerCategoryId;
	}

	public void setBillerCategoryId(Integer billerCategoryId) {
		this.billerCategoryId = billerCategoryId;
	}

	public String getBillerIdentifierName() {
		return billerIdentifierName;
	}

	public void setBillerIdentifierName(String billerIdentifierName) {
		this.billerIdentifierName = billerIdentifierName;
	}
}
