/*
 * Maps one of an owner's available languages to the LanguageId, IsDefault and Locale elements, in
 * that order; OwnerCompanyConfigNew keeps these as an inline list and entries are never compared,
 * so how many are marked default depends only on the data.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order ( elements={"LanguageId"
		           ,"IsDefault"
		           ,"Locale"
		           })
@Root(name = "OwnerAvailableLanguagesNew")
public class OwnerAvailableLanguagesNew implements Serializable {
	
	@Element(required = false, name = "LanguageId")
	private Integer languageId;
    
	// Boolean wrapper, so a missing IsDefault reads as null, not false.
	@Element(required = false, name = "IsDefault")
	private Boolean isDefault;
    
	@Element(required = false, name = "Locale")
	private String locale;

	public Integer getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Integer languageId) {
		this.languageId = languageId;
	}

	public Boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Boolean isDefault) {
		this.isDefault = isDefault;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

}
