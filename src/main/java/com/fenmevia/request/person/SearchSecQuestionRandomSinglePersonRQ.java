/*
 * Security-question request carrying a person id, customer id, login id and locale, all as
 * optional strings. Both constructors set the key that
 * PersonInterface.setSearchSecQuestionRandomSinglePersonRQ also applies, and the one-argument form
 * presets the locale.
 */
package com.fenmevia.request.person;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionRandomSinglePersonRQ")
@Order(elements = { "Security_Data", "Person_Id", "Customer_Id", "Login_Id", "locale_string" })
public class SearchSecQuestionRandomSinglePersonRQ extends PersonRequestBase {

    // The ids are strings here, unlike the Integer ids in GenerateOrRefreshTokenForPersonRQ, so
    // callers convert numbers themselves. Each id is null when its element is absent.
    @Element(name = "Person_Id", required = false)
    private String personId;

    @Element(name = "Customer_Id", required = false)
    private String customerId;
    
    @Element(name = "Login_Id", required = false)
    private String loginId;
    
    @Element(name = "locale_string", required = false)
    private String localeString;

    public SearchSecQuestionRandomSinglePersonRQ() {
        key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ;
    }

    // Presets the locale; the ids stay null until their setters are called.
    public SearchSecQuestionRandomSinglePersonRQ(String localeString) {
        key = SEARCH_SEC_QUESTION_RANDOM_SINGLE_PERSON_RQ;
        this.localeString = localeString;
    }
    
    /**
     * @return the localeString
     */
    public String getLocaleString() {
        return localeString;
    }

    /**
     * @param localeString the localeString to set
     */
    public void setLocaleString(String localeString) {
        this.localeString = localeString;
    }
    
    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

}
