/*
 * Pairs a group ID with its sort position; EnrolledProgram.setGroupIds creates these with
 * positions counting from 1.
 */
package com.fenmevia.vo;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Order( elements = {"GroupID","OrderBy"} )
@Root( name = "Group_Connection_Type" )
public class GroupConnectionType implements Serializable {

	private static final long serialVersionUID = -1646041557006472670L;
	
	// Both fields are primitive ints and required, so an unset value is written as 0 and a missing
	// element fails the read.
	@Element( name = "GroupID")
	protected int groupID;
	@Element( name = "OrderBy")
	protected int orderBy;

	public int getGroupID() {
		return groupID;
	}
	public void setGroupID(int groupID) {
		this.groupID = groupID;
	}
	public int getOrderBy() {
		return orderBy;
	}
	public void setOrderBy(int orderBy) {
		this.orderBy = orderBy;
	}
	
}
