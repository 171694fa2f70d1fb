/*
 * Carries a person linked to another customer as XML, adding relationship, group-link, financial,
 * verification and last-transaction details to the inherited person fields. Simple XML reads and
 * writes the annotated fields in the sequence the Order annotation gives. Group membership has two
 * views over the one groupConnection field. Full connection objects can be read or set directly.
 * Plain ids can also be used: getGroupIds turns the connections into their ids, and setGroupIds
 * builds fresh connections from ids.
 */
package com.fenmevia.vo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The Order list mixes inherited element names with this class's own, so it fixes the output
 * sequence across both classes.
 */
@Root(name="Connected_Persons")
@Order(elements={"Name","DOB","Gender","Address","ID_Data","Phone_Data","Email_Data","Login_Data","Person_Id","Status","Resident",
	"Nationality","Image","Profile_Data","Alias","Group_Connection","Update_Flag","Acceptance_Status","Customer_ID","Financial_Data","Relationship_ID",
	"Relation_Type","Relation","External_Host_Customer_No", "Verification_Pending", "Last_Transaction_Amount","Last_Transaction_Date"})
public class ConnectedPersons extends Person
{
	
	private static final long serialVersionUID = -1979851042134771077L;
	
	// Every element in this class is optional, so a document lacking any of them still reads and
	// leaves that field null.
	@Element(name="Alias", required=false)
	private String alias;
	
	@Element(name="Update_Flag", required=false)
	private String updateFlag;
	
	// Inline means each Group_Connection entry sits directly under the root with no wrapping list
	// element; Financial_Data is written the same way.
	@ElementList(name="Group_Connection",entry="Group_Connection", type = GroupConnectionType.class, required=false, inline=true)
	private List<GroupConnectionType> groupConnection;
	
	@Element(name="Acceptance_Status", required=false)
	private String acceptanceStatus;
	
	@Element(name="Customer_ID", required=false)
	private String customerID;
	
	@ElementList(name="Financial_Data",entry="Financial_Data", type = FinancialDetails.class, required=false, inline=true)
	private List<FinancialDetails> financialDetails;
	
	// An Integer rather than an int, so an absent Relationship_ID stays null instead of becoming
	// 0.
	@Element(name="Relationship_ID", required=false)
	private Integer relationshipID;
	
	@Element(name="Relation_Type", required=false)
	private String relationType;
	
	@Element(name="Relation", required=false)
	private String relation;

	@Element(name="External_Host_Customer_No", required=false)
	private String externalHostCustomerNo;
	
	@Element(name="Verification_Pending", required=false)
	private String verificationPending;
	
	
	
	
	@Element(name="Last_Transaction_Amount", required=false)
	private Double lastTransactionAmount;
	
	// The date is kept as raw text; nothing in this class parses or checks it.
	@Element(name="Last_Transaction_Date", required=false)
	private String lastTransactionDate;
	
	
	
	
	
	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	public String getUpdateFlag() {
		return updateFlag;
	}

	public List<GroupConnectionType> getGroupConnection() {
		return groupConnection;
	}
	
	public void setGroupConnection(List<GroupConnectionType> groupConnection) {
		this.groupConnection = groupConnection;
	}

	public void setUpdateFlag(String updateFlag) {
		this.updateFlag = updateFlag;
	}
	
	// Returns null, not an empty list, when no connections are set. Otherwise it returns a new
	// list of ids in connection order, so changing that list does not alter the connections.
	public List<Integer> getGroupIds()
	{
		if(groupConnection!=null)
		{
			List<Integer> list = new ArrayList<Integer>();
			for(GroupConnectionType obj : groupConnection)
			{
				list.add(obj.getGroupID());
			}
			return list;
		}
		else
			return null;
		
	}
	
	// Rebuilds the group connections from the ids, numbering them from 1 in list order
	public void setGroupIds(List<Integer> list)
	{
		// A null or empty list leaves the current connections untouched rather than clearing them.
		// For ids [7, 3] the result is two connections, 7 with order 1 and 3 with order 2, which
		// replace any earlier ones.
		if(list!=null && list.size()>0)
		{
			groupConnection = new ArrayList<GroupConnectionType>();
			int i = 1;
			for(Integer integer : list)
			{
				GroupConnectionType obj = new GroupConnectionType();
				obj.setGroupID(integer);
				obj.setOrderBy(i);
				groupConnection.add(obj);
				i++;
			}
		}
	}

	public String getAcceptanceStatus() {
		return acceptanceStatus;
	}

	public void setAcceptanceStatus(String acceptanceStatus) {
		this.acceptanceStatus = acceptanceStatus;
	}

	public String getCustomerID() {
		return customerID;
	}

	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	public List<FinancialDetails> getFinancialDetails() {
		return financialDetails;
	}

	public void setFinancialDetails(List<FinancialDetails> financialDetails) {
		this.financialDetails = financialDetails;
	}

	public Integer getRelationshipID() {
		return relationshipID;
	}

	public void setRelationshipID(Integer relationshipID) {
		this.relationshipID = relationshipID;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getRelation() {
		return relation;
	}

	public String getExternalHostCustomerNo() {
		return externalHostCustomerNo;
	}

	public void setExternalHostCustomerNo(String externalHostCustomerNo) {
		this.externalHostCustomerNo = externalHostCustomerNo;
	}

	public String getVerificationPending() {
		return verificationPending;
	}
	
	public void setVerificationPending(String verificationPending)
	{
		this.verificationPending = verificationPending;
	}
	
	public Double getLastTransactionAmount() {
		return lastTransactionAmount;
	}

	public void setLastTransactionAmount(Double lastTransactionAmount) {
		this.lastTransactionAmount = lastTransactionAmount;
	}

	public String getLastTransactionDate() {
		return lastTransactionDate;
	}

	public void setLastTransactionDate(String lastTransactionDate) {
		this.lastTransactionDate = lastTransactionDate;
	}


}
