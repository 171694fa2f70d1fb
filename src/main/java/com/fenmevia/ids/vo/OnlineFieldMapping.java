/*
 * Binds one online field mapping entry to and from XML through the Simple XML framework. It holds
 * the mapping name, the request and response mapping blocks, and text settings for dependents,
 * error handling, repeat entities, scheduled online calls and another product's credentials. On
 * read, the framework fills the annotated fields; on write, it emits them in the @Order sequence.
 * The getters and setters only pass field values in and out and do no checks. MappingName,
 * RequestMaping and ResponseMaping are required, so a read fails without them; every other field
 * stays null when its element is absent.
 */
package com.fenmevia.ids.vo;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Simple writes the child elements in this listed order rather than in field declaration order, so
 * moving a name here changes the XML produced. The root name matches the one
 * OnlineFieldMappingType declares, though that class holds only three of these elements.
 */
@Order(elements = {"MappingName", "InterfaceName", "InterfaceRequestName", "DrivingField", "IsADA",
"ClearDependingCallData", "ClearDataIfRequestFieldChange", "PreserverHostResponse", "FinalSubmission",
"DefaultMapping", "Dependent", "IgnoreError", "Blockscreen", "DuplicatePayloadCheck", "RepeatEntity",
"RepeatEntityMandatoryField", "RequestMaping", "ResponseMaping", "RepeatEntityInResponse", "ScheduleOnlineFlag",
"ScheduleOnlineCallResetFlag", "ScheduleOnlineInterval", "ScheduleOnlineIntervalStartTime", "ScheduleOnlineIntervalEndTime",
"ScheduledOnlineCallScheduleId", "OtherProductDataAvailable", "OtherProductMerchantId", "OtherProductUsername", 
"OtherProductPassword", "OtherProductApplicationCode"})
@Root(name = "OnlineFieldMappingType")
public class OnlineFieldMapping implements Serializable{

    // Required: reading a document without MappingName fails, and writing while this field is null
    // fails too.
    @Element(name = "MappingName", required = true)
    private String mappingName;
    
    // Optional like most fields here; null when the element is absent, and a null value is left
    // out of the written XML.
    @Element(name = "InterfaceName", required = false)
    private String interfaceName;
    
    // Independent of interfaceName; nothing in this class ties the request name to the interface
    // name.
    @Element(name = "InterfaceRequestName", required = false)
    private String interfaceRequestName;
    
    @Element(name = "DrivingField", required = false)
    private String drivingField;
    
    // The one flag typed Boolean, so its text is parsed as true or false; the String flags in this
    // class keep the text exactly as read.
    @Element(name = "IsADA", required = false)
    private Boolean isADA;
    
    // Raw text with no parsing or validation; the same holds for every String flag through
    // DuplicatePayloadCheck.
    @Element(name = "ClearDependingCallData" , required = false)
    private String clearDependingCallData;
    
    @Element(name = "ClearDataIfRequestFieldChange" , required = false)
    private String clearDataIfRequestFieldChange;
    
    @Element(name = "PreserverHostResponse" , required = false)
    private String preserverHostResponse;
    
    // A text flag like the others; this class enforces no allowed values.
    @Element(name = "FinalSubmission" , required = false)
    private String finalSubmission;
    
    @Element(name = "DefaultMapping" , required = false)
    private String defaultMapping;
    
    // Inline list: each value is its own Dependent element directly under the mapping, in document
    // order, with no wrapper element. The field stays null when no Dependent element is present.
    @ElementList(entry = "Dependent", inline = true, required = false)
    private List<String> dependents;
    
    // Same inline layout as dependents, with one IgnoreError element per entry.
    @ElementList(entry = "IgnoreError", inline = true, required = false)
    private List<String> ignoreErrors;
    
    // Blockscreen and DuplicatePayloadCheck, like the other String flags, accept any text.
    @Element(name = "Blockscreen" , required = false)
    private String blockscreen;
    
    @Element(name = "DuplicatePayloadCheck" , required = false)
    private String duplicatePayloadCheck;
    
    // RepeatEntity and RepeatEntityMandatoryField are independent text values; nothing here
    // requires one when the other is set.
    @Element(name = "RepeatEntity", required = false)
    private String repeatEntity;

    @Element(name = "RepeatEntityMandatoryField", required = false)
    private String repeatEntityMandatoryField;

    // Required, as is ResponseMaping; both use RequestResponseMapingType, so a read fails if
    // either block is missing.
    @Element(name = "RequestMaping", required = true)
    private RequestResponseMapingType requestMaping;

    @Element(name = "ResponseMaping", required = true)
    private RequestResponseMapingType responseMaping;

    // Written after ResponseMaping per the element order, although it sits apart from the other
    // RepeatEntity fields.
    @Element(name = "RepeatEntityInResponse" , required = false)
    private String repeatEntityInResponse;
    
    // The scheduling settings from here through the schedule id are all Strings, so interval,
    // start time and end time are taken as text with no parsing or range check.
    @Element(name = "ScheduleOnlineFlag", required = false)
    private String scheduleOnlineFlag;
    
    @Element(name = "ScheduleOnlineCallResetFlag", required = false)
    private String scheduleOnlineCallResetFlag;
    
    @Element(name = "ScheduleOnlineInterval", required = false)
    private String scheduleOnlineInterval;
    
    @Element(name = "ScheduleOnlineIntervalStartTime", required = false)
    private String scheduleOnlineIntervalStartTime;
    
    @Element(name = "ScheduleOnlineIntervalEndTime", required = false)
    private String scheduleOnlineIntervalEndTime;   
    
    // Its element name begins with Scheduled, unlike the ScheduleOnline elements above, and the
    // XML must spell it that way.
    @Element(name = "ScheduledOnlineCallScheduleId", required = false)
    private String scheduledOnlineCallScheduleId;
    
    // OtherProductDataAvailable and the four fields after it are optional text, each written only
    // when non-null.
    @Element(name = "OtherProductDataAvailable" , required = false)
    private String otherProductDataAvailable;
    
    @Element(name = "OtherProductMerchantId" , required = false)
    private String otherProductMerchantId;
    
    @Element(name = "OtherProductUsername" , required = false)
    private String otherProductUsername;
    
    @Element(name = "OtherProductPassword" , required = false)
    private String otherProductPassword;
    
    @Element(name = "OtherProductApplicationCode" , required = false)
    private String otherProductApplicationCode;
    
    
    // Non-null after a successful read, since MappingName is required; null only for an object
    // built in code and never set.
    public String getMappingName() {
        return mappingName;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }


    /**
     * @return the interfaceName
     */
    public String getInterfaceName() {
        return interfaceName;
    }


    /**
     * @param interfaceName the interfaceName to set
     */
    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }


    /**
     * @return the interfaceRequestName
     */
    public String getInterfaceRequestName() {
        return interfaceRequestName;
    }


    /**
     * @param interfaceRequestName the interfaceRequestName to set
     */
    public void setInterfaceRequestName(String interfaceRequestName) {
        this.interfaceRequestName = interfaceRequestName;
    }


    /**
     * @return the drivingField
     */
    public String getDrivingField() {
        return drivingField;
    }


    /**
     * @param drivingField the drivingField to set
     */
    public void setDrivingField(String drivingField) {
        this.drivingField = drivingField;
    }





    /**
     * @return the isADA
     */
    public Boolean getIsADA() {
        // May return null when IsADA was absent, so unboxing the result to boolean without a null
        // check throws NullPointerException.
        return isADA;
    }

    /**
     * @param isADA the isADA to set
     */
    public void setIsADA(Boolean isADA) {
        this.isADA = isADA;
    }

    /**
     * @return the clearDependingCallData
     */
    public String getClearDependingCallData() {
        return clearDependingCallData;
    }


    /**
     * @param clearDependingCallData the clearDependingCallData to set
     */
    public void setClearDependingCallData(String clearDependingCallData) {
        this.clearDependingCallData = clearDependingCallData;
    }


    /**
     * @return the clearDataIfRequestFieldChange
     */
    public String getClearDataIfRequestFieldChange() {
        return clearDataIfRequestFieldChange;
    }


    /**
     * @param clearDataIfRequestFieldChange the clearDataIfRequestFieldChange to set
     */
    public void setClearDataIfRequestFieldChange(
            String clearDataIfRequestFieldChange) {
        this.clearDataIfRequestFieldChange = clearDataIfRequestFieldChange;
    }


    /**
     * @return the preserverHostResponse
     */
    public String getPreserverHostResponse() {
        return preserverHostResponse;
    }


    /**
     * @param preserverHostResponse the preserverHostResponse to set
     */
    public void setPreserverHostResponse(String preserverHostResponse) {
        this.preserverHostResponse = preserverHostResponse;
    }


    /**
     * @return the finalSubmission
     */
    public String getFinalSubmission() {
        return finalSubmission;
    }


    /**
     * @param finalSubmission the finalSubmission to set
     */
    public void setFinalSubmission(String finalSubmission) {
        this.finalSubmission = finalSubmission;
    }







    /**
     * @return the defaultMapping
     */
    public String getDefaultMapping() {
        return defaultMapping;
    }


    /**
     * @param defaultMapping the defaultMapping to set
     */
    public void setDefaultMapping(String defaultMapping) {
        this.defaultMapping = defaultMapping;
    }


    /**
     * @return the dependents
     */
    public List<String> getDependents() {
        // Returns the stored list itself, not a copy, so adding to it changes what this object
        // later writes.
        return dependents;
    }


    /**
     * @param dependents the dependents to set
     */
    public void setDependents(List<String> dependents) {
        // Keeps the caller's list reference; null makes the writer emit no Dependent element.
        this.dependents = dependents;
    }


    /**
     * @return the ignoreErrors
     */
    public List<String> getIgnoreErrors() {
        // Shares the stored list in the same way as getDependents.
        return ignoreErrors;
    }


    /**
     * @param ignoreErrors the ignoreErrors to set
     */
    public void setIgnoreErrors(List<String> ignoreErrors) {
        // Stores the reference as given; null leaves IgnoreError out of the written XML.
        this.ignoreErrors = ignoreErrors;
    }







    /**
     * @return the blockscreen
     */
    public String getBlockscreen() {
        return blockscreen;
    }


    /**
     * @param blockscreen the blockscreen to set
     */
    public void setBlockscreen(String blockscreen) {
        this.blockscreen = blockscreen;
    }


    /**
     * @return the duplicatePayloadCheck
     */
    public String getDuplicatePayloadCheck() {
        return duplicatePayloadCheck;
    }


    /**
     * @param duplicatePayloadCheck the duplicatePayloadCheck to set
     */
    public void setDuplicatePayloadCheck(String duplicatePayloadCheck) {
        this.duplicatePayloadCheck = duplicatePayloadCheck;
    }


    public String getRepeatEntity() {
        return repeatEntity;
    }

    public void setRepeatEntity(String repeatEntity) {
        this.repeatEntity = repeatEntity;
    }

    public String getRepeatEntityMandatoryField() {
        return repeatEntityMandatoryField;
    }

    public void setRepeatEntityMandatoryField(String repeatEntityMandatoryField) {
        this.repeatEntityMandatoryField = repeatEntityMandatoryField;
    }

    /**
     * @return the requestMaping
     */
    public RequestResponseMapingType getRequestMaping() {
        // Non-null after a read; if the object is built in code and this is left unset, writing
        // fails because the element is required.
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
        // Returns the response block, the same type as the request block; non-null after a
        // successful read.
        return responseMaping;
    }

    /**
     * @param responseMaping the responseMaping to set
     */
    public void setResponseMaping(RequestResponseMapingType responseMaping) {
        // Setting this to null makes a later write fail, because ResponseMaping is required.
        this.responseMaping = responseMaping;
    }

    public String getRepeatEntityInResponse() {
        return repeatEntityInResponse;
    }

    public void setRepeatEntityInResponse(String repeatEntityInResponse) {
        this.repeatEntityInResponse = repeatEntityInResponse;
    }

    public String getScheduleOnlineFlag() {
        return scheduleOnlineFlag;
    }

    public void setScheduleOnlineFlag(String scheduleOnlineFlag) {
        this.scheduleOnlineFlag = scheduleOnlineFlag;
    }

    public String getScheduleOnlineCallResetFlag() {
        return scheduleOnlineCallResetFlag;
    }

    public void setScheduleOnlineCallResetFlag(String scheduleOnlineCallResetFlag) {
        this.scheduleOnlineCallResetFlag = scheduleOnlineCallResetFlag;
    }

    public String getScheduleOnlineInterval() {
        return scheduleOnlineInterval;
    }

    public void setScheduleOnlineInterval(String scheduleOnlineInterval) {
        // Accepts any text; no numeric or unit check is made when setting the interval.
        this.scheduleOnlineInterval = scheduleOnlineInterval;
    }

    public String getScheduleOnlineIntervalStartTime() {
        return scheduleOnlineIntervalStartTime;
    }

    public void setScheduleOnlineIntervalStartTime(
            String scheduleOnlineIntervalStartTime) {
        // Start and end time are separate strings; nothing here checks that the start precedes the
        // end.
        this.scheduleOnlineIntervalStartTime = scheduleOnlineIntervalStartTime;
    }

    public String getScheduleOnlineIntervalEndTime() {
        return scheduleOnlineIntervalEndTime;
    }

    public void setScheduleOnlineIntervalEndTime(
            String scheduleOnlineIntervalEndTime) {
        this.scheduleOnlineIntervalEndTime = scheduleOnlineIntervalEndTime;
    }

    public String getScheduledOnlineCallScheduleId() {
        return scheduledOnlineCallScheduleId;
    }

    public void setScheduledOnlineCallScheduleId(
            String scheduledOnlineCallScheduleId) {
        this.scheduledOnlineCallScheduleId = scheduledOnlineCallScheduleId;
    }

    public String getOtherProductDataAvailable() {
        return otherProductDataAvailable;
    }

    public void setOtherProductDataAvailable(String otherProductDataAvailable) {
        this.otherProductDataAvailable = otherProductDataAvailable;
    }

    public String getOtherProductMerchantId() {
        return otherProductMerchantId;
    }

    public void setOtherProductMerchantId(String otherProductMerchantId) {
        this.otherProductMerchantId = otherProductMerchantId;
    }

    public String getOtherProductUsername() {
        return otherProductUsername;
    }

    public void setOtherProductUsername(String otherProductUsername) {
        this.otherProductUsername = otherProductUsername;
    }

    public String getOtherProductPassword() {
        return otherProductPassword;
    }

    public void setOtherProductPassword(String otherProductPassword) {
        this.otherProductPassword = otherProductPassword;
    }

    public String getOtherProductApplicationCode() {
        return otherProductApplicationCode;
    }

    public void setOtherProductApplicationCode(String otherProductApplicationCode) {
        this.otherProductApplicationCode = otherProductApplicationCode;
    }
    
    
}
