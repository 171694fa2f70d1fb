/*
 * Holds one XSLT transform definition: its code, match pattern, XSLT text and disabled marker. It
 * also records the document country, state, type and side it applies to, plus the barcode types
 * named by a template. Every field is a plain value with a getter and setter, and the static
 * XsltList offers a shared list of such entries.
 */
package com.CalveRia;

import java.util.ArrayList;

public class XsltFormat {

    private String code = "";
    private String matchPattern = "";
    private String xslt = "";
    /**
     * Kept as a string; this class does not interpret its value.
     */
    private String isDisabled = "";
    private String documentTypeId = "";
    private String countryCode = "";
    private String state = "";
    private String side = "";
    /**
     * Starts as an empty list. The getter returns the list itself, so callers can add to it in
     * place.
     */
    private ArrayList<String> barcodeTypeFromTemplate = new ArrayList<>();

    public XsltFormat() {
        //empty constructor
    }

    /**
     * Sets all string fields in the order given but leaves barcodeTypeFromTemplate as the empty
     * list.
     */
    public XsltFormat(String code, String matchPattern, String xslt, String isDisabled, String documentTypeId, String countryCode, String state, String side) {
        this.code = code;
        this.matchPattern = matchPattern;
        this.xslt = xslt;
        this.isDisabled = isDisabled;
        this.documentTypeId = documentTypeId;
        this.countryCode = countryCode;
        this.state = state;
        this.side = side;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMatchPattern() {
        return matchPattern;
    }

    public void setMatchPattern(String matchPattern) {
        this.matchPattern = matchPattern;
    }

    public String getXslt() {
        return xslt;
    }

    public void setXslt(String xslt) {
        this.xslt = xslt;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    /**
     * Static, so one list is shared by every caller in the process.
     */
    public static ArrayList<XsltFormat> XsltList = new ArrayList<>();

    public ArrayList<String> getBarcodeTypeFromTemplate() {
        return barcodeTypeFromTemplate;
    }

    public void setBarcodeTypeFromTemplate(ArrayList<String> barcodeTypeFromTemplate) {
        this.barcodeTypeFromTemplate = barcodeTypeFromTemplate;
    }
}
