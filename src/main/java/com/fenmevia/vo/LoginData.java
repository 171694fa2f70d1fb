/*
 * Carries login credentials as a Login_Data XML element mapped by the Simple XML framework: a
 * login id, password, salting flag, password-update flag, application code and id, and any number
 * of secret question-and-answer entries. The constructors fill the credential fields. The longer
 * constructor passes its question and answer through addSecretQuestionAnswer, which appends to the
 * list returned by getSecretData. That getter creates the backing list on demand, so adding
 * entries never needs a prior setSecretData call.
 */
package com.fenmevia.vo;

import com.fenmevia.idcs.security.IDCSLoginData;
import com.fenmevia.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Fixes the order in which the five listed child elements are written; the Secret_Data entries sit
 * between the salting flag and the update-password flag.
 */
@org.simpleframework.xml.Order(elements = { "Login_Id", "Password", "Is_Salting_Required","Secret_Data","Is_Update_Password" })
@Root(name = "Login_Data")
public class LoginData extends VOBase implements IDCSLoginData {

	private static final long serialVersionUID = -7760522616117573375L;

	@Element(required = false, name = "Application_Code")
	private String applicationCode;

	@Element(required = false, name = "Application_Id")
	private Integer applicationId;

	@Element(required = false, name = "Is_Update_Password")
	private String isPasswordUpdate;

	// Inline means each SecretData appears as its own Secret_Data element directly under
	// Login_Data, with no wrapping list element.
	@ElementList(required = false, name = "Secret_Data", type = SecretData.class, entry = "Secret_Data", inline = true)
	private List<SecretData> secretData;

	@Element(required = false, name = "Login_Id")
	private String loginId;

	@Element(required = false, name = "Password")
	private String password;

	@Element(required = false, name = "Is_Salting_Required")
	private String isSaltingRequired;

	public LoginData() {
	}

	public LoginData(String loginId, String password, String saltingRequired) {
		this.loginId = loginId;
		this.password = password;
		this.isSaltingRequired = saltingRequired;
	}

	public LoginData(String loginId, String password, String saltingRequired,String question,String answer) {
		this.loginId = loginId;
		this.password = password;
		this.isSaltingRequired = saltingRequired;
		// Skipped without notice if either the question or the answer is null, which leaves the
		// list untouched.
		this.addSecretQuestionAnswer(question, answer);
	}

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

	/**
	 * @return the applicationId
	 */
	public Integer getApplicationId() {
		return applicationId;
	}

	/**
	 * @param applicationId
	 *            the applicationId to set
	 */
	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	/**
	 * @param question
	 * @param answer
	 */
	public void addSecretQuestionAnswer(String question, String answer) {
		// Both parts are needed. A pair with one null side is dropped with no error, so a caller
		// cannot tell from this method whether anything was added.
		if (question != null && answer != null)
			this.getSecretData().add(new SecretData(question, answer));
	}

	/**
	 * @return the secretData
	 */
	public List<SecretData> getSecretData() {
		// Whenever CollectionUtils.isEmpty accepts the current list, a new ArrayList replaces it,
		// so callers can add to the result. This also means a list handed to setSecretData that
		// this check treats as empty is swapped out on the next call.
		if (CollectionUtils.isEmpty(secretData))
			this.secretData = new ArrayList<SecretData>();
		return secretData;
	}

	/**
	 * @param secretData
	 *            the secretData to set
	 */
	public void setSecretData(List<SecretData> secretData) {
		this.secretData = secretData;
	}

	/**
	 * @return the applicationCode
	 */
	public String getApplicationCode() {
		return applicationCode;
	}

	/**
	 * @param applicationCode
	 *            the applicationCode to set
	 */
	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getIsSaltingRequired() {
		return isSaltingRequired;
	}

	public void setIsSaltingRequired(String isSaltingRequired) {
		this.isSaltingRequired = isSaltingRequired;
	}

	public String getIsUpdatePassword() {
		return isPasswordUpdate;
	}

	public void setIsUpdatePassword(String isPasswordUpdate) {
		this.isPasswordUpdate = isPasswordUpdate;
	}

}
