/*
 * Maps one Enrolled_Program XML element to a bean through Simple XML annotations, with every child
 * element optional and written in the order given by @Order. Besides plain accessors, group
 * connections can be read or written as a flat list of group IDs: setGroupIds builds
 * GroupConnectionType entries and getGroupIds extracts their IDs, both through the same
 * groupConnection field.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root( name="Enrolled_Program" )
@Order( elements = {"Program_Code", "Program_ID", "Points", "EnrollSource","Preferences","Update_Flag","Alias","Group_Connection","Notification_Frequency"} )
public class EnrolledProgram extends VOBase {

	private static final long serialVersionUID = 4840079317166874873L;
	@Element( name = "Program_Code",required = false )
	private String programCode;
	@Element( name = "Program_ID",required = false )
	private String programID;
	@Element( name = "Points",required = false )
	private Integer points;
	@Element( name = "EnrollSource",required = false )
	private String enrollSource;
	
	@Element ( name = "Alias",required = false)
	private String alias;
	
	@Element( name = "Notification_Frequency", required = false)
	private String notificationFrequency;
	
	// With inline = true each Preferences entry sits directly under Enrolled_Program with no
	// wrapping element; when none are present the field stays null.
	@ElementList( inline = true, entry = "Preferences",name="Preferences", type = ParameterType.class , required = false)
	private List<ParameterType> preferences;

	@ElementList( inline = true, entry = "Group_Connection",name="Group_Connection", type = GroupConnectionType.class , required = false)
	private List<GroupConnectionType> groupConnection;
	
	@Element ( name = "Update_Flag",required = false)
	private String updateFlag;
	
	public EnrolledProgram() {
	}

	// Program ID, enroll source, alias, flags and groups are not taken here and stay null.
	public EnrolledProgram(String programCode, Integer points, List<ParameterType> preferences) {
		this.programCode = programCode;
		this.points = points;
		this.preferences = preferences;
	}

	public String getProgramCode() {
		return programCode;
	}

	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public List<ParameterType> getPreferences() {
		return preferences;
	}

	public void setPreferences(List<ParameterType> preferences) {
		this.preferences = preferences;
	}
	
	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	@Override
	public String toString() {
		// Only three fields are printed; program ID, source, alias, groups and the rest are left
		// out.
		return "programCode:" + programCode + " points:" + points + " preferences:" + preferences;
	}

	public String getEnrollSource() {
		return this.enrollSource;
	}

	public void setEnrollSource(String enrollSource) {
		this.enrollSource = enrollSource;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}

	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}

	// Returns the IDs in list order, null when groupConnection is null and an empty list when it
	// is empty; duplicates are passed through unchanged.
	public List<Integer> getGroupIds(){
		if ( this.groupConnection !=null ) {
			List<Integer> gps = new ArrayList<Integer>();
			for (GroupConnectionType gpCon : groupConnection ) {
				gps.add(Integer.valueOf(gpCon.getGroupID()));
			}
			return gps;
		}
		return null;
	}
	
	public void setGroupIds(List<Integer> groupIds) {
		// Null or empty input skips everything and keeps any existing groupConnection rather than
		// clearing it.
		if ( groupIds != null && groupIds.size() > 0 ) {
			groupConnection = new ArrayList<GroupConnectionType>();
			// Positions count from 1 in input order, so [42, 7] becomes (42, order 1) and (7,
			// order 2); any earlier connections are replaced by the new list.
			int order = 1;
			for ( Integer id : groupIds ) {
				GroupConnectionType gpCont = new GroupConnectionType();
				gpCont.setGroupID(id);
				gpCont.setOrderBy(order);
				groupConnection.add(gpCont);
				order++;
			}
		}
	}

	public String getNotificationFrequency() {
		return notificationFrequency;
	}

	public void setNotificationFrequency(String notificationFrequency) {
		this.notificationFrequency = notificationFrequency;
	}

	public String getProgramID() {
		return programID;
	}

	public void setProgramID(String programID) {
		this.programID = programID;
	}
	
}
