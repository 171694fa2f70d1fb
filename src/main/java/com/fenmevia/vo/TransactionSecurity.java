/*
 * Describes a security setting for a transaction, read from and written to a Transaction_Security
 * XML element. It holds an optional transaction type, a start amount and any number of
 * Security_Type entries, each a level type with optional level data. The list has no setter, so
 * callers fill it through the live list that getSecurityType returns or through the two-argument
 * constructor.
 */
package com.fenmevia.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@org.simpleframework.xml.Order(elements = {"Start_Amount", "Security_Type", "Transaction_Type"})
@Root(name = "Transaction_Security")
public class TransactionSecurity implements Serializable {

    private static final long serialVersionUID = -8407959268703036908L;

    @Element(name = "Transaction_Type", required = false)
    private String transactionType;

    // Primitive double, so when Start_Amount is absent the value is 0.0 and cannot be told apart
    // from an explicit zero.
    @Element(name = "Start_Amount", required = false)
    private double startAmount;

    @ElementList(entry = "Security_Type", inline = true, name = "Security_Type", required = false, type = SecurityType.class)
    private List<SecurityType> securityType;

    public TransactionSecurity() {

    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public TransactionSecurity(double startAmount, List<SecurityType> securityType) {
        super();
        this.startAmount = startAmount;
        this.securityType = securityType;

    }

    public double getStartAmount() {
        return startAmount;
    }

    public void setStartAmount(double startAmount) {
        this.startAmount = startAmount;
    }

    // Creates and keeps an empty list on the first call, so the result is never null and additions
    // made to it stay on this object.
    public List<SecurityType> getSecurityType() {
        if (securityType == null)
            securityType = new ArrayList<SecurityType>();
        return securityType;
    }

    @org.simpleframework.xml.Order(elements = {"Level_Type", "Level_Data"})
    @Root(name = "Security_Type")
    public static class SecurityType {
        // Required, so reading a Security_Type element that lacks Level_Type fails instead of
        // leaving the field null.
        @Element(name = "Level_Type", required = true)
        private String levelType;

        @Element(name = "Level_Data", required = false)
        private String levelData;

        public SecurityType(String levelType, String levelData) {
            super();
            this.levelType = levelType;
            this.levelData = levelData;
        }

        public SecurityType() {
        }

        public String getLevelType() {
            return levelType;
        }

        public void setLevelType(String levelType) {
            this.levelType = levelType;
        }

        public String getLevelData() {
            return levelData;
        }

        public void setLevelData(String levelData) {
            this.levelData = levelData;
        }
    }

}
