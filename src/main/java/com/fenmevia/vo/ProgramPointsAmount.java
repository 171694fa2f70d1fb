/*
 * Models one Per_Amount XML element for the Simple XML framework: a Double amount paired with an
 * Integer points value, plus optional qualifiers such as request types, a schedule, a derived
 * marker, a rule frequency, location data, member and non-member flags and a member count. Every
 * field is marked not required, so any child element may be absent on reading and its field then
 * stays null. Instances are filled either by the framework through the no-argument constructor or
 * by callers through the setters, and nothing here checks values or ties them to one another.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sets the order in which child elements are written, which differs from the field declaration
 * order; the entries are XML element names, not field names, so they must stay in step with the
 * annotations below.
 */
@Order(elements = { "Amount", "Points" , "Derived" , "Request_Type","Schedule" , "Rule_Frequency" ,"Program_Location_Data", "Member_Transaction",
		"Non_Member_Transaction", "Member_Count_Up" })
@Root(name = "Per_Amount")
public class ProgramPointsAmount extends VOBase {

	private static final long serialVersionUID = 1L;

	@Element(name = "Amount", required = false)
	private Double amount;

	@Element(name = "Points", required = false)
	private Integer points;
	
	@Element(name = "Schedule", required = false)
	private Schedule schedule;
	
	// Inline, so each request type becomes its own repeated Request_Type element directly under
	// Per_Amount with no wrapping element; when none are present the field stays null rather than
	// empty.
	@ElementList(inline = true, entry = "Request_Type", name = "Request_Type", type = String.class, required = false)
	private List<String> requestTypes;
	
	@Element(name = "Derived", required = false)
	private String derived;
	
	@Element(name = "Rule_Frequency", required = false)
	private String ruleFrequency;
	
	// Also inline, so each ProgramLocationData is written as a sibling Program_Location_Data
	// element.
	@ElementList(inline = true, name = "Program_Location_Data", entry = "Program_Location_Data", required = false, type = ProgramLocationData.class)
	private List<ProgramLocationData> programLocationData;

	@Element(name = "Member_Transaction", required = false)
	private BooleanType memberTransaction;

	@Element(name = "Non_Member_Transaction", required = false)
	private BooleanType nonMemberTransaction;
	
	@Element(name = "Member_Count_Up", required = false)
	private Integer memberCountUp;

	// Used when reading XML; leaves every field null.
	public ProgramPointsAmount() {
	}

	// Sets only amount and points, and every qualifier stays null until its setter is called; null
	// fields marked not required are left out when written.
	public ProgramPointsAmount(Double amount, Integer points) {
		this.amount = amount;
		this.points = points;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public Integer getPoints() {
		return points;
	}

	public Double getAmount() {
		return amount;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public List<String> getRequestTypes() {
		return requestTypes;
	}

	public void setRequestTypes(List<String> requestTypes) {
		this.requestTypes = requestTypes;
	}

	public String getDerived() {
		return derived;
	}

	public void setDerived(String derived) {
		this.derived = derived;
	}

	public String getRuleFrequency() {
		return ruleFrequency;
	}

	public void setRuleFrequency(String ruleFrequency) {
		this.ruleFrequency = ruleFrequency;
	}

	public List<ProgramLocationData> getProgramLocationData() {
		return programLocationData;
	}

	public void setProgramLocationData(List<ProgramLocationData> programLocationData) {
		this.programLocationData = programLocationData;
	}


	public BooleanType getMemberTransaction() {
		return memberTransaction;
	}

	public void setMemberTransaction(BooleanType memberTransaction) {
		this.memberTransaction = memberTransaction;
	}

	public BooleanType getNonMemberTransaction() {
		return nonMemberTransaction;
	}

	public void setNonMemberTransaction(BooleanType nonMemberTransaction) {
		this.nonMemberTransaction = nonMemberTransaction;
	}

	public Integer getMemberCountUp() {
		return memberCountUp;
	}

	public void setMemberCountUp(Integer memberCountUp) {
		this.memberCountUp = memberCountUp;
	}
}
