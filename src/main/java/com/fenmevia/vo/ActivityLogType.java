package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Log entry read and written with Simple XML in the element order below. Peripheral and activity
 * type IDs are the only required elements; the rest may be absent and stay null.
 */
@Root(name = "Activity_Log_Type")
@Order(elements = { "Activity_Log_Id", "Peripheral_Type_Id", "Activity_Type_Id",
		"Activity_Value", "Activity_TS", "Comments", "Image" })
public class ActivityLogType implements Serializable {

	// Changing this breaks Java deserialization of instances serialized before the change.
	private static final long serialVersionUID = 541219801443716608L;

	@Element(name = "Activity_Log_Id", required = false)
	protected Integer activityLogId;

	// Required: reading XML without this element fails, and so does writing while the field is
	// null.
	@Element(name = "Peripheral_Type_Id", required = true)
	protected Integer peripheralTypeId;

	// Also required, with the same effect on reading and writing.
	@Element(name = "Activity_Type_Id", required = true)
	protected Integer activityTypeId;

	@Element(name = "Activity_Value", required = false)
	protected String activityValue;

	// Kept as a plain string; this class does no date parsing or formatting.
	@Element(name = "Activity_TS", required = false)
	protected String activityTS;

	@Element(name = "Comments", required = false)
	protected String comments;

	@Element(name = "Image", required = false)
	protected Image image;

	public ActivityLogType() {

	}

	// Arguments follow the XML element order; both type IDs must be non-null before this object is
	// written.
	public ActivityLogType(Integer activityLogId, Integer peripheralTypeId,
			Integer activityTypeId, String activityValue, String activityTS,
			String comments, Image image) {
		super();
		this.activityLogId = activityLogId;
		this.peripheralTypeId = peripheralTypeId;
		this.activityTypeId = activityTypeId;
		this.activityValue = activityValue;
		this.activityTS = activityTS;
		this.comments = comments;
		this.image = image;
	}

	/**
	 * Gets the value of the activityLogId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getActivityLogId() {
		return activityLogId;
	}

	/**
	 * Sets the value of the activityLogId property.
	 * 
	 * @param activityLogId
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setActivityLogId(Integer activityLogId) {
		this.activityLogId = activityLogId;
	}

	/**
	 * Gets the value of the peripheralTypeId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getPeripheralTypeId() {
		return peripheralTypeId;
	}

	/**
	 * Sets the value of the peripheralTypeId property.
	 * 
	 * @param peripheralTypeId
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setPeripheralTypeId(Integer peripheralTypeId) {
		this.peripheralTypeId = peripheralTypeId;
	}

	/**
	 * Gets the value of the activityTypeId property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getActivityTypeId() {
		return activityTypeId;
	}

	/**
	 * Sets the value of the activityTypeId property.
	 * 
	 * @param activityTypeId
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setActivityTypeId(Integer activityTypeId) {
		this.activityTypeId = activityTypeId;
	}

	/**
	 * Gets the value of the activityValue property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActivityValue() {
		return activityValue;
	}

	/**
	 * Sets the value of the activityValue property.
	 * 
	 * @param activityValue
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActivityValue(String activityValue) {
		this.activityValue = activityValue;
	}

	/**
	 * Gets the value of the activityTS property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActivityTS() {
		return activityTS;
	}

	/**
	 * Sets the value of the activityTS property.
	 * 
	 * @param activityTS
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActivityTS(String activityTS) {
		this.activityTS = activityTS;
	}

	/**
	 * Gets the value of the comments property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getComments() {
		return comments;
	}

	/**
	 * Sets the value of the comments property.
	 * 
	 * @param comments
	 *            allowed object is {@link String }
	 * 
	 */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/**
	 * Gets the value of the image property.
	 * 
	 * @return possible object is {@link Image }
	 * 
	 */
	public Image getImage() {
		return image;
	}

	/**
	 * Sets the value of the image property.
	 * 
	 * @param image
	 *            allowed object is {@link Image }
	 * 
	 */
	public void setImage(Image image) {
		this.image = image;
	}

}
