/*
 * Security-question search request carrying an owner id, a login id and a locale string, all
 * optional. Both constructors set the same key, and the one-argument form also presets the locale.
 */
package com.fenmevia.request.person;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionAllPersonRQ")
@Order(elements = { "Security_Data", "locale_string", "Owner_Id", "Login_Id" })
public class SearchSecQuestionAllPersonRQ extends PersonRequestBase {

    @Element(name = "Owner_Id", required = false)
    private Integer ownerId;

    @Element(name = "Login_Id", required = false)
    private String loginId;

    // The lowercase element name locale_string is the same name
    // SearchSecQuestionRandomSinglePersonRQ uses.
    @Element(name = "locale_string", required = false)
    private String localeString;

    
    public SearchSecQuestionAllPersonRQ() {
        key = SEARCH_SEC_QUESTION_ALL_PERSON_RQ;
    }

    // Presets the locale so a caller can build the request and send it without calling
    // setLocaleString.
    public SearchSecQuestionAllPersonRQ(String localeString) {
        key = SEARCH_SEC_QUESTION_ALL_PERSON_RQ;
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

    public void setOwnerId(Integer ownerId) {
        this.ownerId = ownerId;
    }

    public Integer getOwnerId() {
        return ownerId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getLoginId() {
        return loginId;
    }

}
