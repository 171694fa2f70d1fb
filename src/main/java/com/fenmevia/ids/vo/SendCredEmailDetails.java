package com.fenmevia.ids.vo;

import java.util.List;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "SendCredEmailDetails")
public class SendCredEmailDetails extends BaseEntityData implements Serializable {

	@Element(name = "CompanyId", required = false)
	private Integer companyId;

	@Element(name = "ApplicationId", required = false)
	private String applicationId;

	@Element(name = "UserId", required = false)
	private String userId;

	@Element(name = "Password", required = false)
	private String password;

	@Element(name = "Locale", required = false)
	private String locale;

	@ElementList(name = "Email", entry = "Email", inline = true, required = false)
	private List<String> emails;

	@Element(name = "RequestFlag", required = false)
	private String requestFlag;

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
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

	public String getRequestFlag() {
		return requestFlag;
	}

	public void setRequestFlag(String requestFlag) {
		this.requestFlag = requestFlag;
	}
}
