/*
 * Request for issuing or refreshing a person's token. It extends CustomerRequestBase rather than
 * PersonRequestBase, and @Order fixes its four optional elements after Security_Data.
 */
package com.fenmevia.request.person;

import com.fenmevia.request.customer.CustomerRequestBase;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GenerateOrRefreshTokenForPersonRQ")
@Order(elements = { "Security_Data", "Person_Id", "Customer_id", "Payload", "Request_For"  })
public class GenerateOrRefreshTokenForPersonRQ extends CustomerRequestBase {
    @Element(name = "Person_Id", required = false)
    private Integer personId;
    
    @Element(name = "Payload", required = false)
    private String payload;
    
    @Element(name = "Request_For", required = false)
    private String requestFor;
    
    // The element name is spelled Customer_id, with a lowercase id, exactly as in the @Order list
    // above. Both spellings must change together, because @Order refers to elements by this exact
    // name.
    @Element(name = "Customer_id", required = false)
    private Integer customerId;

	public GenerateOrRefreshTokenForPersonRQ() {
		key = GENERATE_REFRESH_TOKEN_RQ;
	}
	
	// Sets the Person_Id element. The accessor pair keeps the IdId spelling, so callers must use
	// these exact method names.
	public void setPersonIdId(Integer id) {
		this.personId = id;
	}

    public Integer getPersonIdId() {
		return personId;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

        public String getRequestFor() {
            return requestFor;
        }

        public void setRequestFor(String requestFor) {
            this.requestFor = requestFor;
        }

	/**
	 * @return the customerId
	 */
	public Integer getCustomerId() {
		return customerId;
	}

	/**
	 * @param customerId the customerId to set
	 */
	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

}
