/*
 * Wraps a Biometric_Data XML element whose children are repeated Image elements, each mapped to an
 * Image object; it implements Serializable itself instead of extending VOBase.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Biometric_Data")
@Order(elements={"Image"})
public class BiometricData implements Serializable {

	private static final long serialVersionUID = 2094596361066864492L;

	// Inline list, so each Image sits directly under Biometric_Data with no wrapper; the
	// initializer gives a default-constructed object an empty, non-null list, while the list
	// constructor and setter store whatever reference is passed, null included.
	@ElementList(name = "Image", entry = "Image", type = Image.class, inline = true, required = false)
	private List<Image> images = new ArrayList<Image>();

	
	public BiometricData(){
		
	}

	public BiometricData(List<Image> images) {
		super();
		this.images = images;
	}

	public List<Image> getImages() {
		return images;
	}

	public void setImages(List<Image> images) {
		this.images = images;
	}
}
