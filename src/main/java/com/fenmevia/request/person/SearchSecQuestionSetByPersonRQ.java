/*
 * Describes one XML request whose root element is SearchSecQuestionSetByEmpRQ. It carries an
 * optional locale and optional person, customer and login identifiers on top of the inherited
 * request fields. Both constructors tag the request with SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ.
 * Simple XML writes the elements in the @Order sequence, with Security_Data first and
 * locale_string last.
 */
package com.fenmevia.request.person;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "SearchSecQuestionSetByEmpRQ")
@Order(elements = {"Security_Data", "Person_Id", "Customer_Id", "Login_Id", "locale_string"})
public class SearchSecQuestionSetByPersonRQ extends PersonRequestBase {

    // Every element in this class is optional, so a null field is left out of the XML, and a
    // missing element leaves the field null when read.
    @Element(name = "locale_string", required = false)
    private String localeString;

    @Element(name = "Person_Id", required = false)
    private String personId;

    @Element(name = "Customer_Id", required = false)
    private String customerId;

    @Element(name = "Login_Id", required = false)
    private String loginId;

    public SearchSecQuestionSetByPersonRQ() {
        this.key = SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ;
    }

    // Use this for a locale-only lookup; the identifiers stay null and are omitted until a setter
    // fills them.
    public SearchSecQuestionSetByPersonRQ(String localeString) {
        this.key = SEARCH_SEC_QUESTION_SET_BY_PERSON_RQ;
        this.localeString = localeString;
    }

    public String getLocaleString() {
        return localeString;
    }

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
