/*
 * Maps the Merchant_Reminder_Frequency_Details element: a required reminder frequency plus an
 * optional weekday, quarter month, day number and update flag. No rule here ties the optional
 * fields to a given frequency. Each setter stores whatever it gets, null included.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name="Merchant_Reminder_Frequency_Details")
@Order(elements={"Reminder_frequency","weekly_frequency_day","quarterly_frequency_month","frequency_date","Update_Flag"})
public class KhataDueReminderFrequencyDetails extends VOBase {

	private static final long serialVersionUID = 8336855993531356011L;
	
	// Required: XML without Reminder_frequency fails to read, and writing while the field is null
	// fails in the framework.
	@Element(name="Reminder_frequency", required=true)
	private String reminderFrequency;
	
	@Element(name="weekly_frequency_day", required=false)
	private String weeklyFrequencyDay;
	
	// A plain Integer with no range check, so a month of 0 or 13 is stored and written unchanged.
	@Element(name="quarterly_frequency_month", required=false)
	private Integer quarterlyFrequencyMonth;
	
	// Also unchecked, so a value such as 32 passes through as given.
	@Element(name="frequency_date", required=false)
	private Integer frequencyDate;
	
	// A free-form String; no allowed values are defined or enforced in this class.
	@Element(name="Update_Flag", required=false)
	private String updateFlag;

	public String getReminderFrequency() {
		return reminderFrequency;
	}

	public void setReminderFrequency(String reminderFrequency) {
		this.reminderFrequency = reminderFrequency;
	}

	public String getWeeklyFrequencyDay() {
		return weeklyFrequencyDay;
	}

	public void setWeeklyFrequencyDay(String weeklyFrequencyDay) {
		this.weeklyFrequencyDay = weeklyFrequencyDay;
	}

	public Integer getQuarterlyFrequencyMonth() {
		return quarterlyFrequencyMonth;
	}

	public void setQuarterlyFrequencyMonth(Integer quarterlyFrequencyMonth) {
		this.quarterlyFrequencyMonth = quarterlyFrequencyMonth;
	}

	public Integer getFrequencyDate() {
		return frequencyDate;
	}

	public void setFrequencyDate(Integer frequencyDate) {
		this.frequencyDate = frequencyDate;
	}
	
	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	
	
	
}
