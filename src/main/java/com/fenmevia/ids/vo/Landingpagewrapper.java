/*
 * Assembles a landing page as one XML element, Landingpagewrapper, holding a header, contents, a
 * button, two category wrappers and an image pair. Simple XML writes them in the @Order sequence,
 * and every part is optional.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"PageHeader","PageContents","PageButton","CatagorycompleteWrapper","LandingImage","CategoryWrapper"})
@Root(name="Landingpagewrapper")
public class Landingpagewrapper implements Serializable {
	
	@Element(name = "PageHeader", required = false)
	private PageHeader pageHeader;
	// Contents and button reuse the PageHeader type, so all three of these elements share one XML
	// structure and only the element name tells them apart.
	@Element(name = "PageContents", required = false)
	private PageHeader pageContents;
	@Element(name = "PageButton", required = false)
	private PageHeader pageButton;
	// The element name CatagorycompleteWrapper must match its @Order entry exactly, because Simple
	// XML pairs @Order entries with element names and reports an error when one has no match.
	@Element(name = "CatagorycompleteWrapper", required = false)
	private CatagorycompleteWrapper catagorycompleteWrapper;
	// Bound to the element name LandingImage, not LandingImageWrapper; the @Element name, not the
	// type's own root name, sets the tag here.
	@Element(name = "LandingImage", required = false)
	private LandingImageWrapper landingImage;
	@Element(name = "CategoryWrapper", required = false)
	private CategoryWrapper categoryWrapper;
	
	public PageHeader getPageHeader() {
		return pageHeader;
	}
	public void setPageHeader(PageHeader pageHeader) {
		this.pageHeader = pageHeader;
	}
	public PageHeader getPageContents() {
		return pageContents;
	}
	public void setPageContents(PageHeader pageContents) {
		this.pageContents = pageContents;
	}
	public PageHeader getPageButton() {
		return pageButton;
	}
	public void setPageButton(PageHeader pageButton) {
		this.pageButton = pageButton;
	}
	public CatagorycompleteWrapper getCatagorycompleteWrapper() {
		return catagorycompleteWrapper;
	}
	public void setCatagorycompleteWrapper(CatagorycompleteWrapper catagorycompleteWrapper) {
		this.catagorycompleteWrapper = catagorycompleteWrapper;
	}
	public LandingImageWrapper getLandingImage() {
		return landingImage;
	}
	public void setLandingImage(LandingImageWrapper landingImage) {
		this.landingImage = landingImage;
	}
	public CategoryWrapper getCategoryWrapper() {
		return categoryWrapper;
	}
	public void setCategoryWrapper(CategoryWrapper categoryWrapper) {
		this.categoryWrapper = categoryWrapper;
	}

	

	
	
	
}
