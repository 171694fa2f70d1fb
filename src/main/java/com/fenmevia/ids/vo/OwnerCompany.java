/*
 * Maps an owner company's id, name, association name and preferred language id to and from the
 * OwnerCompany element via Simple XML, alongside whatever BaseEntityData contributes. All four
 * elements are optional and are written in the Order sequence; the accessors only store and return
 * values.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order ( elements={"Company_Id"
		           ,"Company_Name"
		           ,"Association_Name"
		           ,"Owner_Prefered_LangID"
		           })
@Root(name = "OwnerCompany")
public class OwnerCompany extends BaseEntityData implements Serializable {
	
	@Element(required = false, name = "Company_Id")
	private Integer companyId;
    
	@Element(required = false, name = "Company_Name")
	private String companyName;
    
	@Element(required = false, name = "Association_Name")
	private String associationName;
    
	// This element name, including the spelling Prefered and the underscores, is what incoming XML
	// must use; renaming it would leave this field null for existing documents.
	@Element(required = false, name = "Owner_Prefered_LangID")
	private Integer ownerPreferedLangID;
	
	
	public Integer getCompanyId() {
		return companyId;
	}
	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getAssociationName() {
		return associationName;
	}
	public void setAssociationName(String associationName) {
		this.associationName = associationName;
	}
	public Integer getOwnerPreferedLangID() {
		return ownerPreferedLangID;
	}
	public void setOwnerPreferedLangID(Integer ownerPreferedLangID) {
		this.ownerPreferedLangID = ownerPreferedLangID;
	}

}
