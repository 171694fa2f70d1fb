/*
 * Envelope with one optional slot for each person operation's request and response; each XML
 * element is named after its type. The constructor marks the interface type as the person
 * interface. Each request setter stores its request and then overwrites the inherited key with
 * that operation's code, so the key always reflects the last request setter called. Response
 * setters leave the key alone, except setDeletePersonalFormDataRS. When reading XML, any element
 * that is missing leaves its slot null, so several slots, one, or none may be filled.
 */
package com.fenmevia.request.person;

import com.fenmevia.request.Interface;
import com.fenmevia.request.RequestBase;
import com.fenmevia.response.person.AadharSearchRS;
import com.fenmevia.response.person.ChangePwdRS;
import com.fenmevia.response.person.ClearBiometricDataRS;
import com.fenmevia.response.person.DeletePersonalFormDataRS;
import com.fenmevia.response.person.ForgotLoginIdRS;
import com.fenmevia.response.person.ForgotPasswordRS;
import com.fenmevia.response.person.GenerateOrRefreshTokenForPersonRS;
import com.fenmevia.response.person.LoginRS;
import com.fenmevia.response.person.LogoutRS;
import com.fenmevia.response.person.SearchSecQuestionAllPersonRS;
import com.fenmevia.response.person.SearchSecQuestionRandomSinglePersonRS;
import com.fenmevia.response.person.SearchSecQuestionSetByPersonRS;

import org.simpleframework.xml.Element;

public class PersonInterface extends RequestBase {
    /**
     * Each RQ/RS field pair below maps one operation. required=false lets an envelope carry only
     * the parts in use, leaving the rest null.
     */
    @Element(name = "LoginRQ", required = false)
    private LoginRQ loginRQ;

    @Element(name = "LoginRS", required = false)
    private LoginRS loginRS;

    @Element(name = "ChangePwdRQ", required = false)
    private ChangePwdRQ changePwdRQ;

    @Element(name = "ChangePwdRS", required = false)
    private ChangePwdRS changePwdRS;

    @Element(name = "ForgotLoginIdRQ", required = false)
    private ForgotLoginIdRQ forgotLoginIdRQ;

    @Element(name = "ForgotLoginIdRS", required = false)
    private ForgotLoginIdRS forgotLoginIdRS;

    @Element(name = "ForgotPasswordRQ", required = false)
    private ForgotPasswordRQ forgotPasswordRQ;

    @Element(name = "ForgotPasswordRS", required = false)
    private ForgotPasswordRS forgotPasswordRS;

    @Element(name = "LogoutRQ", required = false)
    private LogoutRQ logoutRQ;

    @Element(name = "LogoutRS", required = false)
    private LogoutRS logoutRS;

    @Element(name = "ClearBiometricDataRQ", required = false)
    private ClearBiometricDataRQ clearBiometricDataRQ;

    @Element(name = "ClearBiometricDataRS", required = false)
    private ClearBiometricDataRS clearBiometricDataRS;
    
    @Element(name = "AadharSearchRQ", required = false)
    private AadharSearchRQ aadharSearchRQ;

    @Element(name = "AadharSearchRS", required = false)
    private AadharSearchRS aadharSearchRS;
    
    /**
     * Three security-question search pairs follow. Each request setter assigns its own key, and
     * each response setter only stores its value.
     */
    @Element(name = "SearchSecQuestionAllPersonRQ", required = false)
    private SearchSecQuestionAllPersonRQ searchSecQuestionAllPersonRQ;

    @Element(name = "SearchSecQuestionAllPersonRS", required = false)
    private SearchSecQuestionAllPersonRS searchSecQuestionAllPersonRS;

    @Element(name = "SearchSecQuestionSetByPersonRQ", required = false)
    private SearchSecQuestionSetByPersonRQ searchSecQuestionSetByPersonRQ;

    @Element(name = "SearchSecQuestionSetByPersonRS", required = false)
    private SearchSecQuestionSetByPersonRS searchSecQuestionSetByPersonRS;

    @Element(name = "SearchSecQuestionRandomSinglePersonRQ", required = false)
    private SearchSecQuestionRandomSinglePersonRQ searchSecQuestionRandomSinglePersonRQ;

    @Element(name = "SearchSecQuestionRandomSinglePersonRS", required = false)
    private SearchSecQuestionRandomSinglePersonRS searchSecQuestionRandomSinglePersonRS;
    
    /**
     * For the delete pair, both the request setter and the response setter change key; no other
     * pair in this class does that.
     */
    @Element(name = "DeletePersonalFormDataRQ", required = false)
    private DeletePersonalFormDataRQ deletePersonalFormDataRQ;

    @Element(name = "DeletePersonalFormDataRS", required = false)
    private DeletePersonalFormDataRS deletePersonalFormDataRS;
    
    /**
     * In this pair the response field is declared before the request field, the reverse of the
     * other pairs.
     */
    @Element(name = "BulkPersonDisableRS", required = false)
    private BulkPersonDisableRS bulkPersonDisableRS;
    
    @Element(name = "BulkPersonDisableRQ", required = false)
    private BulkPersonDisableRQ bulkPersonDisableRQ;
    
    /**
     * The field names drop ForPerson, but the XML element names keep the full type names, so XML
     * must use the longer names.
     */
    @Element(name = "GenerateOrRefreshTokenForPersonRQ", required = false)
    private GenerateOrRefreshTokenForPersonRQ generateOrRefreshTokenRQ;
    
    @Element(name = "GenerateOrRefreshTokenForPersonRS", required = false)
    private GenerateOrRefreshTokenForPersonRS generateOrRefreshTokenRS;

    /**
     * interfaceType is set once here; key is not touched until a request setter or
     * setDeletePersonalFormDataRS runs.
     */
    public PersonInterface() {
	super();
	interfaceType = Interface.PERSON_INTERFACE;
    }
    /**
     * Returns null unless setLoginRQ was called or a LoginRQ element was read.
     */
    public LoginRQ getLoginRQ() {
	return loginRQ;
    }

    public void setLoginRQ(LoginRQ loginRQ) {
	this.loginRQ = loginRQ;
	// Sets the envelope's key to the login code, which the inner LoginRQ does not carry itself. A
	// later call to any other request setter replaces the key while loginRQ stays stored. For
	// example, setLoginRQ followed by setLogoutRQ leaves both slots filled and key equal to
	// PERSON_LOGOUT_RQ.
	key = PERSON_LOGIN_RQ;
    }

    public LoginRS getLoginRS() {
	return loginRS;
    }

    public void setLoginRS(LoginRS loginRS) {
	// Stores the response only; key keeps whichever request code was set last.
	this.loginRS = loginRS;
    }

    public ChangePwdRQ getChangePwdRQ() {
	return changePwdRQ;
    }

    public void setChangePwdRQ(ChangePwdRQ changePwdRQ) {
	this.changePwdRQ = changePwdRQ;
	// Change-password code; the last request setter called decides the key.
	key = PERSON_CHANGE_PWD_RQ;
    }

    public ChangePwdRS getChangePwdRS() {
	return changePwdRS;
    }

    public void setChangePwdRS(ChangePwdRS changePwdRS) {
	this.changePwdRS = changePwdRS;
    }

    public ForgotLoginIdRQ getForgotLoginIdRQ() {
	return forgotLoginIdRQ;
    }

    public void setForgotLoginIdRQ(ForgotLoginIdRQ forgotLoginIdRQ) {
	this.forgotLoginIdRQ = forgotLoginIdRQ;
	// Uses the same constant that ForgotLoginIdRQ's constructor sets, so the envelope's key and
	// the inner request's key agree.
	key = PERSON_FORGOT_LOGINID_RQ;
    }

    public ForgotLoginIdRS getForgotLoginIdRS() {
	return forgotLoginIdRS;
    }

    public void setForgotLoginIdRS(ForgotLoginIdRS forgotLoginIdRS) {
	this.forgotLoginIdRS = forgotLoginIdRS;
    }

    public ForgotPasswordRQ getForgotPasswordRQ() {
	return forgotPasswordRQ;
    }

    public void setForgotPasswordRQ(ForgotPasswordRQ forgotPasswordRQ) {
	this.forgotPasswordRQ = forgotPasswordRQ;
	// Forgot-password code; it replaces any key set earlier.
	key = PERSON_FORGOT_PASSWORD_RQ;
    }

    public ForgotPasswordRS getForgotPasswordRS() {
	return forgotPasswordRS;
    }

    public void setForgotPasswordRS(ForgotPasswordRS forgotPasswordRS) {
	this.forgotPasswordRS = forgotPasswordRS;
    }

    public LogoutRQ getLogoutRQ() {
	return logoutRQ;
    }

    public void setLogoutRQ(LogoutRQ logoutRQ) {
	this.logoutRQ = logoutRQ;
	// Same code that both LogoutRQ constructors assign to the inner request.
	key = PERSON_LOGOUT_RQ;
    }

    public LogoutRS getLogoutRS() {
	return logoutRS;
    }

    public void setLogoutRS(LogoutRS logoutRS) {
	this.logoutRS = logoutRS;
    }
    
    /**
     * @param clearBiometricDataRQ
     *            the clearBiometricDataRQ to set
     */
    public void setClearBiometricDataRQ(ClearBiometricDataRQ clearBiometricDataRQ) {
	this.clearBiometricDataRQ = clearBiometricDataRQ;
	// Clear-biometric code. The matching response setter below leaves key unchanged.
	key = PERSON_CLEAR_BIOMETRIC_DATA_RQ;
    }

    /**
     * @return the clearBiometricDataRQ
     */
    public ClearBiometricDataRQ getClearBiometricDataRQ() {
	return clearBiometricDataRQ;
    }

    /**
     * @param clearBiometricDataRS
     *            the clearBiometricDataRS to set
     */
    public void setClearBiometricDataRS(ClearBiometricDataRS clearBiometricDataRS) {
	// Stores only the response; the key set by setClearBiometricDataRQ, or by a later request
	// setter, remains.
	this.clearBiometricDataRS = clearBiometricDataRS;
    }

    /**
     * @return the clearBiometricDataRS
     */
    public ClearBiometricDataRS getClearBiometricDataRS() {
	return clearBiometricDataRS;
    }

    public AadharSearchRQ getAadharSearchRQ() {
        return aadharSearchRQ;
    }

    public void setAadharSearchRQ(AadharSearchRQ aadharSearchRQ) {
        this.aadharSearchRQ = aadharSearchRQ;
        // Aadhar search code; it overwrites any earlier operation code.
        key = PERSON_AADHAR_SEARCH_RQ;
    }

    public AadharSearchRS getAadharSearchRS() {
        return aadharSearchRS;
    }

    public void setAadharSearchRS(AadharSearchRS aadharSearchRS) {
        // Only stores the response; key is untouched.
        this.aadharSearchRS = aadharSearchRS;
    }

    /**
     * @return the searchSecQuestionAllPersonRQ
     */
    public SearchSecQuestionAllPersonRQ getSearchSecQuestionAllPersonRQ() {
        return searchSecQuestionAllPersonRQ;
    }

    /**
     * @param searchQuestionAllPersonRQ
     *            the searchQuestionAllPersonRQ to set
     */
    public void setSearchSecQuestionAllPersonRQ(SearchSecQuestionAllPersonRQ searchQuestionAllPersonRQ) {
        this.searchSecQuestionAllPersonRQ = searchQuestionAllPersonRQ;
        // Matches the key that SearchSecQuestionAllPersonRQ sets in both of its constructors.
        key = SEARCH_SEC_QUESTION_ALL_PERSON_RQ;
    }

    /**
     * @return the searchSecQuestionAllPersonRS
     */
    public SearchSecQuestionAllPersonRS getSearchSecQuestionAllPersonRS() {
        return searchSecQuestionAllPersonRS;
    }

    /**
     * @param searchQuestionAllPersonRS
     *            the searchQuestionAllPersonRS to set
     */
    public void setSearchSecQuestionAllPersonRS(SearchSecQuestionAllPersonRS searchQuestionAllPersonRS) {
        this.searchSecQuestionAllPersonRS = searchQuestionAllPersonRS;
    }

    /**
     * @return the searchSecQuestionSetByPersonRQ
     */
    public SearchSecQuestionSetByPersonRQ getSearchSecQuestionSetByPersonRQ() {
        return searchSecQuestionSetByPersonRQ;
    }

    /**
     * @param searchQuestionSetByPersonRQ
     *            the searchQuestionSetByPersonRQ to set
     */
    public void setSearchSecQuestionSetByPersonRQ(SearchSecQuestionSetByPersonRQ searchQuestionSetByPersonRQ) {
        this.searchSecQuestionSetByPersonRQ = searchQuestionSetByPersonRQ;
        // Set-by-person search code; it overwrites any earlier key.
        key = SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ;
    }

    /**
     * @return the searchSecQuestionSetByPersonRS
     */
    public SearchSecQuestionSetByPersonRS getSearchSecQuestionSetByPersonRS() {
        return searchSecQuestionSetByPersonRS;
    }

    /**
     * @param searchQuestionSetByPersonRS
     *            the searchQuestionSetByPersonRS to set
     */
    public void setSearchSecQuestionSetByPersonRS(SearchSecQuestionSetByPersonRS searchQuestionSetByPersonRS) {
        this.searchSecQuestionSetByPersonRS = searchQuestionSetByPersonRS;
    }

    /**
     * @return the searchSecQuestionRandomSinglePersonRQ
     */
    public SearchSecQuestionRandomSinglePersonRQ getSearchSecQuestionRandomSinglePersonRQ() {
        return searchSecQuestionRandomSinglePersonRQ;
    }

    /**
     * @param searchQuestionRandomSinglePersonRQ
     *            the searchQuestionRandomSinglePersonRQ to set
     */
    public void setSearchSecQuestionRandomSinglePersonRQ(SearchSecQuestionRandomSinglePersonRQ searchQuestionRandomSinglePersonRQ) {
        this.searchSecQuestionRandomSinglePersonRQ = searchQuestionRandomSinglePersonRQ;
        // Matches the key that both SearchSecQuestionRandomSinglePersonRQ constructors set.
        key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ;
    }

    /**
     * @return the searchSecQuestionRandomSinglePersonRS
     */
    public SearchSecQuestionRandomSinglePersonRS getSearchSecQuestionRandomSinglePersonRS() {
        return searchSecQuestionRandomSinglePersonRS;
    }

    /**
     * @param searchQuestionRandomSinglePersonRS
     *            the searchQuestionRandomSinglePersonRS to set
     */
    public void setSearchSecQuestionRandomSinglePersonRS(SearchSecQuestionRandomSinglePersonRS searchQuestionRandomSinglePersonRS) {
        this.searchSecQuestionRandomSinglePersonRS = searchQuestionRandomSinglePersonRS;
    }
    
    public DeletePersonalFormDataRQ getDeletePersonalFormDataRQ() {
		return deletePersonalFormDataRQ;
	}

	public void setDeletePersonalFormDataRQ(
			DeletePersonalFormDataRQ deletePersonalFormDataRQ) {
		this.deletePersonalFormDataRQ = deletePersonalFormDataRQ;
		// Same key that DeletePersonalFormDataRQ assigns in its constructor.
		key = DELETE_PERSONAL_FORM_DATA_RQ;
	}

	public DeletePersonalFormDataRS getDeletePersonalFormDataRS() {
		return deletePersonalFormDataRS;
	}

	public void setDeletePersonalFormDataRS(
			DeletePersonalFormDataRS deletePersonalFormDataRS) {
		this.deletePersonalFormDataRS = deletePersonalFormDataRS;
		// Unlike the other response setters, this one changes key to the delete-response code.
		// Calling it after setDeletePersonalFormDataRQ therefore replaces the request code, and
		// calling the request setter afterwards restores it.
		key = DELETE_PERSONAL_FORM_DATA_RS;
	}

	public BulkPersonDisableRS getBulkPersonDisableRS() {
		return bulkPersonDisableRS;
	}

	public void setBulkPersonDisableRS(BulkPersonDisableRS bulkPersonDisableRS) {
		// Leaves key alone, as all response setters here do except setDeletePersonalFormDataRS.
		this.bulkPersonDisableRS = bulkPersonDisableRS;
	}

	public BulkPersonDisableRQ getBulkPersonDisableRQ() {
		return bulkPersonDisableRQ;
	}

	public void setBulkPersonDisableRQ(BulkPersonDisableRQ bulkPersonDisableRQ) {
		// 5006 matches the key BulkPersonDisableRQ carries on itself.
		this.bulkPersonDisableRQ = bulkPersonDisableRQ;
		// Overwrites any earlier operation code with the bulk-disable one.
		key = BULK_PERSON_DISABLE_RQ;
	}

	public GenerateOrRefreshTokenForPersonRQ getGenerateOrRefreshTokenRQ() {
		return generateOrRefreshTokenRQ;
	}

	public void setGenerateOrRefreshTokenRQ(
			GenerateOrRefreshTokenForPersonRQ generateOrRefreshTokenRQ) {
		this.generateOrRefreshTokenRQ = generateOrRefreshTokenRQ;
		// Same key that GenerateOrRefreshTokenForPersonRQ sets in its constructor, even though
		// that request type extends CustomerRequestBase.
		key = GENERATE_REFRESH_TOKEN_RQ;
	}

	public GenerateOrRefreshTokenForPersonRS getGenerateOrRefreshTokenRS() {
		return generateOrRefreshTokenRS;
	}

	public void setGenerateOrRefreshTokenRS(
			GenerateOrRefreshTokenForPersonRS generateOrRefreshTokenRS) {
		// Stores the token response only; key keeps the last request code.
		this.generateOrRefreshTokenRS = generateOrRefreshTokenRS;
	}
}
