/*
 * Defines one customer rating band of a program, written as a Customer_Rating_Definition_Type
 * element and carried in Program's list of rating definitions. Each band has a name, a numeric
 * rating, a point threshold, a display colour and an update flag, and can refer back to its
 * program by code. Every element is optional, so any of them may arrive null.
 */
package com.fenmevia.vo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order(elements = { "id", "Rating_Done_On_Point", "Rating_Name", "Rating",
		"Rating_Point_Above", "Display_Color", "Update_Flag", "Program_Code" })
@Root(name = "Customer_Rating_Definition_Type")
public class ProgramCustomerRatings extends VOBase {

	private static final long serialVersionUID = 1L;

	// The element name is lower-case id, unlike the other elements, and the XML must use that
	// exact spelling.
	@Element(name = "id", required = false)
	private Integer id;

	@Element(name = "Rating_Done_On_Point", required = false)
	private String ratingDoneOnPoint;

	@Element(name = "Rating_Name", required = false)
	private String ratingName;

	@Element(name = "Rating", required = false)
	private Integer rating;

	// The threshold is kept as an Integer, and a missing element leaves it null, so callers
	// comparing it must handle null before unboxing.
	@Element(name = "Rating_Point_Above", required = false)
	private Integer ratingPointAbove;

	@Element(name = "Update_Flag", required = false)
	private String updateFlag;
	
	@Element(name = "Program_Code", required = false)
	private String programCode;
	
	// Written under Display_Color, the sixth name in @Order, so it comes before Update_Flag even
	// though it is declared last.
	@Element(name = "Display_Color", required = false)
	private String ratingDisplayColor;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getRatingDoneOnPoint() {
		return ratingDoneOnPoint;
	}

	public void setRatingDoneOnPoint(String ratingDoneOnPoint) {
		this.ratingDoneOnPoint = ratingDoneOnPoint;
	}

	public String getRatingName() {
		return ratingName;
	}

	public void setRatingName(String ratingName) {
		this.ratingName = ratingName;
	}

	public Integer getRating() {
		return rating;
	}

	public void setRating(Integer rating) {
		this.rating = rating;
	}

	public Integer getRatingPointAbove() {
		return ratingPointAbove;
	}

	public void setRatingPointAbove(Integer ratingPointAbove) {
		this.ratingPointAbove = ratingPointAbove;
	}

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public String getRatingDisplayColor() {
		return ratingDisplayColor;
	}

	public void setRatingDisplayColor(String ratingDisplayColor) {
		this.ratingDisplayColor = ratingDisplayColor;
	}

}
