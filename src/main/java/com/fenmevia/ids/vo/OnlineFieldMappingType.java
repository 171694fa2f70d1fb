/*
 * Binds a reduced mapping to XML that has only MappingName and the request and response blocks.
 * All three are required, so a read fails, and writing a null value fails, when any one is
 * missing. It shares the root name OnlineFieldMappingType with OnlineFieldMapping, which carries
 * the same three elements plus many optional ones.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Written in this order: the name first, then the request block, then the response block.
 */
@Order(elements = {"MappingName", "RequestMaping", "ResponseMaping"})
@Root(name = "OnlineFieldMappingType")
public class OnlineFieldMappingType implements Serializable{

    @Element(name = "MappingName", required = true)
    private String mappingName;

    // Uses the same RequestResponseMapingType as the response block.
    @Element(name = "RequestMaping", required = true)
    private RequestResponseMapingType requestMaping;

    @Element(name = "ResponseMaping", required = true)
    private RequestResponseMapingType responseMaping;

    public String getMappingName() {
        return mappingName;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    /**
     * @return the requestMaping
     */
    public RequestResponseMapingType getRequestMaping() {
        return requestMaping;
    }

    /**
     * @param requestMaping the requestMaping to set
     */
    public void setRequestMaping(RequestResponseMapingType requestMaping) {
        this.requestMaping = requestMaping;
    }

    /**
     * @return the responseMaping
     */
    public RequestResponseMapingType getResponseMaping() {
        return responseMaping;
    }

    /**
     * @param responseMaping the responseMaping to set
     */
    public void setResponseMaping(RequestResponseMapingType responseMaping) {
        this.responseMaping = responseMaping;
    }
   
}
