/*
 * Collects question and answer pairs into a list that Simple writes after Security_Data as
 * repeated Secret_Data elements with no wrapper, since the list is inline.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.SecretData;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;

@Order(elements = { "Security_Data", "Secret_Data" })
public class EmployeeUpdateSecurityDataRQ extends EmployeeRequestBase {

	@ElementList(entry = "Secret_Data", type = SecretData.class, name = "Secret_Data", inline = true, required = false)
	private List<SecretData> secretData;

	public EmployeeUpdateSecurityDataRQ() {
		key = EMPLOYEE_UPDATE_SECURITY_DATA_RQ;
	}

	// Skips the pair if either part is null, creates the list on first use, and appends duplicates
	// as they come. For example, (q1, a1) then (q2, null) leaves one entry. After setSecretData,
	// pairs go into the caller's own list.
	public void addSecretQuestionAnswer(String question, String answer) {

		if (question != null && answer != null) {

			if (secretData == null) {
				secretData = new ArrayList<SecretData>();
			}

			SecretData sd = new SecretData(question, answer);
			secretData.add(sd);
		}
	}

	public List<SecretData> getSecretData() {
		return secretData;
	}

	public void setSecretData(List<SecretData> secretData) {
		this.secretData = secretData;
	}

}
