/*
 * Groups application payloads into one XML element that extends BaseEntityData. A message can
 * carry a password change, any number of application records, one application code, any number of
 * subscription entries and one set of search criteria. Every part is optional, so a message fills
 * only what it needs; the rest stay null and are left out of written XML.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "ApplicationWrapperType")
@Order(elements = { "Application_Change_Pwd_Data", "Application_Data", "Application_Code", "Application_Subscription_Data", "Application_Search_Data"})
public class ApplicationWrapperType extends BaseEntityData implements Serializable {

	@Element(name = "Application_Change_Pwd_Data", required = false)
	private ApplicationChangePwdType applicationChangePwdData;

	// Each ApplicationType is written as its own Application_Data element directly inside the
	// wrapper. Because each entry requires Application_Code, one entry without it makes the whole
	// wrapper fail to read.
	@ElementList(entry = "Application_Data", inline = true, required = false)
	private List<ApplicationType> applicationDatas;

	// A standalone code, separate from the Application_Code inside each record, so a message can
	// name an application without sending its full record.
	@Element(name = "Application_Code", required = false)
	private String applicationCode;

	// Inline list: each subscription entry appears as a sibling Application_Subscription_Data
	// element.
	@ElementList(entry="Application_Subscription_Data", inline=true, required=false)
	private List<ApplicationSubscriptionType> applicationSubscriptionDatas;

	@Element(name = "Application_Search_Data", required = false)
	private ApplicationSearchType applicationSearchData;


	public ApplicationChangePwdType getApplicationChangePwdData() {
		return applicationChangePwdData;
	}

	public void setApplicationChangePwdData(ApplicationChangePwdType applicationChangePwdData) {
		this.applicationChangePwdData = applicationChangePwdData;
	}

	// Hands back the stored list reference, so changes made through it affect this wrapper.
	public List<ApplicationType> getApplicationDatas() {
		return applicationDatas;
	}

	public void setApplicationDatas(List<ApplicationType> applicationDatas) {
		this.applicationDatas = applicationDatas;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public List<ApplicationSubscriptionType> getApplicationSubscriptionDatas() {
		return applicationSubscriptionDatas;
	}

	public void setApplicationSubscriptionDatas(List<ApplicationSubscriptionType> applicationSubscriptionDatas) {
		this.applicationSubscriptionDatas = applicationSubscriptionDatas;
	}

	public ApplicationSearchType getApplicationSearchData() {
		return applicationSearchData;
	}

	public void setApplicationSearchData(ApplicationSearchType applicationSearchData) {
		this.applicationSearchData = applicationSearchData;
	}

}
