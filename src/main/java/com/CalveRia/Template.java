package com.CalveRia;

import java.util.ArrayList;

/**
 * A barcode template of the ID server: which barcode formats a document of a country, state, type
 * and side carries. GenerateTemplateTask fills templateList; GenerateXsltTask looks templates up in
 * it to know the barcode formats to read.
 */
public class Template {

    public static ArrayList<Template> templateList = new ArrayList<>();

    private String countryCode = "";
    private String state = "";
    private String documentTypeId = "";
    private String side = "";
    private ArrayList<String> barcodeType = new ArrayList<>();

    public Template(String countryCode, String state, String documentTypeId, String side, ArrayList<String> barcodeType) {
        this.countryCode = countryCode;
        this.state = state;
        this.documentTypeId = documentTypeId;
        this.side = side;
        this.barcodeType = barcodeType;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getState() {
        return state;
    }

    public String getDocumentTypeId() {
        return documentTypeId;
    }

    public String getSide() {
        return side;
    }

    public ArrayList<String> getBarcodeType() {
        return barcodeType;
    }
}
