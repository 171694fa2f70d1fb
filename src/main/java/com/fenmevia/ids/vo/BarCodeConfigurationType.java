/*
 * Holds a barcode configuration as nine optional text values, each read from and written to its
 * own XML element by Simple XML in the sequence fixed by @Order. It only stores values. For the
 * source, type and status fields it keeps a key and a display value side by side, and it keeps
 * format, height and width as strings without checking them. An element missing on reading leaves
 * its field null, and null fields are left out on writing.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BarCodeConfigurationType")
@Order(elements = { "SourceFieldPSGFKey", "SourceFieldDisplayValue", "BarCodeTypeFieldPSGFKey", "BarCodeTypeFieldDisplayValue", "BarCodeStatusFieldPSGFKey", "BarCodeStatusFieldDisplayValue", "BarCodeFormat", "ImageHeight", "ImageWidth" })
public class BarCodeConfigurationType implements Serializable {

	// Key and display value are separate elements with nothing tying them together, so either one
	// may arrive without the other.
	@Element(name = "SourceFieldPSGFKey", required=false)
	private String sourceFieldPSGFKey;
	
	@Element(name = "SourceFieldDisplayValue", required=false)
	private String sourceFieldDisplayValue;
	
	// The type key and display value follow the same pattern as the source pair: both optional,
	// both plain strings, and not checked against each other.
	@Element(name = "BarCodeTypeFieldPSGFKey", required=false)
	private String barCodeTypeFieldPSGFKey;
	
	@Element(name = "BarCodeTypeFieldDisplayValue", required=false)
	private String barCodeTypeFieldDisplayValue;
	
	// The status pair works the same way, so a status key with no display value, or the reverse,
	// is accepted as is.
	@Element(name = "BarCodeStatusFieldPSGFKey", required=false)
	private String barCodeStatusFieldPSGFKey;
	
	@Element(name = "BarCodeStatusFieldDisplayValue", required=false)
	private String barCodeStatusFieldDisplayValue;
	
	// Free text, and nothing here limits it to a known set of formats.
	@Element(name = "BarCodeFormat", required=false)
	private String barCodeFormat;
	
	// Height and width are kept as strings, so any numeric parsing, and the handling of text that
	// is not a number, falls to the code that reads them.
	@Element(name = "ImageHeight", required=false)
	private String imageHeight;
	
	@Element(name = "ImageWidth", required=false)
	private String imageWidth;

	public String getSourceFieldPSGFKey() {
		return sourceFieldPSGFKey;
	}

	public void setSourceFieldPSGFKey(String sourceFieldPSGFKey) {
		this.sourceFieldPSGFKey = sourceFieldPSGFKey;
	}

	public String getSourceFieldDisplayValue() {
		return sourceFieldDisplayValue;
	}

	public void setSourceFieldDisplayValue(String sourceFieldDisplayValue) {
		this.sourceFieldDisplayValue = sourceFieldDisplayValue;
	}

	public String getBarCodeTypeFieldPSGFKey() {
		return barCodeTypeFieldPSGFKey;
	}

	public void setBarCodeTypeFieldPSGFKey(String barCodeTypeFieldPSGFKey) {
		this.barCodeTypeFieldPSGFKey = barCodeTypeFieldPSGFKey;
	}

	public String getBarCodeTypeFieldDisplayValue() {
		return barCodeTypeFieldDisplayValue;
	}

	public void setBarCodeTypeFieldDisplayValue(String barCodeTypeFieldDisplayValue) {
		this.barCodeTypeFieldDisplayValue = barCodeTypeFieldDisplayValue;
	}

	public String getBarCodeStatusFieldPSGFKey() {
		return barCodeStatusFieldPSGFKey;
	}

	public void setBarCodeStatusFieldPSGFKey(String barCodeStatusFieldPSGFKey) {
		this.barCodeStatusFieldPSGFKey = barCodeStatusFieldPSGFKey;
	}

	public String getBarCodeStatusFieldDisplayValue() {
		return barCodeStatusFieldDisplayValue;
	}

	public void setBarCodeStatusFieldDisplayValue(String barCodeStatusFieldDisplayValue) {
		this.barCodeStatusFieldDisplayValue = barCodeStatusFieldDisplayValue;
	}

	public String getBarCodeFormat() {
		return barCodeFormat;
	}

	public void setBarCodeFormat(String barCodeFormat) {
		this.barCodeFormat = barCodeFormat;
	}

	public String getImageHeight() {
		return imageHeight;
	}

	public void setImageHeight(String imageHeight) {
		this.imageHeight = imageHeight;
	}

	public String getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(String imageWidth) {
		this.imageWidth = imageWidth;
	}
}
