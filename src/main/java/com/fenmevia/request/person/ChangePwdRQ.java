package com.fenmevia.request.person;

import org.simpleframework.xml.Element;

import java.io.Serializable;
import org.simpleframework.xml.Root;

@Root(name = "ChangePwdRQ")
public class ChangePwdRQ extends PersonRequestBase implements Serializable {
	public ChangePwdRQ() {
		this.key = PERSON_CHANGE_PWD_RQ;
	}


	@Element(name = "Login_Id", required = false)
	private String loginId;

	@Element(name = "Password", required = false)
	private String password;

	@Element(name = "New_Password", required = false)
	private String newPassword;

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
