/*
 * Models one Per_Customer XML element: an Integer enrolled-customer count paired with an Integer
 * points value, plus the same optional qualifiers that the per-amount and per-transaction rules
 * carry, namely request types, schedule, derived marker, rule frequency, location data, member and
 * non-member flags and a member count. All elements are optional, so a missing child leaves its
 * field null. The framework builds instances through the no-argument constructor, while callers
 * can use the two-value constructor and the setters; no field is validated or derived from
 * another.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * The written order starts with EnrollCustomercount in place of Amount; the remaining names match
 * the per-amount order, and all are XML element names that must match the field annotations.
 */
@Order(elements = { "EnrollCustomercount", "Points", "Derived" , "Request_Type","Schedule" , "Rule_Frequency" ,"Program_Location_Data", "Member_Transaction",
		"Non_Member_Transaction", "Member_Count_Up" })
@Root(name = "Per_Customer")
public class ProgramPointsCustomerEnrollment extends VOBase {

	private static final long serialVersionUID = 1L;

	@Element(name = "EnrollCustomercount", required = false)
	private Integer enrollCustomercount;

	@Element(name = "Points", required = false)
	private Integer points;
	
	@Element(name = "Schedule", required = false)
	private Schedule schedule;
	
	// Request types appear as repeated inline Request_Type elements with no wrapper; with none
	// present the field remains null.
	@ElementList(inline = true, entry = "Request_Type", name = "Request_Type", type = String.class, required = false)
	private List<String> requestTypes;
	
	@Element(name = "Derived", required = false)
	private String derived;
	
	@Element(name = "Rule_Frequency", required = false)
	private String ruleFrequency;
	
	// Each location entry is written inline as a sibling Program_Location_Data element.
	@ElementList(inline = true, name = "Program_Location_Data", entry = "Program_Location_Data", required = false, type = ProgramLocationData.class)
	private List<ProgramLocationData> programLocationData;

	@Element(name = "Member_Transaction", required = false)
	private BooleanType memberTransaction;

	@Element(name = "Non_Member_Transaction", required = false)
	private BooleanType nonMemberTransaction;
	
	@Element(name = "Member_Count_Up", required = false)
	private Integer memberCountUp;

	// Needed by the XML framework to create an empty instance before filling fields.
	public ProgramPointsCustomerEnrollment() {
	}

	// Only the count and points are set here; all other fields stay null and are omitted on output
	// until set.
	public ProgramPointsCustomerEnrollment(Integer enrollCustomercount, Integer points) {
		this.enrollCustomercount = enrollCustomercount;
		this.points = points;
	}

	public void setEnrollCustomercount(Integer enrollCustomercount) {
		this.enrollCustomercount = enrollCustomercount;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public Integer getPoints() {
		return points;
	}

	public Integer getEnrollCustomercount() {
		return enrollCustomercount;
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
