/*
 * Response to the encryption-key request: the inherited status element followed by optional key
 * details.
 */
package com.fenmevia.request.data;

import com.fenmevia.response.data.DataResponseBase;
import com.fenmevia.vo.KeyType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "GetEncrypionKeyRS")
@Order(elements = {"Status_Data","key_Data"})
public class GetEncrypionKeyRS extends DataResponseBase {

    // XML names are case-sensitive, so the lowercase key_Data must match both the @Order entry and
    // the incoming document.
    @Element(name = "key_Data", required = false)
    private KeyType keyDetails;

    /**
     * @return the keyDetails
     */
    public KeyType getKeyDetails() {
        return keyDetails;
    }

    /**
     * @param keyDetails the keyDetails to set
     */
    public void setKeyDetails(KeyType keyDetails) {
        this.keyDetails = keyDetails;
    }

}
