/*
 * Groups two optional images for XML binding with Simple XML; HeaderImage is written before
 * LandingPageImage, as @Order fixes, and either may be absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"HeaderImage","LandingPageImage"})
@Root(name = "LandingImageWrapper")
public class LandingImageWrapper implements Serializable {
	// Optional, so when the element is absent on read the field stays null and callers must check
	// it before use.
	@Element(name = "HeaderImage", required = false)
	private ImageWrapper headerImage;
	@Element(name = "LandingPageImage", required = false)
	private ImageWrapper landingPageImage;
	public ImageWrapper getHeaderImage() {
		return headerImage;
	}
	public void setHeaderImage(ImageWrapper headerImage) {
		this.headerImage = headerImage;
	}
	public ImageWrapper getLandingPageImage() {
		return landingPageImage;
	}
	public void setLandingPageImage(ImageWrapper landingPageImage) {
		this.landingPageImage = landingPageImage;
	}
	
	

}
