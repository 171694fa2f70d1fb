package com.fenmevia.ids.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Maps one XSLT configuration record. Every child is optional, so any field may be null after
 * reading and is left out when written.
 */
@Root(name = "XsltConfigData")
@Order(elements = { "Code", "MatchPattern", "Xslt", "DocumentTypeId", "CountryCode", "State", "IsDisabled",
                    "CreatedOn", "CreatedBy", "LastUpdatedOn", "LastUpdatedBy" })
public class XsltConfigData implements Serializable {
  @Element(name = "Code", required = false)   
  private String code;
  @Element(name = "MatchPattern", required = false)   
  private String matchPattern;
  // The XSLT content travels as plain element text, so markup in it is escaped on write and
  // restored on read.
  @Element(name = "Xslt", required = false)   
  private String xslt;
  // A string here, not a number; this class does no conversion or range check.
  @Element(name = "DocumentTypeId", required = false)   
  private String documentTypeId;
  @Element(name = "CountryCode", required = false)   
  private String countryCode;
  @Element(name = "State", required = false)   
  private String state;
  // Kept as text with no boolean parsing, so callers compare the value themselves.
  @Element(name = "IsDisabled", required = false)   
  private String isDisabled;
  // The audit timestamps are plain strings. Their format is whatever the sender wrote, and nothing
  // here parses them.
  @Element(name = "CreatedOn", required = false)   
  private String createdOn;
  @Element(name = "CreatedBy", required = false)   
  private String createdBy;
  @Element(name = "LastUpdatedOn", required = false)   
  private String lastUpdatedOn;
  @Element(name = "LastUpdatedBy", required = false)   
  private String lastUpdatedBy;

  /**
   * @return the code
   */
  public String getCode() {
    return code;
  }

  /**
   * @param code the code to set
   */
  public void setCode(String code) {
    this.code = code;
  }

  /**
   * @return the matchPattern
   */
  public String getMatchPattern() {
    return matchPattern;
  }

  /**
   * @param matchPattern the matchPattern to set
   */
  public void setMatchPattern(String matchPattern) {
    this.matchPattern = matchPattern;
  }

  /**
   * @return the xslt
   */
  public String getXslt() {
    return xslt;
  }

  /**
   * @param xslt the xslt to set
   */
  public void setXslt(String xslt) {
    this.xslt = xslt;
  }

  /**
   * @return the documentTypeId
   */
  public String getDocumentTypeId() {
    return documentTypeId;
  }

  /**
   * @param documentTypeId the documentTypeId to set
   */
  public void setDocumentTypeId(String documentTypeId) {
    this.documentTypeId = documentTypeId;
  }

  /**
   * @return the countryCode
   */
  public String getCountryCode() {
    return countryCode;
  }

  /**
   * @param countryCode the countryCode to set
   */
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  /**
   * @return the state
   */
  public String getState() {
    return state;
  }

  /**
   * @param state the state to set
   */
  public void setState(String state) {
    this.state = state;
  }

  /**
   * @return the isDisabled
   */
  public String getIsDisabled() {
    return isDisabled;
  }

  /**
   * @param isDisabled the isDisabled to set
   */
  public void setIsDisabled(String isDisabled) {
    this.isDisabled = isDisabled;
  }

  /**
   * @return the createdOn
   */
  public String getCreatedOn() {
    return createdOn;
  }

  /**
   * @param createdOn the createdOn to set
   */
  public void setCreatedOn(String createdOn) {
    this.createdOn = createdOn;
  }

  /**
   * @return the createdBy
   */
  public String getCreatedBy() {
    return createdBy;
  }

  /**
   * @param createdBy the createdBy to set
   */
  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  /**
   * @return the lastUpdatedOn
   */
  public String getLastUpdatedOn() {
    return lastUpdatedOn;
  }

  /**
   * @param lastUpdatedOn the lastUpdatedOn to set
   */
  public void setLastUpdatedOn(String lastUpdatedOn) {
    this.lastUpdatedOn = lastUpdatedOn;
  }

  /**
   * @return the lastUpdatedBy
   */
  public String getLastUpdatedBy() {
    return lastUpdatedBy;
  }

  /**
   * @param lastUpdatedBy the lastUpdatedBy to set
   */
  public void setLastUpdatedBy(String lastUpdatedBy) {
    this.lastUpdatedBy = lastUpdatedBy;
  }
}
