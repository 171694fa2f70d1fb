package com.fenmevia.apitservicelib.web;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A person's enrolled fingerprint template, kept in Appit.db for the offline fingerprint lookup.
 * The template is stored encrypted; the other columns are what the lookup searches by.
 */
@DatabaseTable(tableName = "FingerPrintData")
public class FingerPrintData {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "userName")
    private String userName;
    @DatabaseField(columnName = "userCompany")
    private String userCompany;
    @DatabaseField(columnName = "personType")
    private String personType;
    @DatabaseField(columnName = "personID")
    private String personID;
    @DatabaseField(columnName = "productID")
    private String productID;
    @DatabaseField(columnName = "employeeID")
    private String employeeID;
    @DatabaseField(columnName = "employeeCode")
    private String employeeCode;
    @DatabaseField(columnName = "employeeCreatedOn")
    private String employeeCreatedOn;
    @DatabaseField(columnName = "employeeUpdatedOn")
    private String employeeUpdatedOn;
    @DatabaseField(columnName = "employeeEmail")
    private String employeeEmail;
    @DatabaseField(columnName = "employeePhone")
    private String employeePhone;
    @DatabaseField(columnName = "customerID")
    private String customerID;
    @DatabaseField(columnName = "clientCustomerNumber")
    private String clientCustomerNumber;
    @DatabaseField(columnName = "customerCreatedOn")
    private String customerCreatedOn;
    @DatabaseField(columnName = "customerUpdatedOn")
    private String customerUpdatedOn;
    @DatabaseField(columnName = "customerEmail")
    private String customerEmail;
    @DatabaseField(columnName = "customerPhone")
    private String customerPhone;
    @DatabaseField(columnName = "multiFingerTemplate")
    private String multiFingerTemplate;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserCompany(String userCompany) {
        this.userCompany = userCompany;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeCreatedOn(String employeeCreatedOn) {
        this.employeeCreatedOn = employeeCreatedOn;
    }

    public void setEmployeeUpdatedOn(String employeeUpdatedOn) {
        this.employeeUpdatedOn = employeeUpdatedOn;
    }

    public void setEmployeeEmail(String employeeEmail) {
        this.employeeEmail = employeeEmail;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setClientCustomerNumber(String clientCustomerNumber) {
        this.clientCustomerNumber = clientCustomerNumber;
    }

    public void setCustomerCreatedOn(String customerCreatedOn) {
        this.customerCreatedOn = customerCreatedOn;
    }

    public void setCustomerUpdatedOn(String customerUpdatedOn) {
        this.customerUpdatedOn = customerUpdatedOn;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getMultiFingerTemplate() {
        return multiFingerTemplate;
    }

    public void setMultiFingerTemplate(String multiFingerTemplate) {
        this.multiFingerTemplate = multiFingerTemplate;
    }
}
