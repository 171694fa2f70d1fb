/*
 * Carries one employee-related exchange as a Simple XML document rooted at Employee_Interface,
 * where each operation has an optional request element and an optional response element. The
 * constructor tags the object with the employee interface type. Every request setter except the
 * captcha one also writes an operation constant into the inherited key, while response setters
 * only store their payload. As a result, code holding the object can tell from key which request
 * field it should read. Because all elements are optional, a parsed document may carry any mix of
 * them.
 */
package com.fenmevia.request.employee;

import com.fenmevia.request.Interface;
import com.fenmevia.request.RequestBase;
import com.fenmevia.response.employee.AttendanceRS;
import com.fenmevia.response.employee.CreateEmployeeRS;
import com.fenmevia.response.employee.CreateRoleRS;
import com.fenmevia.response.employee.DeleteEmployeeRS;
import com.fenmevia.response.employee.DeleteRoleRS;
import com.fenmevia.response.employee.DisableEmployeeRS;
import com.fenmevia.response.employee.EmployeeChangePwdRS;
import com.fenmevia.response.employee.EmployeeForgotLoginIdRS;
import com.fenmevia.response.employee.EmployeeForgotPasswordRS;
import com.fenmevia.response.employee.EmployeeLoginRS;
import com.fenmevia.response.employee.EmployeeLogoutRS;
import com.fenmevia.response.employee.EmployeeResetPwdRS;
import com.fenmevia.response.employee.EmployeeResetSecurityDataRS;
import com.fenmevia.response.employee.EmployeeUpdateSecurityDataRS;
import com.fenmevia.response.employee.EnableEmployeeRS;
import com.fenmevia.response.employee.EnrollEmployeeRS;
import com.fenmevia.response.employee.GenerateOrRefreshTokenRS;
import com.fenmevia.response.employee.LockUnlockEmployeeRS;
import com.fenmevia.response.employee.SearchEmployeeRS;
import com.fenmevia.response.employee.SearchRoleRS;
import com.fenmevia.response.employee.SearchSecQuestionAllRS;
import com.fenmevia.response.employee.SearchSecQuestionRandomSingleRS;
import com.fenmevia.response.employee.SearchSecQuestionSetByEmpRS;
import com.fenmevia.response.employee.UpdateEmployeeRS;
import com.fenmevia.response.employee.UpdateRoleRS;
import com.fenmevia.response.employee.VerifyEmployeeRS;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/* This is the request interface used for all employee/ user related actions. */

@Root(name="Employee_Interface")
public class EmployeeInterface extends RequestBase {
	
	/**
	 * Fields come in request/response pairs, one pair per operation. required=false lets Simple
	 * read a document in which any of them is missing, leaving that field null, and optional
	 * fields that are null are omitted when the object is written.
	 */
	@Element(name="CreateRQ", required=false)		
	private CreateEmployeeRQ createRequest;
	/**
	 * Simple fills annotated fields directly when reading XML instead of calling the setters
	 * below, so parsing alone does not run the key assignments those setters contain.
	 */
	@Element(name="CreateRS", required=false)
	private CreateEmployeeRS createResponse;
	/**
	 * The update pair follows the same shape as create. Its tags are the short UpdateRQ and
	 * UpdateRS, which sit beside the other short tags under the same root without clashing.
	 */
	@Element(name="UpdateRQ", required=false)		
	private UpdateEmployeeRQ updateRequest;
	@Element(name="UpdateRS", required=false)
	private UpdateEmployeeRS updateResponse;
	@Element(name="DeleteRQ", required=false)
	private DeleteEmployeeRQ deleteRequest;
	@Element(name="DeleteRS", required=false)
	private DeleteEmployeeRS deleteResponse;
	@Element(name="DisableRQ", required=false)
	private DisableEmployeeRQ disableRequest;
	@Element(name="DisableRS", required=false)
	private DisableEmployeeRS disableResponse;
	@Element(name="EnrollRQ", required=false)
	private EnrollEmployeeRQ enrollRequest;
	@Element(name="EnrollRS", required=false)
	private EnrollEmployeeRS enrollResponse;
	@Element(name="SearchRQ", required=false)
	private SearchEmployeeRQ searchRequest;
	@Element(name="SearchRS", required=false)
	private SearchEmployeeRS searchResponse;
	@Element(name="VerifyRQ", required=false)
	private VerifyEmployeeRQ verifyRequest;
	@Element(name="VerifyRS", required=false)
	private VerifyEmployeeRS verifyResponse;
	@Element(name="EnableRQ", required=false)
	private EnableEmployeeRQ enableRequest;
	@Element(name="EnableRS", required=false)
	private EnableEmployeeRS enableResponse;
	@Element(name="LoginRQ", required=false)
	private EmployeeLoginRQ loginRQ;
	@Element(name="LoginRS", required=false)
	private EmployeeLoginRS loginRS;
	@Element(name="ChangePwdRQ", required=false)
	private EmployeeChangePwdRQ changePwdRQ;
	@Element(name="ChangePwdRS", required=false)
	private EmployeeChangePwdRS changePwdRS;
	@Element(name="ForgotLoginIdRQ", required=false)
	private EmployeeForgotLoginIdRQ forgotLoginIdRQ;
	@Element(name="ForgotLoginIdRS", required=false)
	private EmployeeForgotLoginIdRS forgotLoginIdRS;
	@Element(name="ForgotPasswordRQ", required=false)
	private EmployeeForgotPasswordRQ forgotPasswordRQ;
	@Element(name="ForgotPasswordRS", required=false)
	private EmployeeForgotPasswordRS forgotPasswordRS;
	@Element(name="ResetPwdRQ", required=false)
	private EmployeeResetPwdRQ resetPwdRQ;
	@Element(name="ResetPwdRS", required=false)
	private EmployeeResetPwdRS resetPwdRS;
	/**
	 * The attendance pair lives in this employee container even though its type names carry no
	 * Employee prefix.
	 */
	@Element(name="AttendanceRQ", required=false)
	private AttendanceRQ attendanceRQ;
	@Element(name="AttendanceRS", required=false)
	private AttendanceRS attendanceRS;
	@Element(name="LogoutRQ", required=false)
	private EmployeeLogoutRQ logoutRQ;
	@Element(name="LogoutRS", required=false)
	private EmployeeLogoutRS logoutRS;
	/**
	 * The role pairs manage roles rather than individual employees but share this root element and
	 * the same key field.
	 */
	@Element(name="CreateRoleRQ", required=false)
	private CreateRoleRQ createRoleRQ;
	@Element(name="CreateRoleRS", required=false)
	private CreateRoleRS createRoleRS;	
	@Element(name="UpdateRoleRQ", required=false)
	private UpdateRoleRQ updateRoleRQ;
	@Element(name="UpdateRoleRS", required=false)
	private UpdateRoleRS updateRoleRS;
	@Element(name="DeleteRoleRQ", required=false)
	private DeleteRoleRQ deleteRoleRQ;
	@Element(name="DeleteRoleRS", required=false)
	private DeleteRoleRS deleteRoleRS;
	/**
	 * These tags drop the Employee prefix that the field types carry, so documents use
	 * ResetSecurityDataRQ and ResetSecurityDataRS.
	 */
	@Element(name="ResetSecurityDataRQ", required=false)
	private EmployeeResetSecurityDataRQ resetSecurityDataRQ;
	@Element(name="ResetSecurityDataRS", required=false)
	private EmployeeResetSecurityDataRS resetSecurityDataRS;	
	@Element(name="SearchRoleRQ", required=false)
	private SearchRoleRQ searchRoleRQ;
	@Element(name="SearchRoleRS", required=false)
	private SearchRoleRS searchRoleRS;	
	/**
	 * Unlike most pairs, these element names keep the Employee prefix of their types, so XML for
	 * this operation must use EmployeeUpdateSecurityDataRQ and EmployeeUpdateSecurityDataRS.
	 */
	@Element(name="EmployeeUpdateSecurityDataRQ", required=false)
	private EmployeeUpdateSecurityDataRQ updateSecurityDataRQ;
	@Element(name="EmployeeUpdateSecurityDataRS", required=false)
	private EmployeeUpdateSecurityDataRS updateSecurityDataRS;	
	/**
	 * Three security-question lookups follow, each with its own request and response pair and its
	 * own key constant.
	 */
	@Element(name="SearchSecQuestionAllRQ", required=false)
	private SearchSecQuestionAllRQ searchSecQuestionAllRQ;
	@Element(name="SearchSecQuestionAllRS", required=false)
	private SearchSecQuestionAllRS searchSecQuestionAllRS;	
	@Element(name="SearchSecQuestionRandomSingleRQ", required=false)
	private SearchSecQuestionRandomSingleRQ searchSecQuestionRandomSingleRQ;
	@Element(name="SearchSecQuestionRandomSingleRS", required=false)
	private SearchSecQuestionRandomSingleRS searchSecQuestionRandomSingleRS;
	@Element(name="SearchSecQuestionSetByEmpRQ", required=false)
	private SearchSecQuestionSetByEmpRQ searchSecQuestionSetByEmpRQ;
	@Element(name="SearchSecQuestionSetByEmpRS", required=false)
	private SearchSecQuestionSetByEmpRS searchSecQuestionSetByEmpRS;
	
	/**
	 * Neither captcha type is imported, so both resolve to classes in this request package,
	 * response type included.
	 */
	@Element(name="GenerateOrRefreshCaptchaRQ", required = false)
	private GenerateOrRefreshCaptchaRQ generateOrRefreshCaptchaRQ;
	
	@Element(name="GenerateOrRefreshCaptchaRS", required = false)
	private GenerateOrRefreshCaptchaRS generateOrRefreshCaptchaRS;
	
	@Element(name="GenerateOrRefreshTokenRQ", required = false)
	private GenerateOrRefreshTokenRQ generateOrRefreshTokenRQ;
	
	@Element(name="GenerateOrRefreshTokenRS", required = false)
	private GenerateOrRefreshTokenRS generateOrRefreshTokenRS;
	
	/**
	 * The request tag keeps the underscore of its type name, LockUnlockEmployee_RQ, while the
	 * response tag that follows has none.
	 */
	@Element(name="LockUnlockEmployee_RQ", required = false)	
	private LockUnlockEmployee_RQ lockUnlockEmployee_RQ;
	
	@Element(name="LockUnlockEmployeeRS", required = false)	
	private LockUnlockEmployeeRS lockUnlockEmployeeRS;
		
	/**
	 * Fixes interfaceType when the object is built. Simple also calls this no-argument constructor
	 * while reading XML, so a parsed message still reports the employee interface.
	 */
	public EmployeeInterface() {
		interfaceType = Interface.EMPLOYEE_INTERFACE;
	}

	/**
	 * Returns null when the document had no CreateRQ element and no caller has set one.
	 */
	public CreateEmployeeRQ getCreateRequest() {
		return createRequest;
	}

	/**
	 * Besides storing the payload, this marks key with the create constant. Key is one inherited
	 * value, so whichever request setter runs last decides it: calling setLoginRQ and then
	 * setLogoutRQ leaves both fields set but key equal to EMPLOYEE_LOGOUT_RQ.
	 */
	public void setCreateRequest(CreateEmployeeRQ createRequest) {
		this.createRequest = createRequest;
		key = EMPLOYEE_CREATE_RQ;
	}

	public CreateEmployeeRS getCreateResponse() {
		return createResponse;
	}

	/**
	 * Stores the result only. Key keeps the value set by the request setter, so the object still
	 * reports the create operation after the reply is attached.
	 */
	public void setCreateResponse(CreateEmployeeRS createResponse) {
		this.createResponse = createResponse;
	}

	public UpdateEmployeeRQ getUpdateRequest() {
		return updateRequest;
	}

	/**
	 * Passing null still sets key to the update constant, so key can name an operation whose
	 * request field is empty.
	 */
	public void setUpdateRequest(UpdateEmployeeRQ updateRequest) {
		this.updateRequest = updateRequest;
		key = EMPLOYEE_UPDATE_RQ;
	}

	public UpdateEmployeeRS getUpdateResponse() {
		return updateResponse;
	}

	public void setUpdateResponse(UpdateEmployeeRS updateResponse) {
		this.updateResponse = updateResponse;
	}

	public DeleteEmployeeRQ getDeleteRequest() {
		return deleteRequest;
	}

	/**
	 * Setting a new request does not clear any earlier one, so several request fields may be
	 * non-null at once while key names only the latest.
	 */
	public void setDeleteRequest(DeleteEmployeeRQ deleteRequest) {
		this.deleteRequest = deleteRequest;
		key = EMPLOYEE_DELETE_RQ;
	}

	public DeleteEmployeeRS getDeleteResponse() {
		return deleteResponse;
	}

	public void setDeleteResponse(DeleteEmployeeRS deleteResponse) {
		this.deleteResponse = deleteResponse;
	}

	public DisableEmployeeRQ getDisableRequest() {
		return disableRequest;
	}

	/**
	 * Disable writes its own constant, separate from the one used by setEnableRequest further
	 * down, so the two opposite actions are never confused through key.
	 */
	public void setDisableRequest(DisableEmployeeRQ disableRequest) {
		this.disableRequest = disableRequest;
		key = EMPLOYEE_DISABLE_RQ;
	}

	public DisableEmployeeRS getDisableResponse() {
		return disableResponse;
	}

	public void setDisableResponse(DisableEmployeeRS disableResponse) {
		this.disableResponse = disableResponse;
	}

	public EnrollEmployeeRQ getEnrollRequest() {
		return enrollRequest;
	}

	/**
	 * The enroll constant replaces whatever key held before, exactly as the other request setters
	 * do.
	 */
	public void setEnrollRequest(EnrollEmployeeRQ enrollRequest) {
		this.enrollRequest = enrollRequest;
		key = EMPLOYEE_ENROLL_RQ;
	}

	public EnrollEmployeeRS getEnrollResponse() {
		return enrollResponse;
	}

	public void setEnrollResponse(EnrollEmployeeRS enrollResponse) {
		this.enrollResponse = enrollResponse;
	}

	public SearchEmployeeRQ getSearchRequest() {
		return searchRequest;
	}

	/**
	 * The employee search writes EMPLOYEE_SEARCH_RQ. The role search further down uses
	 * EMPLOYEE_SEARCH_ROLE_RQ, so the two lookups stay distinct in key.
	 */
	public void setSearchRequest(SearchEmployeeRQ searchRequest) {
		this.searchRequest = searchRequest;
		key = EMPLOYEE_SEARCH_RQ;
	}

	public SearchEmployeeRS getSearchResponse() {
		return searchResponse;
	}

	public void setSearchResponse(SearchEmployeeRS searchResponse) {
		this.searchResponse = searchResponse;
	}

	public VerifyEmployeeRQ getVerifyRequest() {
		return verifyRequest;
	}

	/**
	 * Verify keeps the same rule: the payload is stored as given and key is overwritten with no
	 * check of the previous value.
	 */
	public void setVerifyRequest(VerifyEmployeeRQ verifyRequest) {
		this.verifyRequest = verifyRequest;
		key = EMPLOYEE_VERIFY_RQ;
	}

	public VerifyEmployeeRS getVerifyResponse() {
		return verifyResponse;
	}

	public void setVerifyResponse(VerifyEmployeeRS verifyResponse) {
		this.verifyResponse = verifyResponse;
	}
	
	public EnableEmployeeRQ getEnableRequest() {
		return enableRequest;
	}

	public void setEnableRequest(EnableEmployeeRQ enableRequest) {
		this.enableRequest = enableRequest;
		key = EMPLOYEE_ENABLE_RQ;
	}
	
	public EnableEmployeeRS getEnableResponse() {
		return enableResponse;
	}

	public void setEnableResponse(EnableEmployeeRS enableResponse) {
		this.enableResponse = enableResponse;
	}

	public EmployeeLoginRQ getLoginRQ() {
		return loginRQ;
	}

	/**
	 * Login, logout and each password or login-id operation get their own constant, letting key
	 * tell them apart without inspecting which fields are non-null.
	 */
	public void setLoginRQ(EmployeeLoginRQ loginRQ) {
		this.loginRQ = loginRQ;
		key = EMPLOYEE_LOGIN_RQ;
	}

	public EmployeeLoginRS getLoginRS() {
		return loginRS;
	}

	public void setLoginRS(EmployeeLoginRS loginRS) {
		this.loginRS = loginRS;
	}

	public EmployeeChangePwdRQ getChangePwdRQ() {
		return changePwdRQ;
	}

	public void setChangePwdRQ(EmployeeChangePwdRQ changePwdRQ) {
		this.changePwdRQ = changePwdRQ;
		key = EMPLOYEE_CHANGE_PWD_RQ;
	}

	public EmployeeChangePwdRS getChangePwdRS() {
		return changePwdRS;
	}

	public void setChangePwdRS(EmployeeChangePwdRS changePwdRS) {
		this.changePwdRS = changePwdRS;
	}

	public EmployeeForgotLoginIdRQ getForgotLoginIdRQ() {
		return forgotLoginIdRQ;
	}

	/**
	 * The forgot-login-id and forgot-password requests are separate operations with separate
	 * constants, though both concern recovering access.
	 */
	public void setForgotLoginIdRQ(EmployeeForgotLoginIdRQ forgotLoginIdRQ) {
		this.forgotLoginIdRQ = forgotLoginIdRQ;
		key = EMPLOYEE_FORGOT_LOGINID_RQ;
	}

	public EmployeeForgotLoginIdRS getForgotLoginIdRS() {
		return forgotLoginIdRS;
	}

	public void setForgotLoginIdRS(EmployeeForgotLoginIdRS forgotLoginIdRS) {
		this.forgotLoginIdRS = forgotLoginIdRS;
	}

	public EmployeeForgotPasswordRQ getForgotPasswordRQ() {
		return forgotPasswordRQ;
	}

	public void setForgotPasswordRQ(EmployeeForgotPasswordRQ forgotPasswordRQ) {
		this.forgotPasswordRQ = forgotPasswordRQ;
		key = EMPLOYEE_FORGOT_PASSWORD_RQ;
	}

	public EmployeeForgotPasswordRS getForgotPasswordRS() {
		return forgotPasswordRS;
	}

	public void setForgotPasswordRS(EmployeeForgotPasswordRS forgotPasswordRS) {
		this.forgotPasswordRS = forgotPasswordRS;
	}

	public EmployeeResetPwdRQ getResetPwdRQ() {
		return resetPwdRQ;
	}

	/**
	 * Reset-password writes EMPLOYEE_RESET_PWD_RQ, a constant separate from the one used for
	 * change-password.
	 */
	public void setResetPwdRQ(EmployeeResetPwdRQ resetPwdRQ) {
		this.resetPwdRQ = resetPwdRQ;
		key = EMPLOYEE_RESET_PWD_RQ;
	}

	public EmployeeResetPwdRS getResetPwdRS() {
		return resetPwdRS;
	}

	public void setResetPwdRS(EmployeeResetPwdRS resetPwdRS) {
		this.resetPwdRS = resetPwdRS;
	}

	public AttendanceRQ getAttendanceRQ() {
		return attendanceRQ;
	}

	/**
	 * This constant lacks the EMPLOYEE_ prefix most neighbouring setters use, but it is written
	 * into the same key field.
	 */
	public void setAttendanceRQ(AttendanceRQ attendanceRQ) {
		this.attendanceRQ = attendanceRQ;
		key = ATTENDANCE_RQ;
	}

	public AttendanceRS getAttendanceRS() {
		return attendanceRS;
	}

	public void setAttendanceRS(AttendanceRS attendanceRS) {
		this.attendanceRS = attendanceRS;
	}

	public EmployeeLogoutRQ getLogoutRQ() {
		return logoutRQ;
	}

	public void setLogoutRQ(EmployeeLogoutRQ logoutRQ) {
		this.logoutRQ = logoutRQ;
		key = EMPLOYEE_LOGOUT_RQ;
	}

	public EmployeeLogoutRS getLogoutRS() {
		return logoutRS;
	}

	public void setLogoutRS(EmployeeLogoutRS logoutRS) {
		this.logoutRS = logoutRS;
	}

	public CreateRoleRQ getCreateRoleRQ() {
		return createRoleRQ;
	}

	/**
	 * The role setters write their own EMPLOYEE_*_ROLE_RQ constants, distinct from the employee
	 * create, update, delete and search constants.
	 */
	public void setCreateRoleRQ(CreateRoleRQ createRoleRQ) {
		this.createRoleRQ = createRoleRQ;
		key = EMPLOYEE_CREATE_ROLE_RQ;
	}

	public CreateRoleRS getCreateRoleRS() {
		return createRoleRS;
	}

	public void setCreateRoleRS(CreateRoleRS createRoleRS) {
		this.createRoleRS = createRoleRS;
	}

	public UpdateRoleRQ getUpdateRoleRQ() {
		return updateRoleRQ;
	}

	public void setUpdateRoleRQ(UpdateRoleRQ updateRoleRQ) {
		this.updateRoleRQ = updateRoleRQ;
		key = EMPLOYEE_UPDATE_ROLE_RQ;
	}

	public UpdateRoleRS getUpdateRoleRS() {
		return updateRoleRS;
	}

	public void setUpdateRoleRS(UpdateRoleRS updateRoleRS) {
		this.updateRoleRS = updateRoleRS;
	}

	public DeleteRoleRQ getDeleteRoleRQ() {
		return deleteRoleRQ;
	}

	public void setDeleteRoleRQ(DeleteRoleRQ deleteRoleRQ) {
		this.deleteRoleRQ = deleteRoleRQ;
		key = EMPLOYEE_DELETE_ROLE_RQ;
	}

	public DeleteRoleRS getDeleteRoleRS() {
		return deleteRoleRS;
	}

	public void setDeleteRoleRS(DeleteRoleRS deleteRoleRS) {
		this.deleteRoleRS = deleteRoleRS;
	}		
	
	public EmployeeResetSecurityDataRQ getResetSecurityDataRQ() {
		return resetSecurityDataRQ;
	}

	/**
	 * Resetting and updating security data are separate operations with separate constants,
	 * EMPLOYEE_RESET_SECURITY_DATA_RQ here and EMPLOYEE_UPDATE_SECURITY_DATA_RQ further down.
	 */
	public void setResetSecurityDataRQ(EmployeeResetSecurityDataRQ resetSecurityDataRQ) {
		this.resetSecurityDataRQ = resetSecurityDataRQ;
		key = EMPLOYEE_RESET_SECURITY_DATA_RQ;
	}

	public EmployeeResetSecurityDataRS getResetSecurityDataRS() {
		return resetSecurityDataRS;
	}

	public void setResetSecurityDataRS(EmployeeResetSecurityDataRS resetSecurityDataRS) {
		this.resetSecurityDataRS = resetSecurityDataRS;
	}

	public SearchRoleRQ getSearchRoleRQ() {
		return searchRoleRQ;
	}

	public void setSearchRoleRQ(SearchRoleRQ searchRoleRQ) {
		this.searchRoleRQ = searchRoleRQ;
		key = EMPLOYEE_SEARCH_ROLE_RQ;
	}

	public SearchRoleRS getSearchRoleRS() {
		return searchRoleRS;
	}

	public void setSearchRoleRS(SearchRoleRS searchRoleRS) {
		this.searchRoleRS = searchRoleRS;
	}
	
	public EmployeeUpdateSecurityDataRQ getUpdateSecurityDataRQ() {
		return updateSecurityDataRQ;
	}

	public void setUpdateSecurityDataRQ(EmployeeUpdateSecurityDataRQ updateSecurityDataRQ) {
		this.updateSecurityDataRQ = updateSecurityDataRQ;
		key = EMPLOYEE_UPDATE_SECURITY_DATA_RQ;
	}

	public EmployeeUpdateSecurityDataRS getUpdateSecurityDataRS() {
		return updateSecurityDataRS;
	}

	public void setUpdateSecurityDataRS(EmployeeUpdateSecurityDataRS updateSecurityDataRS) {
		this.updateSecurityDataRS = updateSecurityDataRS;
	}

	public SearchSecQuestionAllRQ getSearchSecQuestionAllRQ() {
		return searchSecQuestionAllRQ;
	}

	/**
	 * The three security-question setters write three separate constants, none of which carries
	 * the EMPLOYEE_ prefix.
	 */
	public void setSearchSecQuestionAllRQ(SearchSecQuestionAllRQ searchSecQuestionAllRQ) {
		this.searchSecQuestionAllRQ = searchSecQuestionAllRQ;
		key = SEARCH_SEC_QUESTION_ALL_RQ;
	}

	public SearchSecQuestionAllRS getSearchSecQuestionAllRS() {
		return searchSecQuestionAllRS;
	}


	public void setSearchSecQuestionAllRS(SearchSecQuestionAllRS searchSecQuestionAllRS) {
		this.searchSecQuestionAllRS = searchSecQuestionAllRS;
	}

	public SearchSecQuestionRandomSingleRQ getSearchSecQuestionRandomSingleRQ() {
		return searchSecQuestionRandomSingleRQ;
	}

	public void setSearchSecQuestionRandomSingleRQ(SearchSecQuestionRandomSingleRQ searchSecQuestionRandomSingleRQ) {
		this.searchSecQuestionRandomSingleRQ = searchSecQuestionRandomSingleRQ;
		key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_RQ;
	}

	public SearchSecQuestionRandomSingleRS getSearchSecQuestionRandomSingleRS() {
		return searchSecQuestionRandomSingleRS;
	}


	public void setSearchSecQuestionRandomSingleRS(SearchSecQuestionRandomSingleRS searchSecQuestionRandomSingleRS) {
		this.searchSecQuestionRandomSingleRS = searchSecQuestionRandomSingleRS;
	}

	public SearchSecQuestionSetByEmpRQ getSearchSecQuestionSetByEmpRQ() {
		return searchSecQuestionSetByEmpRQ;
	}

	public void setSearchSecQuestionSetByEmpRQ(SearchSecQuestionSetByEmpRQ searchSecQuestionSetByEmpRQ) {
		this.searchSecQuestionSetByEmpRQ = searchSecQuestionSetByEmpRQ;
		key = SEARCH_SEC_QUESTION_SET_BY_EMP_RQ;
	}

	public SearchSecQuestionSetByEmpRS getSearchSecQuestionSetByEmpRS() {
		return searchSecQuestionSetByEmpRS;
	}


	public void setSearchSecQuestionSetByEmpRS(SearchSecQuestionSetByEmpRS searchSecQuestionSetByEmpRS) {
		this.searchSecQuestionSetByEmpRS = searchSecQuestionSetByEmpRS;
	}

	/**
	 * Stores the captcha request only. Key is left as it was, so after this call it still names
	 * the operation chosen by an earlier request setter, or keeps whatever value RequestBase
	 * starts it with.
	 */
	public void setGenerateOrRefreshCaptchaRQ(GenerateOrRefreshCaptchaRQ generateOrRefreshCaptchaRQ) {
		this.generateOrRefreshCaptchaRQ = generateOrRefreshCaptchaRQ;
		
	}
	
	public GenerateOrRefreshCaptchaRQ getGenerateOrRefreshCaptchaRQ() {
		return this.generateOrRefreshCaptchaRQ;
	}
	
	/**
	 * Like the other response setters, this only holds the payload; neither captcha setter changes
	 * key.
	 */
	public void setGenerateOrRefreshCaptchaRS(GenerateOrRefreshCaptchaRS generateOrRefreshCaptchaRS) {
		this.generateOrRefreshCaptchaRS = generateOrRefreshCaptchaRS;
		
	}
	public GenerateOrRefreshCaptchaRS getGenerateOrRefreshCaptchaRS() {
		return this.generateOrRefreshCaptchaRS;
	}

	public GenerateOrRefreshTokenRQ getGenerateOrRefreshTokenRQ() {
		return generateOrRefreshTokenRQ;
	}

	/**
	 * Generating and refreshing a token share one request type and one key constant, so key alone
	 * does not show which of the two is requested.
	 */
	public void setGenerateOrRefreshTokenRQ(GenerateOrRefreshTokenRQ generateOrRefreshTokenRQ) {
		this.generateOrRefreshTokenRQ = generateOrRefreshTokenRQ;
		key = GENERATE_REFRESH_TOKEN_RQ;
	}

	public GenerateOrRefreshTokenRS getGenerateOrRefreshTokenRS() {
		return generateOrRefreshTokenRS;
	}

	public void setGenerateOrRefreshTokenRS(GenerateOrRefreshTokenRS generateOrRefreshTokenRS) {
		this.generateOrRefreshTokenRS = generateOrRefreshTokenRS;
	}
	
	public LockUnlockEmployee_RQ getLockUnlockEmployee_RQ() {
		return lockUnlockEmployee_RQ;
	}

	/**
	 * Locking and unlocking share one request type and the single constant
	 * LOCK_UNLOCK_EMPLOYEE_RQ, so key alone does not show which of the two is requested.
	 */
	public void setLockUnlockEmployee_RQ(LockUnlockEmployee_RQ lockUnlockEmployee_RQ) {
		this.lockUnlockEmployee_RQ = lockUnlockEmployee_RQ;
		key = LOCK_UNLOCK_EMPLOYEE_RQ;
	}

	public LockUnlockEmployeeRS getLockUnlockEmployeeRS() {
		return lockUnlockEmployeeRS;
	}

	/**
	 * Like every response setter in the class, this stores the value and leaves key untouched.
	 */
	public void setLockUnlockEmployeeRS(LockUnlockEmployeeRS lockUnlockEmployeeRS) {
		this.lockUnlockEmployeeRS = lockUnlockEmployeeRS;
	}
	
}
