/*
 * Describes a program for the Program_Data XML element, combining scalar details with nested value
 * types such as ProgramPoints, ProgramCustomerRatings, ApplicationsData and ProgramLocationData.
 * Single nested objects become child elements. Repeated ones are inline lists placed directly
 * under the root in the positions @Order gives. Program_Name and Program_Level are the only
 * mandatory elements; everything else may be absent and then stays null.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "Program_Id", "Program_Name", "Program_Level",
		"Applications_Data", "Program_For", "Program_Description",
		"Program_Code", "Point_Data", "Program_Image",
		"Customer_Rating_Definition", "Program_For_Khata",
		"Program_Additional_Data", "Program_Location_Data" })
@Root(name = "Program_Data")
public class Program extends VOBase {

	private static final long serialVersionUID = 4244093412123368957L;

	@Element(name = "Program_Id", required = false)
	private Integer programId;

	// Required: reading a Program_Data element without Program_Name fails, and so does writing an
	// instance whose name is null.
	@Element(name = "Program_Name")
	private String name;

	// Required like the name, so both must be set before an instance built with the code-only
	// constructor can be written.
	@Element(name = "Program_Level")
	private String level;

	@Element(name = "Program_Description", required = false)
	private String description;

	@Element(name = "Program_Code", required = false)
	private String code;

	// Nested Point_Data element holding cash equivalents, point values and earning rules; it is
	// null when the element is absent.
	@Element(name = "Point_Data", required = false)
	private ProgramPoints programPoints;

	@Element(name = "Program_For", required = false)
	private String programFor;

	// Not named in @Order, so that list does not fix its position among the children; the value is
	// read and written under Creation_Date and kept as an unparsed string.
	@Element(name = "Creation_Date", required = false)
	private String createdOn;

	// Each Image is written as its own Program_Image element directly under Program_Data; absence
	// leaves the list null, not empty.
	@ElementList(entry = "Program_Image", inline = true, name = "Program_Image", required = false, type = Image.class)
	private List<Image> programImages;

	@ElementList(entry = "Customer_Rating_Definition", inline = true, name = "Customer_Rating_Definition", required = false, type = ProgramCustomerRatings.class)
	private List<ProgramCustomerRatings> lstProgramCustomerRatings;

	// @Order names this second, so its entries come right after Program_Level in the output even
	// though the field is declared later.
	@ElementList(entry = "Applications_Data", inline = true, name = "Applications_Data", required = false, type = ApplicationsData.class)
	private List<ApplicationsData> applicationsData;

	@Element(name = "Program_For_Khata", required = false)
	private String programForKhata;

	// Protected, unlike its siblings, so subclasses can reach the list directly; entries are
	// generic ParameterType values under Program_Additional_Data.
	@ElementList(entry = "Program_Additional_Data", inline = true, name = "Program_Additional_Data", required = false, type = ParameterType.class)
	protected List<ParameterType> programAdditionalData;
	
	@ElementList(entry = "Program_Location_Data", inline = true, name = "Program_Location_Data", required = false, type = ProgramLocationData.class)
	private List<ProgramLocationData> programLocationData;

	// The no-argument constructor gives the serializer an empty instance to fill; every field
	// starts null.
	public Program() {
	}
	
	// Sets only the code; name and level stay null and must be filled before the object is
	// written.
	public Program(String code) {
		this.code = code;
	}
	

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ProgramPoints getProgramPoints() {
		return programPoints;
	}

	public void setProgramPoints(ProgramPoints programPoints) {
		this.programPoints = programPoints;
	}

	public String getProgramFor() {
		return programFor;
	}

	public void setProgramFor(String programFor) {
		this.programFor = programFor;
	}

	public void setProgramImages(List<Image> programImages) {
		this.programImages = programImages;
	}

	public List<Image> getProgramImages() {
		return programImages;
	}

	public List<ProgramCustomerRatings> getLstProgramCustomerRatings() {
		return lstProgramCustomerRatings;
	}

	public void setLstProgramCustomerRatings(
			List<ProgramCustomerRatings> lstProgramCustomerRatings) {
		this.lstProgramCustomerRatings = lstProgramCustomerRatings;
	}

	public List<ApplicationsData> getApplicationsData() {
		return applicationsData;
	}

	public void setApplicationsData(List<ApplicationsData> applicationsData) {
		this.applicationsData = applicationsData;
	}

	public String getProgramForKhata() {
		return programForKhata;
	}

	public void setProgramForKhata(String programForKhata) {
		this.programForKhata = programForKhata;
	}

	public List<ParameterType> getProgramAdditionalData() {
		return programAdditionalData;
	}

	public void setProgramAdditionalData(
			List<ParameterType> programAdditionalData) {
		this.programAdditionalData = programAdditionalData;
	}

	public List<ProgramLocationData> getProgramLocationData() {
		return programLocationData;
	}

	public void setProgramLocationData(
			List<ProgramLocationData> programLocationData) {
		this.programLocationData = programLocationData;
	}

	public Integer getProgramId() {
		return programId;
	}

	public void setProgramId(Integer programId) {
		this.programId = programId;
	}

	public String getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(String createdOn) {
		this.createdOn = createdOn;
	}	
	

}
