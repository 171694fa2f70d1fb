package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Parameter_Type")
@Order(elements = {"Parameter_Name", "Parameter_Value", "Parameter_Category", "Timezone_Format", "Date_Format"})
public class CompanyPreferences extends VOBase {

	private static final long serialVersionUID = 1748985799942741034L;

	@Element(name = "Parameter_Category", required = false)
	private String companyPreferencesCategory;
	
	@Element(name = "Date_Format", required = false)
	private String dateFormat;
	
	@Element(name = "Timezone_Format", required = false)
	private String timeZoneFormat;

	// This is used by Simple XML when reading. It leaves the required name and value null.
	public CompanyPreferences() {
		super();
	}

	/** A Parameterized constructor which creates a company preferences object with a preference name and Preference value.
	 * @param companyPreferencesName The Name of the company preferences
	 * @param companyPreferencesValue The Value of the company preferences
	 */
	public CompanyPreferences(String companyPreferencesName, String companyPreferencesValue) {
		super();
		this.companyPreferencesName = companyPreferencesName;
		this.companyPreferencesValue = companyPreferencesValue;
	}

	// This element and Parameter_Value have no required = false, so Simple XML treats both as
	// required. Reading fails if either is absent, and writing fails while either is null.
	@Element(name = "Parameter_Name")
	private String companyPreferencesName;
	
	@Element(name = "Parameter_Value")
	private String companyPreferencesValue;

	/** Getter method to Get The Name of the company preferences
	 * @return The Name of the company preferences
	 */
	public String getCompanyPreferencesName() {
		return companyPreferencesName;
	}

	/** Setter method to Set the Name of the company preferences
	 * @param companyPreferencesName The Name of the company preferences
	 */
	public void setCompanyPreferencesName(String companyPreferencesName) {
		this.companyPreferencesName = companyPreferencesName;
	}

	/** Getter method to Get The Value of the company preferences
	 * @return The Value of the company preferences
	 */
	public String getCompanyPreferencesValue() {
		return companyPreferencesValue;
	}

	/** Setter method to Set the Value of the company preferences
	 * @param companyPreferencesValue The Value of the company preferences
	 */
	public void setCompanyPreferencesValue(String companyPreferencesValue) {
		this.companyPreferencesValue = companyPreferencesValue;
	}

	/**
	 * @return The Category of the Company Preferences
	 */
	public String getCompanyPreferencesCategory() {
		return companyPreferencesCategory;
	}

	/**Setter method which sets the category of the Company Preferences
	 * @param companyPreferencesCategory Category of the Company Preferences
	 */
	public void setCompanyPreferencesCategory(String companyPreferencesCategory) {
		this.companyPreferencesCategory = companyPreferencesCategory;
	}
	
	/**
	 * Getter method for timeZoneformat
	 * @return timeformat
	 */
	public String getTimeZoneFormat() {
		return timeZoneFormat;
	}

	/**
	 * Setter method for timeZoneFormat
	 * @param timeZoneFormat TimeZone format
	 */
	public void setTimeZoneFormat(String timeZoneFormat) {
		this.timeZoneFormat = timeZoneFormat;
	}

	/**Getter method which gets the Date format
	 * @return Date format
	 */
	public String getDateFormat() {
		return dateFormat;
	}

	/**Setter method which sets the Date Format.
	 * @param dateFormat Date format
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}
}
