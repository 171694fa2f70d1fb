/*
 * Binds a landing-page document to the XML root LandingPageDocType, using the same five optional
 * elements in the same @Order as LandingPageData. The two types hold identical data under
 * different root names.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements={"LandingPageDocId","CompanyId","DocName","LandingPageDoc","Comments"})
@Root(name = "LandingPageDocType")
public class LandingPageDocType implements Serializable {
	
	// All five fields are object types with required=false, so a missing element leaves its field
	// null instead of raising a read error.
	@Element(name = "LandingPageDocId", required = false)
	private Integer landingPageDocId;
	@Element(name = "CompanyId", required = false)
	private Integer companyId;
	@Element(name = "DocName", required = false)
	private String docName;
	// Kept as an unparsed String, so whatever text the element holds is stored as is.
	@Element(name = "LandingPageDoc", required = false)
	private String landingPageDoc;
	@Element(name = "Comments", required = false)
	private String comments;
	
	
	public Integer getLandingPageDocId() {
		return landingPageDocId;
	}
	public void setLandingPageDocId(Integer landingPageDocId) {
		this.landingPageDocId = landingPageDocId;
	}
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public String getDocName() {
		return docName;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public String getLandingPageDoc() {
		return landingPageDoc;
	}
	public void setLandingPageDoc(String landingPageDoc) {
		this.landingPageDoc = landingPageDoc;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	
	
	
}
