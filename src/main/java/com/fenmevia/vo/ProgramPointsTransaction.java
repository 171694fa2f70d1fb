/*
 * Models one Per_Transaction XML element: an Integer count paired with an Integer points value,
 * plus optional request types, schedule, payment type, rule frequency, location data, member and
 * non-member flags and a member count. Unlike the per-amount and per-customer rules it has no
 * Derived element but adds Payment_Type. Every element is optional and reads as null when absent,
 * and the class holds values only, with no checks or computed fields.
 */
package com.fenmevia.vo;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Controls output order; Payment_Type comes last here even though its field is declared fourth,
 * and every name must match an element annotation below.
 */
@Order(elements = { "Count", "Points" , "Request_Type","Schedule" , "Rule_Frequency" ,"Program_Location_Data", "Member_Transaction",
		"Non_Member_Transaction", "Member_Count_Up" , "Payment_Type" })
@Root(name = "Per_Transaction")
public class ProgramPointsTransaction extends VOBase {

	private static final long serialVersionUID = -1572220882066740884L;

	@Element(name = "Count", required = false)
	private Integer count;

	@Element(name = "Points", required = false)
	private Integer points;
	
	@Element(name = "Schedule", required = false)
	private Schedule schedule;
	
	// Each request type is a repeated inline Request_Type element; an absence of them leaves the
	// list null.
	@ElementList(inline = true, entry = "Request_Type", name = "Request_Type", type = String.class, required = false)
	private List<String> requestTypes;
	
	@Element(name = "Payment_Type", required = false)
	private String paymentType;
	
	@Element(name = "Rule_Frequency", required = false)
	private String ruleFrequency;
	
	// Inline list, so location entries sit directly under Per_Transaction as repeated
	// Program_Location_Data elements.
	@ElementList(inline = true, name = "Program_Location_Data", entry = "Program_Location_Data", required = false,
			type = ProgramLocationData.class)
	private List<ProgramLocationData> programLocationData;

	@Element(name = "Member_Transaction", required = false)
	private BooleanType memberTransaction;

	@Element(name = "Non_Member_Transaction", required = false)
	private BooleanType nonMemberTransaction;
	
	@Element(name = "Member_Count_Up", required = false)
	private Integer memberCountUp;

	// Empty instance for the XML framework to populate.
	public ProgramPointsTransaction() {
	}

	// Fills count and points only; the other fields remain null, and null optional elements are
	// not written.
	public ProgramPointsTransaction(Integer count, Integer points) {
		this.count = count;
		this.points = points;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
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

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
}
