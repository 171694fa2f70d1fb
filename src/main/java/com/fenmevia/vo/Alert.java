/*
 * Holds an alert that Simple XML maps to and from XML: its type, message and subject, notification
 * channels, timestamps, recipients and sender, status and level, escalation matrix, images, group
 * and extra parameters. Timestamps are stored as strings. The Date overloads of setAlertTs and
 * setExpirationTs format a Date into "yyyy-MM-dd'T'HH:mm:ss", and setAlertTo(AlertTo) wraps a
 * single recipient in a new list. Every element is optional.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Elements are written in the sequence listed here, starting with Alert_Type, so new element names
 * belong in this list.
 */
@Root(name = "Alert_Type")
@Order(elements = { "Alert_Type", "Message_Param_Values_CSV", "Locale_String", "Alert_Message", "Alert_Subject", "Notification_Type", 
		"Alert_TS", "Expiration_TS", "Alert_From",  "Alert_To", "Original_Alert_To", "Supported_Actions", "Status", "Alert_Level", "Alert_ID",  "Escalation_Matrix", "Image", 
		"Group_Id", "Alert_Creation_TS" })
public class Alert extends VOBase {

	private static final long serialVersionUID = -4230647862420888289L;

	@Element(name = "Alert_Type", required = false)
	private String alertType;

	// Each channel string becomes its own Notification_Type element, with no wrapper element.
	@ElementList(name = "Notification_Type", inline = true, entry = "Notification_Type", required = false, type = String.class)
	private List<String> notificationType;

	@Element(name = "Alert_TS", required = false)
	private String alertTs;

	@Element(name = "Expiration_TS", required = false)
	private String expirationTs;

	@ElementList(name = "Alert_To", inline = true, entry = "Alert_To", required = false, type = AlertTo.class)
	private List<AlertTo> alertTo;

	@ElementList(name = "Supported_Actions", inline = true, entry = "Supported_Actions", required = false, type = String.class)
	private List<String> supportedActions;

	@Element(name = "Status", required = false)
	private String alertStatus;

	// The alert id is kept as text, while the group id below is an Integer.
	@Element(name = "Alert_ID", required = false)
	private String alertId;

	@Element(name = "Alert_Message", required = false)
	private String alertMessage;

	@Element(name = "Alert_Subject", required = false)
	private String alertSubject;

	@Element(name = "Alert_From", required = false)
	private AlertFrom alertFrom;

	@Element(name = "Alert_Level", required = false)
	private String alertLevel;

	@Element(name = "Escalation_Matrix", required = false)
	private EscalationMatrixType escalationMatrix;

	@ElementList(name = "Image", inline = true, entry = "Image", required = false, type = Image.class)
	private List<Image> images;
	
	@Element(name = "Group_Id", required = false)
	private Integer groupId;
	
	@Element(name = "Alert_Creation_TS", required = false)
	private String alertCreationTS;

	// The field name originalAlerTo is used as it stands by its getter and setter.
	@Element(name = "Original_Alert_To", required = false)
	private OriginalAlertTo originalAlerTo;
	
	// Extra ParameterType entries, each written inline as its own Additional_Data element.
	@ElementList(name = "Additional_Data", inline = true, entry = "Additional_Data", required = false, type = ParameterType.class)
	private List<ParameterType> additionalData;
	
	@Element(name = "Message_Param_Values_CSV", required = false)
	private String messageParamValuesCSV;
	
	@Element(name = "Locale_String", required = false)
	private String localeString;

	public Alert() {

	}

	// Assigns 17 fields and leaves additionalData, messageParamValuesCSV and localeString null.
	// The lists passed in are stored as they are, so later changes the caller makes to them show
	// up in this alert.
	public Alert(String alertType, String alertMessage, String alertSubject, List<String> notificationType,
			String alertTs, String expirationTs, List<AlertTo> alertTo, List<String> supportedActions,
			String alertStatus, String alertId, AlertFrom alertFrom, String alertLevel,
			EscalationMatrixType escalationMatrix, List<Image> images,Integer groupId,String alertCreationTS, OriginalAlertTo originalAlerTo) {

		this.alertType = alertType;
		this.alertMessage = alertMessage;
		this.alertSubject = alertSubject;
		this.notificationType = notificationType;
		this.alertTs = alertTs;
		this.expirationTs = expirationTs;
		this.alertTo = alertTo;
		this.supportedActions = supportedActions;
		this.alertStatus = alertStatus;
		this.alertId = alertId;
		this.alertFrom = alertFrom;
		this.alertLevel = alertLevel;
		this.escalationMatrix = escalationMatrix;
		this.images = images;
		this.groupId=groupId;
		this.alertCreationTS=alertCreationTS;
		this.originalAlerTo=originalAlerTo;

	}

	/**
	 * @return the alertType
	 */
	public String getAlertType() {
		return alertType;
	}

	/**
	 * @return the alertMessage
	 */
	public String getAlertMessage() {
		return alertMessage;
	}

	public String getAlertSubject() {
		return alertSubject;
	}

	/**
	 * @return the notificationType
	 */
	public List<String> getNotificationType() {
		return notificationType;
	}

	/**
	 * @return the alertTs
	 */
	public String getAlertTs() {
		return alertTs;
	}

	/**
	 * @return the expirationTs
	 */
	public String getExpirationTs() {
		return expirationTs;
	}

	/**
	 * @return the alertTo
	 */
	public List<AlertTo> getAlertTo() {
		return alertTo;
	}

	public List<String> getSupportedActions() {
		return supportedActions;
	}

	/**
	 * @return the alertStatus
	 */
	public String getAlertStatus() {
		return alertStatus;
	}

	/**
	 * @return the alertId
	 */
	public String getAlertId() {
		return alertId;
	}

	/**
	 * @param alertMessage
	 *            the alertMessage to set
	 */
	public void setAlertMessage(String alertMessage) {
		this.alertMessage = alertMessage;
	}

	public void setAlertSubject(String alertSubject) {
		this.alertSubject = alertSubject;
	}

	/**
	 * @param notificationType
	 *            the notificationType to set
	 */
	public void setNotificationType(List<String> notificationType) {
		this.notificationType = notificationType;
	}

	/**
	 * @param alertTs
	 *            the alertTs to set
	 */
	public void setAlertTs(String alertTs) {
		this.alertTs = alertTs;
	}

	/**
	 * @param alertTs
	 *            the alertTs to set
	 */
	public void setAlertTs(Date alertTs) {
		if (alertTs != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(alertTs);
			this.alertTs = DateUtils.getFormattedDate(calendar, "yyyy-MM-dd'T'HH:mm:ss");
		}
	}

	/**
	 * @param expirationTs
	 *            the expirationTs to set
	 */
	public void setExpirationTs(String expirationTs) {
		this.expirationTs = expirationTs;
	}

	/**
	 * @param expirationTs
	 *            the expirationTs to set
	 */
	public void setExpirationTs(Date expirationTs) {
		if (expirationTs != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(expirationTs);
			this.expirationTs = DateUtils.getFormattedDate(calendar, "yyyy-MM-dd'T'HH:mm:ss");
		}
	}

	/**
	 * @param alertTo
	 *            the alertTo to set
	 */
	public void setAlertTo(List<AlertTo> alertTo) {
		this.alertTo = alertTo;
	}

	// Replaces the recipient list with a new one-element list. A null recipient leaves the
	// existing list untouched. A bare null argument matches both setAlertTo overloads and must be
	// cast.
	public void setAlertTo(AlertTo alertTo) {
		if (alertTo!=null){
			this.alertTo=new ArrayList<AlertTo>();
			this.alertTo.add(alertTo);
		}
	}	

	public void setSupportedActions(List<String> supportedActions) {
		this.supportedActions = supportedActions;
	}

	/**
	 * @param alertStatus
	 *            the alertStatus to set
	 */
	public void setAlertStatus(String alertStatus) {
		this.alertStatus = alertStatus;
	}

	/**
	 * @param alertId
	 *            the alertId to set
	 */
	public void setAlertId(String alertId) {
		this.alertId = alertId;
	}

	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}

	/**
	 * @return the alertFrom
	 */
	public AlertFrom getAlertFrom() {
		return alertFrom;
	}

	/**
	 * @param alertFrom
	 *            the alertFrom to set
	 */
	public void setAlertFrom(AlertFrom alertFrom) {
		this.alertFrom = alertFrom;
	}

	/**
	 * @return the alertLevel
	 */
	public String getAlertLevel() {
		return alertLevel;
	}

	/**
	 * @param alertLevel
	 *            the alertLevel to set
	 */
	public void setAlertLevel(String alertLevel) {
		this.alertLevel = alertLevel;
	}

	/**
	 * @return the escalationMatrix
	 */
	public EscalationMatrixType getEscalationMatrix() {
		return escalationMatrix;
	}

	/**
	 * @param escalationMatrix
	 *            the escalationMatrix to set
	 */
	public void setEscalationMatrix(EscalationMatrixType escalationMatrix) {
		this.escalationMatrix = escalationMatrix;
	}

	/**
	 * @return the images
	 */
	public List<Image> getImages() {
		return images;
	}

	/**
	 * @param images
	 *            the images to set
	 */
	public void setImages(List<Image> images) {
		this.images = images;
	}

	/**
	 * @return the groupId
	 */
	public Integer getGroupId() {
		return groupId;
	}

	/**
	 * @param groupId the groupId to set
	 */
	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	/**
	 * @return the alertCreationTS
	 */
	public String getAlertCreationTS() {
		return alertCreationTS;
	}

	/**
	 * @param alertCreationTS the alertCreationTS to set
	 */
	public void setAlertCreationTS(String alertCreationTS) {
		this.alertCreationTS = alertCreationTS;
	}

	/**
	 * @return the originalAlerTo
	 */
	public OriginalAlertTo getOriginalAlerTo() {
		return originalAlerTo;
	}

	/**
	 * @param originalAlerTo the originalAlerTo to set
	 */
	public void setOriginalAlerTo(OriginalAlertTo originalAlerTo) {
		this.originalAlerTo = originalAlerTo;
	}

	/**
	 * @return the additionalData
	 */
	public List<ParameterType> getAdditionalData() {
		return additionalData;
	}

	/**
	 * @param additionalData the additionalData to set
	 */
	public void setAdditionalData(List<ParameterType> additionalData) {
		this.additionalData = additionalData;
	}

	/**
	 * @return the messageParamValuesCSV
	 */
	public String getMessageParamValuesCSV() {
		return messageParamValuesCSV;
	}

	/**
	 * @param messageParamValuesCSV the messageParamValuesCSV to set
	 */
	public void setMessageParamValuesCSV(String messageParamValuesCSV) {
		this.messageParamValuesCSV = messageParamValuesCSV;
	}

	/**
	 * @return the localeString
	 */
	public String getLocaleString() {
		return localeString;
	}

	/**
	 * @param localeString the localeString to set
	 */
	public void setLocaleString(String localeString) {
		this.localeString = localeString;
	}
	

}
