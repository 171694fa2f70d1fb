/*
 * Binds a document type, a locale, any number of email addresses and an owner company id to XML
 * through Simple XML, on top of what BaseEntityData declares.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "DocEmailDetails")
@Order(elements = {"DocType","Locale","Email","OwnerCompId"})
public class DocEmailDetails extends BaseEntityData implements Serializable{

	// DocType and Locale are required, so Simple XML rejects a document missing either one and
	// will not write an object in which either is null.
	private @Element(name = "DocType", required = true) String docType;
	private @Element(name = "Locale", required = true) String locale;
	// Each address is its own inline Email element; the field is null when none are present.
	private @ElementList(entry = "Email", inline = true, required = false) List<String> emails;
	// A primitive int, so an absent OwnerCompId leaves the field at 0, and the element is always
	// written out, even when 0.
	private @Element(name = "OwnerCompId", required = false) int ownerCompId;
	
	public String getDocType() {
		return docType;
	}
	public void setDocType(String docType) {
		this.docType = docType;
	}
	public String getLocale() {
		return locale;
	}
	public void setLocale(String locale) {
		this.locale = locale;
	}
	public List<String> getEmails() {
		return emails;
	}
	public void setEmails(List<String> emails) {
		this.emails = emails;
	}
	public int getOwnerCompId() {
		return ownerCompId;
	}
	public void setOwnerCompId(int ownerCompId) {
		this.ownerCompId = ownerCompId;
	}
	
	
	
	
}
