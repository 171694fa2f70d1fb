/*
 * Describes a connected company for XML mapping with the Simple framework. It reuses the fields of
 * Company and adds an alias, group connections, an update flag and an acceptance value. Group
 * connections can be handled as GroupConnectionType entries or as plain group IDs, which
 * getGroupIds and setGroupIds convert in the same way as for connected billers.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The element order names only some of Company's elements, alongside the elements added in this
 * class.
 */
@Root(name = "Connected_Companies")
@Order(elements = {"Name", "Phone_Data", "Address", "Email_Data", "WebSite", "Company_Id",
		"Status", "Parent_Company_Id", "Alias","Group_Connection", "Update_Flag", "Is_Accepted"})
public class ConnectedCompanies extends Company {

	private static final long serialVersionUID = 2727724199423764828L;
	
	@Element(name = "Alias", required = false)
	private String alias;

	@ElementList(entry = "Group_Connection", inline = true, name = "Group_Connection", required = false, type = GroupConnectionType.class)
	private List<GroupConnectionType> groupConnection;
	
	@Element(name = "Is_Accepted", required = false)
	private String isAccepted;
	
	@Element(name = "Update_Flag", required = false)
	private String updateFlag;
	
	/**
	 * @return the alias
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @param alias the alias to set
	 */
	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	/**
	 * @return the groupConnection
	 */
	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}

	/**
	 * @param groupConnection the groupConnection to set
	 */
	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}

	/**
	 * @return the updateFlag
	 */
	public String getUpdateFlag() {
		return updateFlag;
	}

	/**
	 * @param updateFlag the updateFlag to set
	 */
	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	// Returns a fresh list of the IDs in connection order. Returns null when no connection list
	// has been set, and an empty list when the set list is empty.
	public List<Integer> getGroupIds()
	{
		if(groupConnection != null)
		{
			List<Integer> groupIds = new ArrayList<Integer>();
			for(GroupConnectionType groupConn: groupConnection)
			{
				groupIds.add(groupConn.getGroupID());
			}
			return groupIds;
		}
		return null;
	}
	
	public void setGroupIds(List<Integer> groupId)
	{
		if(groupId != null && groupId.size() > 0)
		{
			// Any earlier connection list is discarded here. A null or empty argument skips this
			// step and keeps the earlier list. For example, IDs [4, 9] become the entries (4,
			// order 1) and (9, order 2).
			groupConnection = new ArrayList<GroupConnectionType>();
			int i = 1;
			for(Integer id : groupId)
			{
				GroupConnectionType connection = new GroupConnectionType();
				connection.setGroupID(id);
				connection.setOrderBy(i);
				groupConnection.add(connection);
				i++;
			}
		}
	}
	
	public void setAccepted(String isAccepted) {
		this.isAccepted = isAccepted;
	}

	// Returns the Is_Accepted value as a string, exactly as stored. It is null when the value was
	// never set or read from XML.
	public String isAccepted(){
		return this.isAccepted;
	}
}
