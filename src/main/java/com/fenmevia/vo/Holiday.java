/*
 * Represents a company holiday for the Holiday_Type XML element, with a title, optional
 * description, company, update flag and clock-in decline settings. The date is held twice: a Date
 * used in code and marked @Transient, and a formatted string that is the only form serialized. The
 * two date setters keep them in step, each converting through DateUtils, so the date should be
 * changed through one of those setters.
 */
package com.fenmevia.vo;

import com.fenmevia.util.DateUtils;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Order(elements = {"Holiday_Id","Holiday_Date","Holiday_Title","Holiday_Description","Company_Id","ClockIn_Decline","ClockIn_Decline_Message","Update_Flag"})
@Root(name="Holiday_Type")
public class Holiday extends VOBase {
	private static final long serialVersionUID = 7133738988693857048L;
	
	// Simple XML fills annotated fields directly, so after reading XML only holidayDateasString is
	// set and this stays null until setHolidayDateasString is called.
	@Transient
	private Date holidayDate;
	
	// Holiday_Date and Holiday_Title are required; a record missing either cannot be read.
	@Element(name="Holiday_Date" )
	private String holidayDateasString;
	
	@Element(name="Holiday_Id", required=false)
	private Integer holidayId;
	
	@Element(name="Holiday_Title")
	private String title;
	
	@Element(name="Holiday_Description", required=false)
	private String description;
	
	@Element(name = "Company_Id", required = false)
	private Integer companyId;
	
	@Element( name = "Update_Flag", required = false)
	private String updateFlag;
	
	@Element( name = "ClockIn_Decline", required = false)
	private String clockInDecline;
	
	@Element( name = "ClockIn_Decline_Message", required = false)
	private String clockInDeclineMessage;
	
	public Holiday() {
		
	}

	public Holiday(Integer holidayId, Date holidayDate, String title, String description, Integer companyId,
			String updateFlag, String clockInDecline, String clockInDeclineMessage) {
		this.holidayId = holidayId;
		// Going through the setter fills the string form as well as the Date.
		this.setHolidayDate(holidayDate);
		this.title = title;
		this.description = description;
		this.companyId = companyId;
		this.updateFlag = updateFlag;
		this.clockInDecline = clockInDecline;
		this.clockInDeclineMessage = clockInDeclineMessage;
	}

	public Integer getHolidayId() {
		return holidayId;
	}

	public void setHolidayId(Integer holidayId) {
		this.holidayId = holidayId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getCompanyId() {
		return companyId;
	}

	public void setCompanyId(Integer companyId) {
		this.companyId = companyId;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public Date getHolidayDate() {
		return holidayDate;
	}

	public void setHolidayDate(Date holidayDate) {
		this.holidayDate = holidayDate;
		// A null date leaves the previous string in place rather than clearing it.
		if(holidayDate!=null){
			holidayDateasString = DateUtils.getFormattedDateTime(holidayDate);
		}
	}

	public String getHolidayDateasString() {
		return holidayDateasString;
	}

	public void setHolidayDateasString(String holidayDateasString) {
		this.holidayDateasString = holidayDateasString;
		// Null or empty text leaves the previous Date as it was; other text must match
		// DateUtils.DATE_TIME_FORMAT to be parsed.
		if(holidayDateasString!=null && !"".equals(holidayDateasString))
			holidayDate = DateUtils.getParsedDate(this.holidayDateasString,DateUtils.DATE_TIME_FORMAT);
	}

	public String getClockInDecline() {
		return clockInDecline;
	}

	public void setClockInDecline(String clockInDecline) {
		this.clockInDecline = clockInDecline;
	}

	public String getClockInDeclineMessage() {
		return clockInDeclineMessage;
	}

	public void setClockInDeclineMessage(String clockInDeclineMessage) {
		this.clockInDeclineMessage = clockInDeclineMessage;
	}	
	
}
