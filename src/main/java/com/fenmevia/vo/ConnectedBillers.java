/*
 * Holds one connected bill-pay entry for XML mapping with the Simple framework. It adds an alias,
 * an update flag and a list of group connections to the fields inherited from BillPayData. The
 * group connections can be read and written either as GroupConnectionType entries or as plain
 * group IDs, which getGroupIds and setGroupIds convert.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "BillPay_Data")
@Order(elements = {
		"Company_id",
		"BillPay_Type",
		"Biller_Code",
		"Biller_SubCode",
		"Biller_Product",
		"Account_Data",
		"Billing_Rate",
		"Amount",
		"Tax",
		"Fee",
		"Alias",
		"Group_Connection",
		"Update_Flag"
})
public class ConnectedBillers extends BillPayData {
	
	private static final long serialVersionUID = 1721342736542650996L;

	@Element(name = "Alias", required = false)
	private String alias;
	
	@ElementList(entry = "Group_Connection", inline = true, name = "Group_Connection", required = false, type = GroupConnectionType.class)
	private List<GroupConnectionType> groupConnection;
	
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

	public String getUpdateFlag() {
		return updateFlag;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}

	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}

	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}
	
	// Builds a new list of the group IDs in the same order as the connections. Returns null when
	// no connection list is set, and an empty list when the set list is empty.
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
		// A null or empty argument leaves any existing connections in place. Otherwise the
		// connection list is replaced by a new one.
		if(groupId != null && groupId.size() > 0)
		{
			groupConnection = new ArrayList<GroupConnectionType>();
			// Order numbers start at 1 and follow the input order, so IDs [7, 3] give the entries
			// (7, order 1) and (3, order 2).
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

}
