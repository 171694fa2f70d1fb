/*
 * Carries the fields of an employee login call as an XML message mapped by the Simple XML
 * framework. The no-argument constructor stamps the request key, then callers or the deserializer
 * fill the fields through the setters, and the framework reads or writes each field as the child
 * element named in its annotation. Every element is optional, so an absent element leaves its
 * field null and a null field is left out on write. No rule here ties fields together, such as
 * needing a password whenever a login id is given.
 */
package com.fenmevia.request.employee;

import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.SecretData;

import org.simpleframework.xml.Element;

public class EmployeeLoginRQ extends EmployeeRequestBase {
	@Element(name = "Login_Id", required = false)
	private String loginId;

	@Element(name = "Password", required = false)
	private String password;

	/**
	 * Integer rather than int, so a missing Application_Id stays null instead of becoming 0, and
	 * callers must check for null before unboxing.
	 */
	@Element(name = "Application_Id", required = false)
	private Integer applicationId;

	@Element(name = "Application_Code", required = false)
	private String applicationCode;

	@Element(name = "Hardware_Id", required = false)
	private String hardwareId;

	@Element(name = "Application_Version", required = false)
	private String applicationVersion;

	/**
	 * Nested element whose children come from SecretData's own mapping; the update request below
	 * holds the same type as a list instead.
	 */
	@Element(name = "Secret_Data", required = false)
	private SecretData secretData;

	@Element(name = "Register_Device", required = false)
	private String registerDevice;

	/**
	 * Captcha_Value and ReCaptcha_Value are separate elements, and nothing here stops both being
	 * set or both being left null.
	 */
	@Element(name = "Captcha_Value", required = false)
    private String captchaValue;
	
	@Element(name = "ReCaptcha_Value", required = false)
	private String reCaptchaValue;
	
	@Element(name = "Locale_String", required = false)
	private String localeString;
	
	@Element(name = "Prev_Request_Id", required = false)
	private String prevRequestId;
	
	@Element(name = "Otp_Value", required = false)
	private String otpValue;
	
	/**
	 * Integer like Application_Id, so an absent count reads back as null, not 0; the class does no
	 * counting and only carries the value the caller sets.
	 */
	@Element(name = "Otp_Attempt_Count", required = false)
	private Integer otpAttemptCount;
	
	/**
	 * Validate_OTP and Register_Device are flags held as free text, so any string round-trips and
	 * the reader decides which values mean true.
	 */
	@Element(name = "Validate_OTP", required = false)
	private String validateOtp;
	
	@Element(name = "BiometricData", required = false)
	private BiometricData biometricData;
	
	@Element(name = "Request_Source", required = false)
	private String requestSource;
	
	@Element(name = "Device_Details", required = false)
	private String deviceDetails;
	
	/**
	 * Simple creates instances through this constructor when reading XML, so deserialized objects
	 * get the key as well as ones built in code.
	 */
	public EmployeeLoginRQ() {
		key = EMPLOYEE_LOGIN_RQ;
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

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationCode() {
		return applicationCode;
	}

	public void setApplicationCode(String applicationCode) {
		this.applicationCode = applicationCode;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String getApplicationVersion() {
		return applicationVersion;
	}

	public void setApplicationVersion(String applicationVersion) {
		this.applicationVersion = applicationVersion;
	}

	public SecretData getSecretData() {
		return secretData;
	}

	public void setSecretData(SecretData secretData) {
		this.secretData = secretData;
	}

	public String getRegisterDevice() {
		return registerDevice;
	}

	public void setRegisterDevice(String registerDevice) {
		this.registerDevice = registerDevice;
	}

	public String getCaptchaValue() {
		return captchaValue;
	}

	public void setCaptchaValue(String captchaValue) {
		this.captchaValue = captchaValue;
	}
	

	public String getReCaptchaValue() {
		return reCaptchaValue;
	}

	public void setReCaptchaValue(String reCaptchaValue) {
		this.reCaptchaValue = reCaptchaValue;
	}

	public String getLocaleString() {
		return localeString;
	}

	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}

	public void setPrevRequestId(String prevRequestId) {
		this.prevRequestId = prevRequestId;
	}

	public String getPrevRequestId() {
		return prevRequestId;
	}

	public void setOtpValue(String otpValue) {
		this.otpValue = otpValue;
	}

	public String getOtpValue() {
		return otpValue;
	}

	public void setOtpAttemptCount(Integer otpAttemptCount) {
		this.otpAttemptCount = otpAttemptCount;
	}

	public Integer getOtpAttemptCount() {
		return otpAttemptCount;
	}

	public String getValidateOtp() {
		return validateOtp;
	}

	public void setValidateOtp(String validateOtp) {
		this.validateOtp = validateOtp;
	}

	public void setBiometricData(BiometricData biometricData) {
		this.biometricData = biometricData;
	}

	public BiometricData getBiometricData() {
		return biometricData;
	}

	public void setRequestSource(String requestSource) {
		this.requestSource = requestSource;
	}

	public String getRequestSource() {
		return requestSource;
	}

	public String getDeviceDetails() {
		return deviceDetails;
	}

	public void setDeviceDetails(String deviceDetails) {
		this.deviceDetails = deviceDetails;
	}

}
