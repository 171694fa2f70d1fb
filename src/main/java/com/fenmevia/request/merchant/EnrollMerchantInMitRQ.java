/*
 * Carries an EnrollMerchantInMitRQ request holding an optional location, any number of images and
 * a JSON string, written in the order Security_Data, Location_Data, Image, Json_Data. Its
 * constructor sets no key, leaving whatever the superclass constructor set.
 */
package com.fenmevia.request.merchant;

import com.fenmevia.vo.Image;
import com.fenmevia.vo.Location;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EnrollMerchantInMitRQ")
@Order(elements = { "Security_Data", "Location_Data", "Image", "Json_Data" })
public class EnrollMerchantInMitRQ extends MerchantRequestBase {

	@Element(required = false, name = "Location_Data")
	private Location location;

	// Inline list: each Image is written directly under the root with no wrapper element, and a
	// null list writes nothing.
	@ElementList(entry = "Image", type = Image.class, name = "Image", required = false, inline = true)
	private List<Image> images;
	
	// Json_Data holds JSON text as a plain string element and is not parsed here.
	@Element(required = false, name = "Json_Data")
	private String jsonData;

	public EnrollMerchantInMitRQ() {
		super();
	}

	public Location getLocation() {
		return this.location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public List<Image> getImages() {
		return this.images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}

	public String getJsonData() {
		return jsonData;
	}

	public void setJsonData(String jsonData) {
		this.jsonData = jsonData;
	}

}
