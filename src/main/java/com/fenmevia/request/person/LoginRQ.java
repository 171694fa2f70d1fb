/*
 * Login request holding credentials, application and device identifiers, optional secret and
 * biometric data, and a locale string, all as optional XML elements. Unlike the other request
 * types here, it assigns no key in a constructor. The PERSON_LOGIN_RQ key is instead set on the
 * envelope by PersonInterface.setLoginRQ, so a bare LoginRQ carries whatever key its superclasses
 * leave.
 */
package com.fenmevia.request.person;

import com.fenmevia.vo.BiometricData;
import com.fenmevia.vo.SecretData;

import org.simpleframework.xml.Element;

public class LoginRQ extends PersonRequestBase {
    @Element(name = "Login_Id", required = false)
    private String loginId;

    @Element(name = "Password", required = false)
    private String password;

    @Element(name = "Application_Code", required = false)
    private String applicationCode;

    @Element(name = "Application_Version", required = false)
    private String applicationVersion;

    @Element(name = "Hardware_Id", required = false)
    private String hardwareId;

    /**
     * These are nested optional elements. When they are missing from the XML the fields stay null,
     * so readers must check before dereferencing them.
     */
    @Element(name = "Secret_Data", required = false)
    private SecretData secretData;

    /**
     * Held as a string, not a boolean. This class does not interpret its value.
     */
    @Element(name = "Register_Device", required = false)
    private String registerDevice;
    
    /**
     * The element name Locale_String here differs in case from the locale_string used by both
     * security-question requests, so XML written for one does not fill the other.
     */
    @Element(name = "Locale_String", required = false)
    private String localeString;
    
    /**
     * Biometric_Data is a nested element, like Secret_Data. It is absent from the output when left
     * null and null after reading when absent from the input.
     */
    @Element(name = "Biometric_Data", required = false)
    private BiometricData biometricData;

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

    public String getLocaleString() {
        return localeString;
    }

    public void setLocaleString(String localeString) {
        this.localeString = localeString;
    }

	/**
	 * @return the biometricData
	 */
	public BiometricData getBiometricData() {
		return biometricData;
	}

	/**
	 * @param biometricData the biometricData to set
	 */
	public void setBiometricData(BiometricData biometricData) {
		this.biometricData = biometricData;
	}
}
