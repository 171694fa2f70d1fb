/*
 * Maps the Company XML element to a company's name, repeated phone and email detail entries, web
 * site text and an integer id. The Order annotation fixes the output sequence as Name, the phone
 * entries, the email entries, WebSite, then Company_Id.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Company")
@Order(elements = { "Name", "PhoneDetail", "EmailDetail", "WebSite", "Company_Id" })
public class Company implements Serializable {

    @Element(required = false, name = "Name")
    private String name;
    // Inline list: the repeated PhoneDetail elements sit directly under Company.
    @ElementList(required = false, entry = "PhoneDetail", inline = true)
    private List<PhoneDetail> phoneDetails;
    @ElementList(required = false, entry = "EmailDetail", inline = true)
    private List<EmailDetail> emailDetails;
    @Element(required = false, name = "WebSite")
    private String webSite;
    // The XML name is Company_Id, with an underscore, unlike the other element names here;
    // incoming XML must use that spelling or the id stays null.
    @Element(required = false, name = "Company_Id")
    private Integer companyId;

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
    }

    public List<PhoneDetail> getPhoneDetails() {
	return phoneDetails;
    }

    public void setPhoneDetails(List<PhoneDetail> phoneDetails) {
	this.phoneDetails = phoneDetails;
    }

    public List<EmailDetail> getEmailDetails() {
	return emailDetails;
    }

    public void setEmailDetails(List<EmailDetail> emailDetails) {
	this.emailDetails = emailDetails;
    }

    public String getWebSite() {
	return webSite;
    }

    public void setWebSite(String webSite) {
	this.webSite = webSite;
    }

    public Integer getCompanyId() {
	return companyId;
    }

    public void setCompanyId(Integer companyId) {
	this.companyId = companyId;
    }
}
