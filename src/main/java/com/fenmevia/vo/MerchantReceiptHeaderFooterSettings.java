/*
 * Describes one receipt header or footer block as a Simple XML element named
 * Receipt_Header_Footer_Type. It holds an optional nested Image, up to three text lines, a
 * header-or-footer marker, an image position and an update flag. Every element is optional, and
 * the accessors just store and return values.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * @description Receipt header/footer text and image settings
 */


@Order(elements = { "Id", "Image", "Text1", "Text2", "Text3", "HeaderOrFooter", "ImagePosition", "UpdateFlag" })
@Root(name = "Receipt_Header_Footer_Type")
public class MerchantReceiptHeaderFooterSettings extends VOBase {
	
	private static final long serialVersionUID = 2786858818435171900L;

	@Element(name="Id", required = false)
	private Integer id;
	
	// A nested element whose content is defined by the Image type; it stays null when the XML has
	// no Image.
	@Element(name="Image", required = false)
	private Image image;
	
	@Element(name="Text1", required = false)
	private String text1;

	@Element(name="Text2", required = false)
	private String text2;
	
	@Element(name="Text3", required = false)
	private String text3;
	
	// A plain string; no check here limits it to particular header or footer values.
	@Element(name="HeaderOrFooter", required = false)
	private String headerOrFooter;
	
	@Element(name="UpdateFlag", required = false)
	private String updateFlag;
	
	// Declared after UpdateFlag but listed before it in @Order, so ImagePosition is written ahead
	// of UpdateFlag.
	@Element(name="ImagePosition", required = false)
	private String imagePosition;
	

	public Integer getId() {
		return id;
	}

	
	public void setId(Integer id) {
		this.id = id;
	}

	
	public Image getImage() {
		return image;
	}

	
	public void setImage(Image image) {
		this.image = image;
	}


	public String getText1() {
		return text1;
	}


	public void setText1(String text1) {
		this.text1 = text1;
	}


	public String getText2() {
		return text2;
	}


	public void setText2(String text2) {
		this.text2 = text2;
	}


	public String getText3() {
		return text3;
	}


	public void setText3(String text3) {
		this.text3 = text3;
	}


	public String getHeaderOrFooter() {
		return headerOrFooter;
	}


	public void setHeaderOrFooter(String headerOrFooter) {
		this.headerOrFooter = headerOrFooter;
	}


	public String getUpdateFlag() {
		return updateFlag;
	}


	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}


	public String getImagePosition() {
		return imagePosition;
	}


	public void setImagePosition(String imagePosition) {
		this.imagePosition = imagePosition;
	}
	
	
}
