/*
 * Carries a university, a passing year and a highest qualification as three optional text elements
 * of EducationalDetails, written in the sequence fixed by @Order.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "EducationalDetails")
@Order(elements = { "University", "PassingYear", "HighestQualification" })

public class EducationalDetails extends VOBase implements Serializable{
	
	// Serialization version for this explicitly Serializable class. Changing it makes instances
	// serialized earlier fail to read back.
	private static final long serialVersionUID = 1L;
	
	@Element(name = "University", required = false)
	private String university;
	
	@Element(name = "PassingYear", required = false)
	private String passingYear;
	
	@Element(name = "HighestQualification", required = false)
	private String highestQualification;
	
	public EducationalDetails() {
		super();
	}
	
	// Assigns the three values as given. The passing year stays a String, so no numeric check
	// happens and any text is kept.
	public EducationalDetails(String university, String passingYear, String highestQualification) {
		super();
		this.university = university;
		this.passingYear = passingYear;
		this.highestQualification = highestQualification;
	}
	
	public String getUniversity() {
		return university;
	}
	
	public void setUniversity(String university) {
		this.university = university;
	}
	
	public String getPassingYear() {
		return passingYear;
	}
	
	public void setPassingYear(String passingYear) {
		this.passingYear = passingYear;
	}
	
	public String getHighestQualification() {
		return highestQualification;
	}
	
	public void setHighestQualification(String highestQualification) {
		this.highestQualification = highestQualification;
	}
	
}
